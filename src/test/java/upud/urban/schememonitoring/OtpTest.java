/*
 * Checks the OTP screen reached by logging in with a known number. It shows the number and the
 * code, refuses a wrong code with a toast, and with the right code stores the login flag 1 and
 * user id 101, then opens the dashboard.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import upud.urban.schememonitoring.Const.Pref;

@RunWith(RobolectricTestRunner.class)
public class OtpTest extends ServerTest {

    static void enter(Otp_Activity otp, String code) {
        int[] boxes = {R.id.edittext_otpfirst, R.id.edittext_otpsecond, R.id.edittext_otpthird, R.id.edittext_otpfourth};
        // Each of the four boxes gets one character, so the code needs at least four characters or
        // substring throws.
        for (int i = 0; i < 4; i++) {
            ((EditText) otp.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
        otp.findViewById(R.id.button_verify).performClick();
    }

    @Test
    public void rightCodeLogsInAndOpensTheDashboard() {
        Intent intent = LoginTest.logIn(LoginTest.loginScreen(), "9000000101");
        Otp_Activity otp = Robolectric.buildActivity(Otp_Activity.class, intent).setup().get();
        // The expected code is read from Applicationcontroller and then compared with the text the
        // screen shows.
        String code = ((Applicationcontroller) otp.getApplication()).getOTP();
        assertEquals("+91 9000000101", ((TextView) otp.findViewById(R.id.text_mobile)).getText().toString());
        assertEquals("There is OTP code : " + code, ((TextView) otp.findViewById(R.id.tv_otp)).getText().toString());

        // The wrong code is the right one plus one, wrapped to four digits: 1234 gives 1235 and
        // 9999 gives 0000.
        enter(otp, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertEquals("OTP not matched", ShadowToast.getTextOfLatestToast());

        enter(otp, code);
        Context context = RuntimeEnvironment.getApplication();
        // Only after the right code is the login flag 1 and the user id stored.
        assertEquals(1, Pref.getlogin(context));
        assertEquals("101", Pref.getUserID(context));
        assertEquals(DashboardDrawer.class.getName(), shadowOf(otp).getNextStartedActivity().getComponent().getClassName());
    }
}
