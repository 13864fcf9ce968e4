/*
 * Stand-in for Google Play services' location API, whose device program is absent here: only the
 * members the app calls, over the device's own android.location.LocationManager. A geofence; the
 * app only declares a list of them and never fills it.
 */
package com.google.android.gms.location;

public interface Geofence {
}
