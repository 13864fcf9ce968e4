/*
 * Stand-in for Google Play services' location API, whose device program is absent here: only the
 * members the app calls, over the device's own android.location.LocationManager. Receives the
 * answer of a PendingResult.
 */
package com.google.android.gms.common.api;

public interface ResultCallback<R> {
    void onResult(R result);
}
