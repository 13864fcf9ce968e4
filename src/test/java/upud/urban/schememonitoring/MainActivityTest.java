/*
 * Checks where the splash leads: Login_Activity for a new user, and DashboardDrawer for one
 * already logged in through ServerTest.logIn. nextScreen waits for the splash's first started
 * screen, then runs five more seconds of the main looper and asserts that nothing else was
 * started.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The splash (also the README's way to start the app against the stand-in). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /** Pings the server, then opens exactly one screen, and only once. */
    static Intent nextScreen() {
        final ShadowActivity splash = shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Each poll advances the main looper by 100 ms, so the splash's delayed work can run while
        // waitFor checks for a started screen.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return splash.peekNextStartedActivity() != null;
        });
        Intent next = splash.getNextStartedActivity();
        // Five more seconds give a second delayed start time to fire, and assertNull catches a
        // double launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(splash.getNextStartedActivity());
        return next;
    }

    @Test
    public void newUserGetsTheLoginScreen() {
        assertEquals(Login_Activity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void loggedInUserGetsTheDashboard() {
        logIn("101", "1", "1", "1", "1");
        assertEquals(DashboardDrawer.class.getName(), nextScreen().getComponent().getClassName());
    }
}
