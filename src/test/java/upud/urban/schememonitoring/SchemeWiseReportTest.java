/*
 * Follows the scheme-wise report from its list of scheme totals to one scheme's works, then to a
 * work's web page. Each next screen is built from the Intent its predecessor started. loaded polls
 * the main looper until a list gets an adapter, next checks the started Intent's target and builds
 * that activity from it, and text reads a TextView. The second test shows that a user without the
 * ULB role gets a toast and no works list.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import upud.urban.schememonitoring.Report.ProjectWiseReport;
import upud.urban.schememonitoring.Report.SchemeWiseReport;
import upud.urban.schememonitoring.Report.WebViewReport;

@RunWith(RobolectricTestRunner.class)
public class SchemeWiseReportTest extends ServerTest {

    @Test
    public void schemeTotalsThenWorksThenTheWorkPage() throws Exception {
        logIn("101", "1", "1", "1", "1");
        SchemeWiseReport report = Robolectric.buildActivity(SchemeWiseReport.class, fromDashboard(R.id.layout_schemewise)).setup().get();
        ListView schemes = loaded(report, R.id.listView_schema);
        assertEquals(2, schemes.getAdapter().getCount());
        View row = schemes.getAdapter().getView(1, null, schemes);
        assertEquals("Urban Water Supply Scheme", text(row, R.id.text_view_projectname));
        assertEquals("3", text(row, R.id.text_view_pbudget));

        // performItemClick with position 1 and id 1 fires the list's item listener as a tap on the
        // second row would.
        schemes.performItemClick(row, 1, 1);
        ProjectWiseReport works = next(report, ProjectWiseReport.class);
        ListView list = loaded(works, R.id.run_project);
        assertEquals(3, list.getAdapter().getCount());
        View work = list.getAdapter().getView(0, null, list);
        assertEquals("Water pipeline, ward 9", text(work, R.id.text_view_pname));

        list.performItemClick(work, 0, 0);
        WebViewReport page = next(works, WebViewReport.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The page URL is the server address, the Work_Detail path and the tapped work's
        // ProjectDPR_Id, 1002.
        assertEquals(server.address() + "/Work_Detail?ProjectDPR_Id=1002", url);
        // Fetches the page over HTTP. The "\\A" delimiter makes Scanner return the whole body as
        // one token.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("<h3>Water pipeline, ward 9</h3>"));
        }
    }

    @Test
    public void worksRefusedWithoutTheUlbRole() {
        // roleUlb "0" means the ULB role is not held, while the other roles are.
        logIn("102", "1", "0", "1", "1");
        SchemeWiseReport report = Robolectric.buildActivity(SchemeWiseReport.class, fromDashboard(R.id.layout_schemewise)).setup().get();
        ListView schemes = loaded(report, R.id.listView_schema);
        schemes.performItemClick(schemes.getAdapter().getView(0, null, schemes), 0, 0);
        ProjectWiseReport works = next(report, ProjectWiseReport.class);
        assertEquals("User not authorized", ShadowToast.getTextOfLatestToast());
        // A null adapter shows that the works list was never filled after the refusal.
        assertNull(((ListView) works.findViewById(R.id.run_project)).getAdapter());
    }

    private static ListView loaded(Activity screen, int id) {
        ListView list = screen.findViewById(id);
        // waitFor returns false after 10 s without an adapter, which fails the assert.
        assertTrue(waitFor(() -> list.getAdapter() != null));
        return list;
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The Intent must target the expected class. The activity is built from that same Intent,
        // so its extras reach it.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
