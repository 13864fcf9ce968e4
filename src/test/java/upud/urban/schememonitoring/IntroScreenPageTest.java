package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenPageTest extends ServerTest {
    @Test
    public void serverAnswersPing() throws Exception {
        assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(server.address() + "/my/api/path").openConnection()).getResponseCode());
        Robolectric.buildActivity(IntroScreenPage.class).setup();
    }
}
