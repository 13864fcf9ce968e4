/*
 * Stand-in for Google Play services' location API, whose device program is absent here: only the
 * members the app calls, over the device's own android.location.LocationManager. Names an API a
 * GoogleApiClient is built for (LocationServices.API, the only one there is).
 */
package com.google.android.gms.common.api;

public final class Api {
    private final String name;

    public Api(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
