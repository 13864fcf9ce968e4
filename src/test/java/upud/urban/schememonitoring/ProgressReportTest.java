/*
 * Drives the questionnaire and the progress report of work 2001 and provides helpers that other
 * tests import. optionsOfWork1001 logs user 101 in, grants camera and location, lets the dashboard
 * pick up a location, registers a camera app and loads Applicationcontroller with the work's
 * server row before it opens OptionsList. settle and next then step from screen to screen once
 * background tasks have drained. answer, photo, drag, type and submit each act on one screen, and
 * submit returns the toast, so a test can walk a form's checks in order; uploaded waits for the
 * success dialog before server rows are read.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Base64;
import java.util.concurrent.ThreadPoolExecutor;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import upud.urban.schememonitoring.SaveDataForm.Question_List;

/** The questionnaire and the progress report of work 1001/2001 (scheme 1) of user 101. */
@RunWith(RobolectricTestRunner.class)
public class ProgressReportTest extends ServerTest {

    /**
     * OptionsList of work 1001/2001 as a tap on its row in Running_Project opens it, for user 101
     * with camera and location granted, at the place the dashboard's location code found.
     */
    static OptionsList optionsOfWork1001() throws ReflectiveOperationException {
        // User 101 is logged in through ServerTest before any screen is built.
        logIn("101", "1", "1", "1", "1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.85);
        here.setLongitude(80.95);
        here.setTime(System.currentTimeMillis());
        // The fix becomes GPS's last-known location, and building the dashboard makes the app pick
        // it up; the wait ends once a longitude is stored.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        final Applicationcontroller ac = (Applicationcontroller) app;
        Robolectric.buildActivity(DashboardDrawer.class).setup();
        waitFor(() -> ac.getLongitude() != null);
        // a camera app
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);

        // The work's figures come from the server's own row rather than literals, so they match
        // whatever the server data holds.
        JsonObject work = server.row("project_works", "ProjectWork_Id", "2001");
        ac.setText_totalbudget(work.get("ProjectWork_Budget").getAsString());
        ac.setText_view_allocated(work.get("Fund_Allocated_Total").getAsString());
        ac.setText_view_expenditure(work.get("Fund_Expenditure_Total").getAsString());
        ac.setText_view_phyprogress(work.get("Physical_Progress").getAsString());
        ac.setPhysicalProgressTrackingType(work.get("PhysicalProgressTrackingType").getAsString());
        // Project 1001 and work 2001 are the ids whose rows the tests later read from
        // project_works and project_ucs.
        ac.setprojectid("1001");
        ac.setWorkID("2001");
        ac.setprojectname(work.get("ProjectWork_Name").getAsString());
        ac.setJurisdictionId(work.get("ProjectDPR_NP_JurisdictionId").getAsString());
        ac.setProjectDPR_Project_Id(work.get("ProjectDPR_Project_Id").getAsString());
        // The GO date, number and path extras are copied from the row; TYPE is passed as the
        // string 1.
        Intent intent = new Intent(app, OptionsList.class).putExtra("GODATE", work.get("ProjectWork_GO_Date").getAsString())
                .putExtra("GONO", work.get("ProjectWork_GO_No").getAsString()).putExtra("GOPATH", work.get("ProjectWork_GO_Path").getAsString())
                .putExtra("TYPE", "1");
        return Robolectric.buildActivity(OptionsList.class, intent).setup().get();
    }

