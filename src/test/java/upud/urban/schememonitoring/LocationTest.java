/*
 * Checks that Applicationcontroller's latitude and longitude follow the GPS provider, both on the
 * login screen and on the dashboard reached through the splash. device grants fine location,
 * enables location and GPS and seeds a last-known fix built by fix. The tests then wait for the
 * app's coordinate strings; on the login screen they also push a new fix and wait for the values
 * to change.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** The device's location reaches what the progress report and the closing send. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest extends ServerTest {

    /**
     * The shadow is returned so a test can later simulate further fixes on the same manager.
     */
    static ShadowLocationManager device(double latitude, double longitude) {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ShadowLocationManager manager = shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE));
        manager.setLocationEnabled(true);
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        manager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(latitude, longitude));
        return manager;
    }

    static Location fix(double latitude, double longitude) {
        // A GPS-provider fix at the given coordinates, stamped with the current time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void loginScreenFollowsTheDevice() {
        ShadowLocationManager manager = device(26.85, 80.95);
        final Applicationcontroller app = (Applicationcontroller) LoginTest.loginScreen().getApplication();
        waitFor(() -> app.getLatitude() != null);
        // Coordinates are kept as strings, so the double 26.85 is compared with its text form.
        assertEquals("26.85", app.getLatitude());
        assertEquals("80.95", app.getLongitude());
        // simulateLocation delivers a new fix to the registered listeners; 81.0 shows as "81.0",
        // the text form of a double.
        manager.simulateLocation(fix(26.9, 81.0));
        waitFor(() -> "26.9".equals(app.getLatitude()));
        assertEquals("81.0", app.getLongitude());
    }

    @Test
    public void coldStartToTheDashboardFollowsTheDevice() {
        device(27.18, 78.01);
        logIn("101", "1", "1", "1", "1");
        // nextScreen plays the splash for the logged-in user before the dashboard is built.
        MainActivityTest.nextScreen();
        final Applicationcontroller app = (Applicationcontroller) Robolectric.buildActivity(DashboardDrawer.class).setup().get().getApplication();
        waitFor(() -> app.getLatitude() != null);
        assertEquals("27.18", app.getLatitude());
        assertEquals("78.01", app.getLongitude());
    }
}
