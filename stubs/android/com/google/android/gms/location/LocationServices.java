/*
 * Stand-in for Google Play services' location API, whose device program is absent here: only the
 * members the app calls, over the device's own android.location.LocationManager. The fused
 * location API reads and follows the device's enabled providers (GPS, network); the settings API
 * answers SUCCESS when the device's location is on, otherwise SETTINGS_CHANGE_UNAVAILABLE (the
 * Play services dialog that turns it on is not here).
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class LocationServices {
    public static final Api API = new Api("LocationServices.API");
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsCheck SettingsApi = new SettingsCheck();

    private LocationServices() {
    }

    private static LocationManager manager(GoogleApiClient client, boolean mustBeConnected) {
        if (mustBeConnected && !client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static class FusedLocationProviderApi {
        /** The newest last known location of the enabled providers, or null. */
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = manager(client, true);
            Location last = null;
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            return last;
        }

        /**
         * Hands the listener the last known location at once (as the fused provider hands a
         * recent fix) and then every fix of the enabled providers, on the main thread.
         */
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, final LocationListener listener) {
            LocationManager manager = manager(client, true);
            final Location last = getLastLocation(client);
            if (last != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onLocationChanged(last);
                    }
                });
            }
            for (String provider : manager.getProviders(true)) {
                if (!provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                    manager.requestLocationUpdates(provider, request.getFastestInterval(), 0, new android.location.LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            listener.onLocationChanged(location);
                        }
                    }, Looper.getMainLooper());
                }
            }
        }
    }

    public static class SettingsCheck {
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            boolean on = manager(client, false).isLocationEnabled();
            int code = on ? LocationSettingsStatusCodes.SUCCESS : LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE;
            return new PendingResult<>(new LocationSettingsResult(new Status(code), new LocationSettingsStates(on)));
        }
    }
}
