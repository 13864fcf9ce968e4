/*
 * Stand-in for Google Play services' location API, whose device program is absent here: only the
 * members the app calls, over the device's own android.location.LocationManager. A failed
 * connection's reason; the stand-in's connection to the device's location service never fails, so
 * it hands none out.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