    /** Lets the screens' AsyncTasks finish and their results reach the screen. */
    static void settle() {
        final ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Done only when no counted server task is pending and AsyncTask's pool has no active or
        // queued work; the 100 ms idle then runs the results posted to the main thread.
        waitFor(() -> ServerTest.tasks.get() == 0 && pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The screen `from` started last, opened with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(screen, intent).setup().get();
        // Settling after setup hands callers the new screen with its loading tasks finished and
        // its lists filled.
        settle();
        return opened;
    }

    /** A tile of OptionsList, up to the question list it opens with the work's questions loaded. */
    static Question_List questions(OptionsList options, int tile) {
        options.findViewById(tile).performClick();
        return next(options, Question_List.class);
    }

    static View row(ListView list, int position) {
        // A fresh row built by the adapter reflects its current data, so it shows answers saved
        // after the list was first drawn.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a question, types the text or picks the spinner's row in Submit_Anwers, submits and comes back. */
    static Submit_Anwers answer(Question_List questions, int position, String typed, int choice) {
        ListView list = questions.findViewById(R.id.list_questiondata);
        list.performItemClick(row(list, position), position, position);
        // peek leaves the started intent for next to consume, and this copy lets a result be
        // returned for the same request.
        Intent asked = shadowOf(questions).peekNextStartedActivity();
        Submit_Anwers screen = next(questions, Submit_Anwers.class);
        ((EditText) screen.findViewById(R.id.edit_answer)).setText(typed);
        Spinner spinner = screen.findViewById(R.id.spinner_answer);
        // The choice is applied only when the spinner has an adapter; otherwise it is ignored.
        if (spinner.getAdapter() != null) {
            // the spinner's own selection, reported after layout with the chosen row
            System.setProperty("robolectric.useRealSpinnerSelection", "true");
            // The property is set just around this selection and cleared right after, so other
            // spinners keep Robolectric's default behaviour.
            spinner.setSelection(choice);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
        screen.findViewById(R.id.button_submit).performClick();
        // A finishing screen means the answer was accepted, so the list gets the cancelled result
        // it would receive when that screen closes; a refused answer leaves the screen open and
        // sends nothing.
        if (screen.isFinishing()) {
            shadowOf(questions).receiveResult(asked, Activity.RESULT_CANCELED, null);
        }
        return screen;
    }

    /** Taps a photo and answers the camera with a small picture written where the app asked for it. */
    static void photo(Activity screen, int image) throws IOException {
        screen.findViewById(image).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        // The tap must start an image capture for a result, carrying the Uri the picture is to be
        // written to.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the FileProvider's "pictures" path is the app's external Pictures folder
        File file = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        // The app must already have created the file before starting the camera.
        assertTrue(file.isFile());
        // A 64x48 PNG replaces the empty file before RESULT_OK is sent.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Ends a drag of the seek bar at that value. */
    static void drag(Activity screen, int seekBar, int value) {
        SeekBar bar = screen.findViewById(seekBar);
        bar.setProgress(value);
        // The stop-tracking callback is called by hand because setProgress alone does not end a
        // drag.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    static String submit(Activity screen, int button) {
        // Resetting first means the returned text belongs to this tap only.
        ShadowToast.reset();
        screen.findViewById(button).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /** Waits for the upload's answer: the "SUCCESSFULLY" dialog after the progress dialog. */
    static void uploaded() {
        // Both presence and title are checked, because the latest dialog may still be another one
        // while the upload runs.
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "SUCCESSFULLY".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString())));
    }

    @Test
    public void questionsFromTheServerAreAnsweredInTheList() throws ReflectiveOperationException {
        Question_List questions = questions(optionsOfWork1001(), R.id.layout_update_progress);
        ListView list = questions.findViewById(R.id.list_questiondata);
        // Two questions come from the server, and an unanswered row shows the tap-to-answer hint.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Q.1 - Is the work site accessible?", ((TextView) row(list, 0).findViewById(R.id.textview_question)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.text_tapanswer).getVisibility());

        // submitted before its answers have come: nothing is stored
        holdTasks();
        Submit_Anwers early = answer(questions, 0, "", 0);
        assertEquals("Select Answer", ShadowToast.getTextOfLatestToast());
        assertFalse(early.isFinishing());
        // Tasks run on the counted executor again, so later screens load and settle can track
        // them.
        ShadowPausedAsyncTask.overrideExecutor(counted);

        // Choice row 1 is No: the spinner lists two choices, the text field is hidden, and the
        // list row shows the answer with a tick.
        Submit_Anwers choice = answer(questions, 0, "", 1);
        assertEquals(2, ((Spinner) choice.findViewById(R.id.spinner_answer)).getAdapter().getCount());
        assertEquals(View.GONE, choice.findViewById(R.id.layout_subjective).getVisibility());
        assertTrue(choice.isFinishing());
        assertEquals("Ans.-No", ((TextView) row(list, 0).findViewById(R.id.textview_answer)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.image_tick).getVisibility());

        // An empty typed answer is refused and the screen stays open; the typed text is then
        // stored and shown with the Ans.- prefix.
        Submit_Anwers text = answer(questions, 1, "", 0);
        assertEquals("Enter Answer", ShadowToast.getTextOfLatestToast());
        assertFalse(text.isFinishing());
        answer(questions, 1, "Kerb stones fixed", 0);
        assertEquals("Ans.-Kerb stones fixed", ((TextView) row(list, 1).findViewById(R.id.textview_answer)).getText().toString());
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.image_tick).getVisibility());
    }

    /** The progress report of work 1001, once its two questions are answered. */
    static Running_projectReport answeredReport() throws ReflectiveOperationException {
        Question_List questions = questions(optionsOfWork1001(), R.id.layout_update_progress);
        // Question 1 takes choice row 0 and question 2 takes typed text, so Next leads on to the
        // report.
        answer(questions, 0, "", 0);
        answer(questions, 1, "Kerb stones fixed", 0);
        questions.findViewById(R.id.button_next).performClick();
        return next(questions, Running_projectReport.class);
    }

