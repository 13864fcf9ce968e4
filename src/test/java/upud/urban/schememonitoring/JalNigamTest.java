/*
 * Follows a Jal Nigam user from the dashboard's Jal tile through the works list, the options
 * screen and its questions to the physical-progress components, the deliverables and the progress
 * report. Static helpers chain the screens: next builds whatever the previous screen started, and
 * loaded waits until a list's adapter is set after its server call. Typed component figures go
 * into the local physical table, which currents reads back. The last test then checks that the
 * report upload writes the components, deliverables, location, photo and work totals into the
 * server's rows.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import upud.urban.schememonitoring.JalNigam.Physical_DataList;
import upud.urban.schememonitoring.JalNigam.Running_ProjectJal;
import upud.urban.schememonitoring.JalNigam.Save_ReportList;
import upud.urban.schememonitoring.SaveDataForm.Question_List;
import upud.urban.schememonitoring.Sqlite.MyDatabaseAnswer;
import upud.urban.schememonitoring.Sqlite.PhysicalData;

/** A Jal Nigam user's works, their physical progress, deliverables and progress report. */
@RunWith(RobolectricTestRunner.class)
public class JalNigamTest extends ServerTest {

    /** Builds the screen the last one started, checking it is the one expected. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent it returns, so each start can be taken only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, so the screen's views and its onCreate work exist
        // on return; unlike ProgressReportTest.next, nothing is settled here.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The list once its adapter is set (after its server call). */
    static ListView loaded(Activity screen, int id) {
        final ListView list = screen.findViewById(id);
        // The adapter being set marks the list's data as arrived; assertTrue fails the test if
        // waitFor returns false.
        assertTrue(waitFor(() -> list.getAdapter() != null));
        return list;
    }

    /** Types into the figure field of the list's row at position. */
    static void type(ListView list, int position, String figure) {
        ((EditText) list.getAdapter().getView(position, null, list).findViewById(R.id.edit_progress)).setText(figure);
    }

    /** Taps the list's NEXT footer. */
    static void tapNext(ListView list) {
        // The NEXT footer is the adapter's last position, which is why the lists' counts are
        // asserted as items plus one.
        ListAdapter adapter = list.getAdapter();
        adapter.getView(adapter.getCount() - 1, null, list).performClick();
    }

    /** Jal user 201 on the dashboard's Jal tile: the list of works. */
    static ListView works() {
        // The works list is read for user 201 as ServerTest.logIn sets that user up.
        logIn("201", "2", "1", "1", "1");
        DashboardDrawer dashboard = Robolectric.buildActivity(DashboardDrawer.class).setup().get();
        dashboard.findViewById(R.id.layout_jal).performClick();
        // next checks that the Jal tile started Running_ProjectJal, and loaded waits for its works
        // to fill the list.
        return loaded(next(dashboard, Running_ProjectJal.class), R.id.list_runningproject);
    }

    /** Work 5001 (the first row) tapped, its update tile tapped and the questions passed with Next. */
    static Physical_DataList physicalProgress() {
        ListView works = works();
        // Row 0 is work 5001, clicked with a fresh row view built by the adapter.
        works.performItemClick(works.getAdapter().getView(0, null, works), 0, 0);
        // The list's context is the Running_ProjectJal activity that owns it, so that activity is
        // asked for the screen it started.
        OptionsList options = next((Activity) works.getContext(), OptionsList.class);
        options.findViewById(R.id.layout_update_progress).performClick();
        Question_List questions = next(options, Question_List.class);
        // Next is tapped with no question answered, and the flow still reaches Physical_DataList.
        questions.findViewById(R.id.button_next).performClick();
        return next(questions, Physical_DataList.class);
    }

    @Test
    public void worksListAndOpenWithTheirAgreement() {
        ListView works = works();
        // Two works are listed; the second one (position 1, id 1) is opened.
        assertEquals(2, works.getAdapter().getCount());
        works.performItemClick(works.getAdapter().getView(1, null, works), 1, 1);
        OptionsList options = next((Activity) works.getContext(), OptionsList.class);
        // For a Jal work the GO fields show agreement data, and their tag reads Agreement Details.
        assertEquals("Village water supply, block B", ((TextView) options.findViewById(R.id.workname)).getText().toString());
        assertEquals("AGR/2020/02", ((TextView) options.findViewById(R.id.text_godate)).getText().toString());
        assertEquals("JN-7002", ((TextView) options.findViewById(R.id.text_gonumber)).getText().toString());
        assertEquals("Agreement Details", ((TextView) options.findViewById(R.id.text_gonumberTag)).getText().toString());
    }

