/*
 * Opens the scheme list from the dashboard and waits for its two rows. It checks the second row's
 * name, budget and duration, then taps it. The tap must raise no toast and must start
 * Scheme_fullView. Built from that Intent, the detail screen's download image starts an
 * ACTION_VIEW Intent for the scheme's GO PDF on the test server.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SchemesTest extends ServerTest {

    @Test
    public void schemeListOpensTheSchemeGo() {
        logIn("101", "1", "1", "1", "1");
        Schema_Details list = Robolectric.buildActivity(Schema_Details.class, fromDashboard(R.id.layout_schemes)).setup().get();
        ListView listView = list.findViewById(R.id.listView_schema);
        assertTrue(waitFor(() -> listView.getAdapter() != null));
        assertEquals(2, listView.getAdapter().getCount());

        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Swachh Nagar Abhiyan", ((TextView) row.findViewById(R.id.text_view_pname)).getText().toString());
        assertEquals("900", ((TextView) row.findViewById(R.id.text_view_pbudget)).getText().toString());
        assertEquals("3 Years", ((TextView) row.findViewById(R.id.text_view_ptime)).getText().toString());
        listView.performItemClick(row, 1, 1);
        // A null latest toast means the tap raised no message and went straight to the detail
        // screen.
        assertNull(ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(Scheme_fullView.class.getName(), detail.getComponent().getClassName());

        Scheme_fullView view = Robolectric.buildActivity(Scheme_fullView.class, detail).setup().get();
        view.findViewById(R.id.image_download).performClick();
        Intent go = shadowOf(view).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        // The tapped row is scheme 2, so the link is the server address plus that scheme's file
        // under Uploads/GO.
        assertEquals(server.address() + "/Uploads/GO/scheme_2.pdf", go.getData().toString());
    }
}
