/*
 * Tests the DPR upload screen. Its scheme spinner and question list load from the server. On
 * submit it checks the work name first, then the answers. A question is answered through
 * Submit_Anwers, the document photo is taken after camera permission, and the final success dialog
 * closes the screen. Results of activities started for a result are delivered by hand with
 * receiveResult, and the permission answer by calling onRequestPermissionsResult. The second test
 * holds the screen's AsyncTasks with holdTasks, submits before any list arrives, then switches
 * scheme and checks that only the new scheme's questions are listed.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadDprTest extends ServerTest {

    @Test
    public void schemeQuestionsAnsweredWithPhotoThenSubmitted() {
        logIn("101", "1", "1", "1", "1");
        Upload_Dpr dpr = Robolectric.buildActivity(Upload_Dpr.class, fromDashboard(R.id.layout_uploaddpr)).setup().get();
        Spinner schemes = dpr.findViewById(R.id.spinner_schemetype);
        ListView questions = dpr.findViewById(R.id.list_question);
        // The first scheme has two questions. After the switch to the second scheme, only one is
        // listed.
        assertTrue(waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 2));
        assertEquals(2, schemes.getAdapter().getCount());

        schemes.setSelection(1, false);
        assertTrue(waitFor(() -> questions.getAdapter().getCount() == 1));
        View row = questions.getAdapter().getView(0, null, questions);
        assertEquals("Q.-  Location of the site", ((TextView) row.findViewById(R.id.textview_question)).getText().toString());

        dpr.findViewById(R.id.button_DRR).performClick();
        // The checks run in order, work name first and answers second, so each toast is reached
        // only once the earlier field is filled.
        assertEquals("Enter Work name", ShadowToast.getTextOfLatestToast());
        ((EditText) dpr.findViewById(R.id.edittext_workname)).setText("Ward 7 drain");
        dpr.findViewById(R.id.button_DRR).performClick();
        assertEquals("Submit all answers of given questions", ShadowToast.getTextOfLatestToast());

        // the question is answered as text on Submit_Anwers
        questions.performItemClick(row, 0, 0);
        // Request code 100 starts Submit_Anwers. A "Subjective" question is answered as free text.
        ShadowActivity.IntentForResult ask = shadowOf(dpr).getNextStartedActivityForResult();
        assertEquals(100, ask.requestCode);
        assertEquals("Subjective", ask.intent.getStringExtra("QUESTYPE"));
        Submit_Anwers answer = Robolectric.buildActivity(Submit_Anwers.class, ask.intent).setup().get();
        ((EditText) answer.findViewById(R.id.edit_answer)).setText("Near the bus stand");
        answer.findViewById(R.id.button_submit).performClick();
        assertTrue(answer.isFinishing());
        // The result is delivered as cancelled with no data, yet the answer appears in the list.
        shadowOf(dpr).receiveResult(ask.intent, Activity.RESULT_CANCELED, null);
        View answered = questions.getAdapter().getView(0, null, questions);
        assertEquals("Ans.-Near the bus stand", ((TextView) answered.findViewById(R.id.textview_answer)).getText().toString());

        // the document photo: camera permission first (code 123), then the camera's thumbnail
        dpr.findViewById(R.id.layout_doc).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(dpr).getLastRequestedPermission();
        assertEquals(123, asked.requestCode);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission is granted first, then the result callback is called directly, as the
        // system would, with code 123.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        dpr.onRequestPermissionsResult(123, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(dpr).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // A small bitmap in the "data" extra, where ACTION_IMAGE_CAPTURE returns its thumbnail
        // when no output file is given.
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(dpr).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The very same Bitmap object must be the one shown in image_dpr.
        assertEquals(photo, ((BitmapDrawable) ((ImageView) dpr.findViewById(R.id.image_dpr)).getDrawable()).getBitmap());

        dpr.findViewById(R.id.button_DRR).performClick();
        // Here the success dialog is the framework's android.app.AlertDialog, read through
        // ShadowAlertDialog.
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(done);
        assertEquals("DPR Report has been successfully submitted", shadowOf(done).getMessage().toString());
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button ends the screen, and waitFor polls until it is finishing.
        assertTrue(waitFor(dpr::isFinishing));
    }

    /** Submitted before the schemes come, then a scheme switched while its questions load. */
    @Test
    public void schemeSwitchedWhileLoadingListsOnlyItsQuestions() {
        logIn("101", "1", "1", "1", "1");
        Intent open = fromDashboard(R.id.layout_uploaddpr);
        // Holding starts before the screen is built, so its first loads wait in held too.
        List<Runnable> held = holdTasks();
        Upload_Dpr dpr = Robolectric.buildActivity(Upload_Dpr.class, open).setup().get();
        ((EditText) dpr.findViewById(R.id.edittext_workname)).setText("Ward 7 drain");
        dpr.findViewById(R.id.button_DRR).performClick();
        // The toast shows that a submit with a work name but no questions loaded yet is refused
        // before any upload.
        assertEquals("Questions list not found", ShadowToast.getTextOfLatestToast());

        // Runs the first loads and lets their lists reach the screen before the scheme is
        // switched.
        runAll(held);
        ((Spinner) dpr.findViewById(R.id.spinner_schemetype)).setSelection(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The switch queued two tasks. Once both have run, the list holds just the new scheme's
        // one question.
        assertEquals(2, held.size());
        runAll(held);
        assertEquals(1, ((ListView) dpr.findViewById(R.id.list_question)).getAdapter().getCount());
    }
}