    @Test
    public void physicalProgressStoresTheTypedFigurePerComponent() {
        Physical_DataList physical = physicalProgress();
        ListView components = loaded(physical, R.id.list_physical);
        // Two components plus the NEXT footer.
        assertEquals(2 + 1, components.getAdapter().getCount());
        View row = components.getAdapter().getView(1, null, components);
        assertEquals("Overhead tank", ((TextView) row.findViewById(R.id.text_component)).getText().toString());
        // Typing 1 into row 1 must update that component in the local table at once, without any
        // other tap; row 0 reads 2.
        type(components, 1, "1");
        assertEquals("[2, 1]", currents(physical));
        // next checks that the footer tap opened the deliverables screen.
        tapNext(components);
        next(physical, Save_ReportList.class);
    }

    @Test
    public void progressReportUploadsComponentsAndDeliverables() throws Exception {
        // Fine location and camera are granted, and the GPS provider is enabled with a fresh
        // last-known fix, so the report has a latitude to send and a camera to start.
        ShadowLocationManager device = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        device.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(26.85);
        fix.setLongitude(80.95);
        fix.setTime(System.currentTimeMillis());
        device.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Physical_DataList physical = physicalProgress();
        ListView components = loaded(physical, R.id.list_physical);
        // 6 is typed for component 41 in row 0; row 1 is left alone and component 42 is later read
        // as 0.
        type(components, 0, "6");
        tapNext(components);
        Save_ReportList deliverables = next(physical, Save_ReportList.class);
        ListView list = loaded(deliverables, R.id.listView_deliverable);
        // One deliverable plus the footer; the 150 typed into it becomes deliverable 51's current
        // total.
        assertEquals(1 + 1, list.getAdapter().getCount());
        type(list, 0, "150");
        tapNext(list);

        Running_projectReport report = next(deliverables, Running_projectReport.class);
        ((EditText) report.findViewById(R.id.edit_utilized_amount)).setText("60");
        ((EditText) report.findViewById(R.id.edit_comment)).setText("Pipeline reached the village");
        SeekBar seekBar = report.findViewById(R.id.seekBar_persent);
        seekBar.setProgress(30);
        // The listener is called directly, as a drag's end would call it, so 30 reaches the report
        // as its physical progress.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        takePhoto(report);
        report.findViewById(R.id.button_reportsubmit).performClick();

        // The test waits until exactly one report row exists for DPR 5001 before reading it.
        assertTrue(waitFor(() -> server.rows("project_ucs", "ProjectDPR_Id", "5001").size() == 1));
        JsonObject uc = server.row("project_ucs", "ProjectDPR_Id", "5001");
        // The report ties DPR 5001 to work 7001 and carries the seeded fix's latitude in its text
        // form.
        assertEquals("7001", uc.get("ProjectWork_Id").getAsString());
        assertEquals("26.85", uc.get("ProjectUC_Latitude").getAsString());
        assertEquals(1, server.rows("project_sitepics", "ProjectDPR_Id", "5001").size());
        // The component and deliverable rows hold the typed figures, and the work row takes the
        // seek bar's 30 and the amount 60.
        assertEquals("6", server.row("jal_components", "PhysicalProgressComponent_Id", "41").get("PhysicalProgress_Current").getAsString());
        assertEquals("0", server.row("jal_components", "PhysicalProgressComponent_Id", "42").get("PhysicalProgress_Current").getAsString());
        assertEquals("150", server.row("jal_deliverables", "Deliverables_Id", "51").get("DeliverablesTotal_Current").getAsString());
        JsonObject work = server.row("jal_works", "ProjectWorkPkg_Work_Id", "5001");
        assertEquals(30, work.get("Physical_Progress").getAsInt());
        assertEquals(60, work.get("Fund_Expenditure_Total").getAsInt());
    }

    /** The physical table's current figures, as the report will send them. */
    static String currents(Context context) {
        // Figures are joined with a comma and a space inside brackets, so rows holding 2 and 1
        // give [2, 1], the form the assertion compares.
        StringBuilder figures = new StringBuilder();
        // A new MyDatabaseAnswer on the same context reads the table the screens wrote to.
        for (PhysicalData data : new MyDatabaseAnswer(context).getAllPhysical()) {
            figures.append(figures.length() == 0 ? "" : ", ").append(data.getCurrent());
        }
        return "[" + figures + "]";
    }

    /** Taps the first before-photo; a camera app writes a small picture into the file it was given. */
    static void takePhoto(Running_projectReport report) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        // Registering an activity for the capture action gives the camera intent a target, so
        // tapping image_one can start it for a result.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        report.findViewById(R.id.image_one).performClick();
        ShadowActivity.IntentForResult capture = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The output Uri's last path segment is the file name, placed in the app's external
        // Pictures folder.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(report.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // A 16x16 JPEG is written there before RESULT_OK is delivered, so the screen finds a real
        // image when it handles the result.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(report).receiveResult(capture.intent, Activity.RESULT_OK, null);
    }
}