    @Test
    public void checkedReportIsUploadedWithAnswersPhotoAndLocation() throws Exception {
        Running_projectReport report = answeredReport();

        int send = R.id.button_reportsubmit;
        // Checks run in order: amount, description, progress set, progress not below the current
        // value, amount again, financial progress, photo, then amount within the allocated budget.
        assertEquals("Enter Utillized Amount", submit(report, send));
        type(report, R.id.edit_utilized_amount, "20");
        assertEquals("Enter description", submit(report, send));
        type(report, R.id.edit_comment, "Wearing course laid");
        assertEquals("Set Physical Progress", submit(report, send));
        drag(report, R.id.seekBar_persent, 20);
        // 20 is below the work's current 25.0 and is refused, while 60 passes.
        assertEquals("Physical progress % less than of current project value of 25.0", submit(report, send));
        drag(report, R.id.seekBar_persent, 60);
        // A lone dot counts as no amount, even after other fields are filled.
        type(report, R.id.edit_utilized_amount, ".");
        assertEquals("Enter Utillized Amount", submit(report, send));
        type(report, R.id.edit_utilized_amount, "20");
        // 20 is below 30.0 and is refused; 90 passes this check but not the budget one.
        assertEquals("Financial progress less than of project value of 30.0", submit(report, send));
        type(report, R.id.edit_utilized_amount, "90");
        assertEquals("Click Image", submit(report, send));
        photo(report, R.id.image_one);
        // 90 exceeds the allocated 80.0, while 45 passes every check.
        assertEquals("Wrong entry, Allocated budget is 80.0", submit(report, send));
        type(report, R.id.edit_utilized_amount, "45");
        submit(report, send);
        uploaded();

        JsonObject work = server.row("project_works", "ProjectWork_Id", "2001");
        // The work row takes the last accepted figures: 45 spent and 60 percent progress.
        assertEquals(45, work.get("Fund_Expenditure_Total").getAsDouble(), 0);
        assertEquals(60, work.get("Physical_Progress").getAsDouble(), 0);
        JsonArray reports = server.rows("project_ucs", "ProjectWork_Id", "2001");
        // The last report row for the work is taken as the one just sent.
        JsonObject uc = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("Wearing course laid", uc.get("Comments").getAsString());
        // The latitude and longitude are those seeded in optionsOfWork1001.
        assertEquals("26.85", uc.get("ProjectUC_Latitude").getAsString());
        assertEquals("80.95", uc.get("ProjectUC_Longitude").getAsString());
        JsonArray answers = uc.getAsJsonArray("Answers");
        assertEquals(2, answers.size());
        // Choice row 0 of question 1 is sent as answer id 111, and question 2 sends its text.
        assertEquals("111", answers.get(0).getAsJsonObject().get("ProjectUC_Concent_Answer_Id").getAsString());
        assertEquals("Kerb stones fixed", answers.get(1).getAsJsonObject().get("ProjectUC_Concent_Answer").getAsString());
        JsonArray pictures = server.rows("project_sitepics", "ProjectUC_Id", uc.get("ProjectUC_Id").getAsString());
        assertEquals(1, pictures.size());
        // The photo taken with image_one is stored as a Before picture.
        assertEquals("Before", pictures.get(0).getAsJsonObject().get("ProjectDPRSitePics_SitePic_Type").getAsString());
        // the camera's 64x48 photo, read back at 1/8 and sent as PNG
        String path = pictures.get(0).getAsJsonObject().get("ProjectDPRSitePics_SitePic_Path1").getAsString();
        // The picture's path leads to the uploaded file's base64, decoded with the MIME decoder,
        // which skips line breaks; 64 divided by 8 gives the width 8 asserted.
        String base64 = server.row("uploaded_files", "path", path).get("base64").getAsString();
        assertEquals(8, ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64))).getWidth());
    }

    @Test
    public void afterImageReportSendsItsCentage() throws Exception {
        Running_projectReport report = answeredReport();
        ((RadioButton) report.findViewById(R.id.radio_after)).setChecked(true);
        // With the after option checked, the amount and a centage of 2.5 are typed before the
        // other fields.
        type(report, R.id.edit_utilized_amount, "45");
        type(report, R.id.edit_Centage_amount, "2.5");
        type(report, R.id.edit_comment, "Drains covered");
        drag(report, R.id.seekBar_persent, 60);
        // In this mode the photo is taken with image_onebefore.
        photo(report, R.id.image_onebefore);
        submit(report, R.id.button_reportsubmit);
        uploaded();
        JsonArray reports = server.rows("project_ucs", "ProjectWork_Id", "2001");
        // The centage typed, 2.5, comes back in the last report row's Project_Status field.
        assertEquals("2.5", reports.get(reports.size() - 1).getAsJsonObject().get("Project_Status").getAsString());
    }
}
