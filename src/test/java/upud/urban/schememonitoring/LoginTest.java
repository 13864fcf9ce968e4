/*
 * Covers the mobile-number login. loginScreen opens Login_Activity and waits until the stored base
 * URL equals the test server's address. logIn types a number, taps Login and waits for either a
 * started screen or a toast. A known number leads to Otp_Activity and stores the user and district
 * ids, while an empty, a short and an unknown number each raise their own toast.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import upud.urban.schememonitoring.Const.Pref;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ServerTest {

    /**
     * The login screen (location permission granted) once its client list has come and the first
     * client is chosen.
     */
    static Login_Activity loginScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        final Context context = RuntimeEnvironment.getApplication();
        // The stored base URL matching server.address() is the sign that the client list has
        // arrived and the first client is chosen.
        waitFor(() -> server.address().equals(Pref.getBaseurl(context)));
        return login;
    }

    /** Types the number, taps Login and waits for the next screen or a message. */
    static Intent logIn(Login_Activity login, String mobile) {
        // Clearing toasts first stops a toast left by an earlier attempt from ending the wait
        // below at once.
        ShadowToast.reset();
        ((EditText) login.findViewById(R.id.edit_mobile)).setText(mobile);
        login.findViewById(R.id.button_login).performClick();
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        // When only a toast came, no screen was started and null is returned.
        return shadowOf(login).getNextStartedActivity();
    }

    @Test
    public void knownNumberOpensTheOtpScreen() {
        Login_Activity login = loginScreen();
        // The login-as spinner offers two clients.
        assertEquals(2, ((Spinner) login.findViewById(R.id.spinner_loginAs)).getAdapter().getCount());
        Intent next = logIn(login, "9000000101");
        assertEquals(Otp_Activity.class.getName(), next.getComponent().getClassName());
        // The user id is kept on the application object, where the OTP step reads the user from.
        assertEquals("101", ((Applicationcontroller) login.getApplication()).getuser_id());
        // the district the project lists send, not the (empty) division
        assertEquals("3", Pref.getDistrictId(login));
    }

    @Test
    public void wrongNumbersAreRefused() {
        Login_Activity login = loginScreen();
        logIn(login, "");
        assertEquals("Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        // Nine digits give the length message; a ten-digit number the server does not know gives
        // the unregistered one.
        logIn(login, "900000010");
        assertEquals("Enter 10 digit Mobile Number", ShadowToast.getTextOfLatestToast());
        logIn(login, "9999999999");
        assertEquals("Mobile number is not registered", ShadowToast.getTextOfLatestToast());
    }
}
