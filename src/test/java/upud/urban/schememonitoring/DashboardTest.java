/*
 * Checks the drawer dashboard for user 101: its header shows the name, designation and place
 * stored by the login lookup, the intro tile starts IntroScreenPage, and logout resets the login
 * flag to 0 and starts Login_Activity.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import upud.urban.schememonitoring.Const.Pref;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends ServerTest {

    @Test
    public void showsTheUserOpensTheIntroAndLogsOut() {
        // what the login stores for user 101
        LoginTest.logIn(LoginTest.loginScreen(), "9000000101");
        Context context = RuntimeEnvironment.getApplication();
        // The dashboard is built after LoginTest.logIn has stored the user's details, so its
        // header fields can be filled from them.
        DashboardDrawer dashboard = Robolectric.buildActivity(DashboardDrawer.class).setup().get();
        assertEquals("Asha Verma", ((TextView) dashboard.findViewById(R.id.text_personname)).getText().toString());
        assertEquals("Executive Officer, Urban Development", ((TextView) dashboard.findViewById(R.id.text_designation)).getText().toString());
        assertEquals("Lucknow Nagar Nigam, Lucknow", ((TextView) dashboard.findViewById(R.id.text_place)).getText().toString());

        dashboard.findViewById(R.id.layout_intro).performClick();
        // The started intent is consumed here, so the logout check below reads only the screen
        // that logout starts.
        assertEquals(IntroScreenPage.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // ServerTest.logIn sets user 101 up through its own helper before logout is tapped.
        logIn("101", "1", "1", "1", "1");
        dashboard.findViewById(R.id.layout_logout).performClick();
        assertEquals(0, Pref.getlogin(context));
        assertEquals(Login_Activity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
