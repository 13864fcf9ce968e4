/*
 * Drives the sign-up screen, opened through the login screen's link, against the test server. Each
 * test waits for the spinners to fill, fills in name and mobile, taps sign up, and checks the
 * registration the server stored. rows returns 0 while a spinner has no adapter, so waitFor can
 * poll it before loading ends. fillIn resets toasts first, so each check sees only the toast of
 * its own tap. The tests cover an urban user who then reaches the OTP screen on login, a Jal Nigam
 * user whose zone, circle and division are sent, and refusals for empty fields and an already
 * registered number.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest extends ServerTest {

    /** The sign-up screen, opened by the login screen's link. */
    static SignUp signUpScreen() {
        Login_Activity login = LoginTest.loginScreen();
        login.findViewById(R.id.text_signup).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(SignUp.class, intent).setup().get();
    }

    static int rows(SignUp screen, int spinner) {
        Spinner view = screen.findViewById(spinner);
        // A spinner whose list has not arrived has no adapter and counts as 0 rows instead of
        // throwing.
        return view.getAdapter() == null ? 0 : view.getAdapter().getCount();
    }

    static void fillIn(SignUp screen, String name, String mobile) {
        // Without this reset, a toast from an earlier tap could satisfy the checks after this one.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.edit_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edit_mobile)).setText(mobile);
        screen.findViewById(R.id.button_signup).performClick();
    }

    @Test
    public void newUrbanUserSignsUpAndLogsIn() {
        final SignUp screen = signUpScreen();
        // district 3 (the first) has two ULBs
        waitFor(() -> rows(screen, R.id.spinner_ulb) == 2 && rows(screen, R.id.spinner_department) == 2
                && rows(screen, R.id.spinner_designation) == 3);
        // Two districts are offered. The first, district 3, is chosen by default, and its first
        // ULB is 5, as the stored row below shows.
        assertEquals(2, rows(screen, R.id.spinner_district));
        fillIn(screen, "Nikhil Rao", "9000000301");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Account Created Successfully", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The registration row the server stored for this mobile carries the default district and
        // ULB.
        JsonObject person = server.row("Registration", "Person_Mobile", "9000000301");
        assertEquals("3", person.get("District_Id").getAsString());
        assertEquals("5", person.get("ULB_Id").getAsString());

        // The dialog's OK button starts the login screen, recorded on the application once the
        // looper idles. Logging in with the new number then leads to the OTP screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Login_Activity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Intent next = LoginTest.logIn(LoginTest.loginScreen(), "9000000301");
        assertEquals(Otp_Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void jalUserSendsZoneCircleAndDivision() {
        final SignUp screen = signUpScreen();
        // the screen first shows urban development, with its district and ULB chosen
        waitFor(() -> rows(screen, R.id.spinner_ulb) == 2);
        ((Spinner) screen.findViewById(R.id.spinner_loginAs)).setSelection(1, false);
        // zone 1 -> circle 11 -> divisions 111 and 112
        waitFor(() -> rows(screen, R.id.spinner_division) == 2 && rows(screen, R.id.spinner_designation) == 3);
        fillIn(screen, "Kavita Jain", "9000000302");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        JsonObject person = server.row("Registration", "Person_Mobile", "9000000302");
        assertEquals("1", person.get("Zone_Id").getAsString());
        assertEquals("11", person.get("Circle_Id").getAsString());
        assertEquals("111", person.get("Division_Id").getAsString());
        // Client_Code "2" is the Jal Nigam client type chosen at index 1 of spinner_loginAs.
        assertEquals("2", person.get("Client_Code").getAsString());
        // no district, no ULB: those fields are not sent
        assertEquals("", person.get("District_Id").getAsString() + person.get("ULB_Id").getAsString());
    }

    @Test
    public void missingFieldsAndTakenNumbersAreRefused() {
        final SignUp screen = signUpScreen();
        // Waits until the lists are loaded, so that the field checks, not missing lists, decide
        // the toasts below.
        waitFor(() -> rows(screen, R.id.spinner_designation) == 3 && rows(screen, R.id.spinner_ulb) == 2);
        // The empty name is refused before the mobile is looked at. The toast is shown at once,
        // with no server call.
        fillIn(screen, "", "9000000303");
        assertEquals("Enter name", ShadowToast.getTextOfLatestToast());
        fillIn(screen, "Nikhil Rao", "");
        assertEquals("Enter Mobile", ShadowToast.getTextOfLatestToast());
        // 9000000101 already exists in the server's data, and this refusal only comes with the
        // server's answer, hence the waitFor.
        fillIn(screen, "Asha Verma", "9000000101");
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Mobile number 9000000101 is already registered", ShadowToast.getTextOfLatestToast());
    }
}
