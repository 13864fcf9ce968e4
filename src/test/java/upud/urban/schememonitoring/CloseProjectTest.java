/*
 * Drives the close-project flow from the running-schemes list to its single running work, then
 * through the closing questionnaire to Close_Project. There, each submit is paired with the toast
 * it raises until the form passes every check and uploads. ProgressReportTest's static helpers do
 * the tapping, typing, photo taking and waiting. The server's rows then show the work marked
 * Completed, and its closing report carries both answers, the picked completion date and one
 * photo. Last, Running_Project gets a cancelled result and reloads without the closed work.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static upud.urban.schememonitoring.ProgressReportTest.answer;
import static upud.urban.schememonitoring.ProgressReportTest.drag;
import static upud.urban.schememonitoring.ProgressReportTest.next;
import static upud.urban.schememonitoring.ProgressReportTest.photo;
import static upud.urban.schememonitoring.ProgressReportTest.questions;
import static upud.urban.schememonitoring.ProgressReportTest.settle;
import static upud.urban.schememonitoring.ProgressReportTest.submit;
import static upud.urban.schememonitoring.ProgressReportTest.type;
import static upud.urban.schememonitoring.ProgressReportTest.uploaded;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import upud.urban.schememonitoring.Const.expendableView.ProjectList_ExpView;
import upud.urban.schememonitoring.OptionsView.Close_Project;
import upud.urban.schememonitoring.SaveDataForm.Question_List;

@RunWith(RobolectricTestRunner.class)
public class CloseProjectTest extends ServerTest {

    @Test
    public void checkedClosingIsUploadedWithTheAnswersGivenAndCompletesTheWork() throws Exception {
        // the works of 2019-2020's Urban Roads Scheme, where this is the only running one
        logIn("101", "1", "1", "1", "1");
        // fromDashboard with the running tile's id gives the intent this screen is opened with,
        // and settle lets its scheme list load before flat position 1 is clicked.
        ProjectList_ExpView schemes = Robolectric.buildActivity(ProjectList_ExpView.class, fromDashboard(R.id.layout_running)).setup().get();
        settle();
        ((ExpandableListView) schemes.findViewById(R.id.expandableListView)).performItemClick(null, 1, 0);
        // next consumes the intent the click started, checks that it targets Running_Project and
        // builds that screen with its tasks settled.
        Running_Project running = next(schemes, Running_Project.class);
        ListView works = running.findViewById(R.id.run_project);
        // Exactly one work may be listed, so row 0 is the work later checked on the server as
        // 2001.
        assertEquals(1, works.getAdapter().getCount());
        works.performItemClick(works.getAdapter().getView(0, null, works), 0, 0);
        // The started intent is kept so that the cancelled result at the end can be delivered for
        // this same request.
        Intent toOptions = shadowOf(running).getNextStartedActivity();
        // optionsOfWork1001 builds OptionsList itself, so toOptions serves only to return the
        // result at the end.
        OptionsList options = ProgressReportTest.optionsOfWork1001();
        // a questionnaire begun from "update progress" and left
        answer(questions(options, R.id.layout_update_progress), 0, "", 0);

        // The closing tile's questionnaire must list two questions; the first is answered by
        // picking spinner row 1 and the second by typed text.
        Question_List questions = questions(options, R.id.layout_closeProject);
        assertEquals(2, ((ListView) questions.findViewById(R.id.list_questiondata)).getAdapter().getCount());
        answer(questions, 0, "", 1);
        answer(questions, 1, "Work handed over", 0);
        questions.findViewById(R.id.button_next).performClick();
        Close_Project close = next(questions, Close_Project.class);

        int send = R.id.button_closesubmit;
        // Because submit returns the latest toast, this run pins the order of checks: physical
        // progress, expenditure, AE name, JE name, vendor name, then photo.
        assertEquals("Physical progress % less than of current project", submit(close, send));
        // drag fires the seek bar's stop-tracking callback, as the end of a real drag would, with
        // 100 as the value.
        drag(close, R.id.seekBar_physical, 100);
        assertEquals("Enter Expenditure Amount", submit(close, send));
        type(close, R.id.edit_Expenditure, "20");
        assertEquals("Enter AE Name", submit(close, send));
        type(close, R.id.edit_AE, "R. Mishra");
        assertEquals("Enter JE Name", submit(close, send));
        type(close, R.id.edit_JE, "S. Yadav");
        assertEquals("Enter Vendor Name", submit(close, send));
        type(close, R.id.edit_vendor, "Shree Builders");
        assertEquals("Click Image", submit(close, send));
        photo(close, R.id.image_one);
        // A lone dot is refused like an empty amount, even once every other field is filled.
        type(close, R.id.edit_Expenditure, ".");
        assertEquals("Enter Expenditure Amount", submit(close, send));
        type(close, R.id.edit_Expenditure, "20");
        // 20 is refused as below the work's current expenditure; 78 then passes and is the figure
        // later read back from the work row.
        assertEquals("Expenditure amount less than of current project", submit(close, send));
        type(close, R.id.edit_Expenditure, "78");

        // Tapping the date field opens a DatePickerDialog, and settle lets it appear before it is
        // fetched as the latest dialog.
        close.findViewById(R.id.text_date).performClick();
        settle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 shows as 3 in the field's
        // day/month/year text asserted below.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("5/3/2024", ((TextView) close.findViewById(R.id.text_date)).getText().toString());
        // This submit passes every check, and uploaded waits for the success dialog before any
        // server row is read.
        submit(close, send);
        uploaded();

        // The work row now holds Completed, expenditure 78 and physical progress 100, all taken
        // from the form.
        JsonObject work = server.row("project_works", "ProjectWork_Id", "2001");
        assertEquals("Completed", work.get("Project_Status").getAsString());
        assertEquals(78, work.get("Fund_Expenditure_Total").getAsDouble(), 0);
        assertEquals(100, work.get("Physical_Progress").getAsDouble(), 0);
        JsonArray reports = server.rows("project_ucs", "ProjectWork_Id", "2001");
        // The last report row for work 2001 is taken as this closing's report.
        JsonObject uc = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("5/3/2024", uc.get("Project_Completion_Date").getAsString());
        assertEquals("S. Yadav", uc.get("Person_JE").getAsString());
        JsonArray answers = uc.getAsJsonArray("Answers");
        assertEquals(2, answers.size());
        // Answer id 112 is what spinner row 1 of the first question sends, and the second answer
        // carries the typed text.
        assertEquals("112", answers.get(0).getAsJsonObject().get("ProjectUC_Concent_Answer_Id").getAsString());
        assertEquals("Work handed over", answers.get(1).getAsJsonObject().get("ProjectUC_Concent_Answer").getAsString());
        // Exactly one site picture must be tied to this report's id: the one taken with image_one.
        assertTrue(server.rows("project_sitepics", "ProjectUC_Id", uc.get("ProjectUC_Id").getAsString()).size() == 1);

        // back on the scheme's works, which reload: the closed work has left them
        shadowOf(running).receiveResult(toOptions, Activity.RESULT_CANCELED, null);
        // settle lets the reload started by the result finish before the list is inspected.
        settle();
        // A null adapter is what the reload leaves once the scheme has no running work left.
        assertNull(works.getAdapter());
    }
}
