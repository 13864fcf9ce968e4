/*
 * Opens a work's OptionsList, taps one tile and checks the screen it leads to. options logs in,
 * writes the work's ids into the Applicationcontroller and builds OptionsList with the GO extras.
 * tap consumes the intent the tile started, and open builds the target and calls
 * ProgressReportTest.settle() so its first load finishes before rows are read with getChildAt.
 * File and map links are checked through the ACTION_VIEW intent returned by viewed, and fetch
 * downloads the file from the server to check its text. The last test covers empty results and a
 * base URL that refuses connections.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import az.plainpie.PieView;
import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.OptionsView.Committee_Member;
import upud.urban.schememonitoring.OptionsView.Financial_Breakup;
import upud.urban.schememonitoring.OptionsView.ProjectSitePic;
import upud.urban.schememonitoring.OptionsView.SiteList;
import upud.urban.schememonitoring.OptionsView.Utilization_Activity;

/** The options of a work, from its OptionsList tiles into each screen, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProjectOptionsTest extends ServerTest {

    @Test
    public void financialBreakupListsReleasesAndOpensTheirFile() throws Exception {
        ListView list = list(tap(options("1001", "2001"), R.id.layout_financial_breakup, Financial_Breakup.class), R.id.listview_breakup);
        // getChildCount counts the row views the list built once settle had run, not the adapter's
        // entries.
        assertEquals(2, list.getChildCount());
        assertEquals("GO/12/2019", text(list.getChildAt(0), R.id.text_gonumber));
        assertEquals("30 Lakhs", text(list.getChildAt(1), R.id.text_release));
        // The second release's download area starts a viewer intent for its file.
        list.getChildAt(1).findViewById(R.id.layout_downloadfile).performClick();
        // viewed consumes that intent, and fetch first asserts the URL is the server address plus
        // this path.
        assertTrue(fetch(viewed(list), "Uploads/Financial/fr_2.pdf").contains("Release GO/58/2019: 30 Lakhs"));
    }

    @Test
    public void siteProgressOpensAReportsPhotosAndAPhotoFullSize() {
        ListView reports = list(tap(options("1001", "2001"), R.id.layout_site_photo, SiteList.class), R.id.listview_sitepic);
        assertEquals(1, reports.getChildCount());
        assertEquals(25f, ((PieView) reports.getChildAt(0).findViewById(R.id.animated_pie_view_1)).getPercentage(), 0);
        // Tapping the report starts ProjectSitePic and passes the report's id in the UCID extra.
        reports.performItemClick(reports.getChildAt(0), 0, 0);
        Intent report = shadowOf(activityOf(reports)).getNextStartedActivity();
        assertEquals("3001", report.getStringExtra("UCID"));
        // That single report has two photos, and the second is the after-work one.
        ListView photos = list(open(report, ProjectSitePic.class), R.id.listview_sitepic);
        assertEquals(2, photos.getChildCount());
        assertEquals("After Work", text(photos.getChildAt(1), R.id.text_imgtype_value));

        // View all opens ProjectSitePic for the whole work, and here it also finds the same two
        // photos.
        activityOf(reports).findViewById(R.id.text_viewall).performClick();
        assertEquals(2, list(open(shadowOf(activityOf(reports)).getNextStartedActivity(), ProjectSitePic.class), R.id.listview_sitepic).getChildCount());

        // Position 1 is the second photo, whose tap starts Zoom_image.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        Activity zoom = open(shadowOf(activityOf(photos)).getNextStartedActivity(), Zoom_image.class);
        final ImageView image = zoom.findViewById(R.id.image_zoom);
        // the 8 x 8 picture fitted to the screen's width, not the 48 x 48 launcher icon shown while it loads
        assertTrue(waitFor(() -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == image.getWidth()));
    }

    @Test
    public void utilizationCertificatesOpenTheirFileAndPlace() throws Exception {
        ListView list = list(tap(options("1001", "2001"), R.id.layout_Utilization_Certificate, Utilization_Activity.class), R.id.listview_utilization);
        assertEquals(1, list.getChildCount());
        // Certificates format the budget as "30.0 Lakhs", while the breakup screen shows "30
        // Lakhs".
        assertEquals("30.0 Lakhs", text(list.getChildAt(0), R.id.text_Budget_value));
        list.getChildAt(0).findViewById(R.id.layout_downloadfile).performClick();
        assertTrue(fetch(viewed(list), "Uploads/UC/uc_3001.pdf").contains("Utilization certificate 3001"));
        // The map icon starts its own ACTION_VIEW intent, this time with a geo URI of the
        // certificate's place.
        list.getChildAt(0).findViewById(R.id.image_map).performClick();
        assertEquals("geo:28.8,79.03", viewed(list));
    }

    @Test
    public void committeeListsTheWorksMembers() {
        ListView list = list(tap(options("1001", "2001"), R.id.layout_insp_committee, Committee_Member.class), R.id.listview_member);
        assertEquals(2, list.getChildCount());
        assertEquals("Sunita Verma", text(list.getChildAt(0), R.id.text_name));
        assertEquals("Executive Officer", text(list.getChildAt(1), R.id.text_designation));
    }

    @Test
    public void supportTicketShowsTheCategories() {
        Activity complaint = tap(options("1001", "2001"), R.id.layout_support_ticket, Complaint.class);
        Spinner spinner = complaint.findViewById(R.id.spinner_category);
        // Three categories load, and the first one is shown as the selection.
        assertEquals(3, spinner.getAdapter().getCount());
        assertEquals("Fund release", text(spinner.getSelectedView(), R.id.text_cname));
    }

    @Test
    public void goTileOpensTheWorksGo() throws Exception {
        OptionsList options = options("1001", "2001");
        options.findViewById(R.id.layout_downloadpdf).performClick();
        // The GO tile starts a viewer whose data string is the GOPATH that options set, resolved
        // against the server address.
        String go = shadowOf(options).getNextStartedActivity().getDataString();
        assertTrue(fetch(go, "Uploads/GO/go_1001.pdf").contains("GO GO/12/2019 dated 12/06/2019"));
    }

    @Test
    public void emptyListsSayDataNotFoundAndFailedCallsSayCheckConnection() {
        // Work 1002 has no reports and no certificates, and work 1004 has no committee; each empty
        // result must give the same toast.
        OptionsList noReports = options("1002", "2002");
        tap(noReports, R.id.layout_site_photo, SiteList.class);
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
        // Resetting the toasts stops the next assertion from passing on an earlier toast.
        ShadowToast.reset();
        tap(noReports, R.id.layout_Utilization_Certificate, Utilization_Activity.class);
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(options("1004", "2004"), R.id.layout_insp_committee, Committee_Member.class);
        assertEquals("Data not found", ShadowToast.getTextOfLatestToast());

        // OptionsList opens before the base URL changes; only the screens opened afterwards use
        // the unreachable address.
        OptionsList offline = options("1001", "2001");
        // Port 1 on the loopback address refuses the connection, so the next loads fail.
        Pref.saveBASEURL(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1");
        ShadowToast.reset();
        tap(offline, R.id.layout_financial_breakup, Financial_Breakup.class);
        assertEquals("Check mobile data connection! Please try Again", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(offline, R.id.layout_support_ticket, Complaint.class);
        assertEquals("Check mobile data connection! Please try Again", ShadowToast.getTextOfLatestToast());
    }

    /** OptionsList as Insepction's row tap opens it for user 101. */
    private static OptionsList options(String dprId, String workId) {
        // A fresh log-in for each call; the ids below are what the screens reached from
        // OptionsList read.
        logIn("101", "1", "1", "1", "1");
        Applicationcontroller app = (Applicationcontroller) RuntimeEnvironment.getApplication();
        app.setprojectid(dprId);
        app.setprojectname("Work " + workId);
        app.setWorkID(workId);
        app.setJurisdictionId("15");
        app.setProjectDPR_Project_Id("1");
        // GOPATH is built from the DPR id, so work 1001's GO tile points at go_1001.pdf.
        Intent intent = new Intent(app, OptionsList.class).putExtra("GODATE", "12/06/2019")
                .putExtra("GONO", "GO/12/2019").putExtra("GOPATH", "Uploads/GO/go_" + dprId + ".pdf");
        return Robolectric.buildActivity(OptionsList.class, intent).setup().get();
    }

    private static <T extends Activity> T tap(Activity from, int tile, Class<T> screen) {
        from.findViewById(tile).performClick();
        return open(shadowOf(from).getNextStartedActivity(), screen);
    }

    /** Starts the screen the intent names and waits for its first load. */
    private static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Without settle, the lists would still be empty when tests count their child views.
        ProgressReportTest.settle();
        return activity;
    }

    private static ListView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static Activity activityOf(View view) {
        return (Activity) view.getContext();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The URL of the viewer the screen holding this view started. */
    private static String viewed(View view) {
        Intent viewer = shadowOf(activityOf(view)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        return viewer.getDataString();
    }

    /** The file at that URL (which must be the stand-in's path), as text. */
    private static String fetch(String url, String path) throws Exception {
        // The exact-string check means a link built on another base URL fails here, before any
        // download.
        assertEquals(server.address() + "/" + path, url);
        try (InputStream in = new URL(url).openStream()) {
            // ISO_8859_1 maps each byte to one char, so decoding never fails on binary PDF
            // content.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }
}
