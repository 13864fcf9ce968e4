/*
 * Builds every project screen with one shared set of application fields and intent extras, lets
 * its first load settle, and checks that it did not finish itself. The second test holds
 * background tasks, recreates three list screens while they are loading, and then runs the held
 * tasks. It checks that the loading dialog is gone and that only the new instance gets the list's
 * adapter.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import upud.urban.schememonitoring.JalNigam.Physical_DataList;
import upud.urban.schememonitoring.JalNigam.Running_ProjectJal;
import upud.urban.schememonitoring.JalNigam.Save_ReportList;
import upud.urban.schememonitoring.OptionsView.Close_Project;
import upud.urban.schememonitoring.OptionsView.Committee_Member;
import upud.urban.schememonitoring.OptionsView.Complete_Project;
import upud.urban.schememonitoring.OptionsView.Financial_Breakup;
import upud.urban.schememonitoring.OptionsView.ProjectSitePic;
import upud.urban.schememonitoring.OptionsView.SiteList;
import upud.urban.schememonitoring.OptionsView.Utilization_Activity;
import upud.urban.schememonitoring.SaveDataForm.Question_List;

/** Each project screen opens in the host, with what its callers set, and survives its first load. */
@RunWith(RobolectricTestRunner.class)
public class ProjectScreensTest extends ServerTest {

    @Test
    public void everyProjectScreenOpens() {
        logIn("101", "1", "1", "1", "1");
        Applicationcontroller app = (Applicationcontroller) RuntimeEnvironment.getApplication();
        // These fields are set in the application, since the screens read them there rather than
        // from their intents.
        app.setprojectid("1");
        app.setWorkID("1");
        app.setprojectname("Work");
        app.setProjectDPR_Project_Id("1");
        app.setFinancialYear_Id("0");
        app.setNumberofproject("1");
        app.setText_totalbudget("100");
        app.setText_view_allocated("50");
        app.setText_view_expenditure("5");
        app.setText_view_phyprogress("10");
        app.setPhysicalProgressTrackingType("");
        app.setActivitytype("1");

        // Both ProjectList_ExpView classes share a simple name, so both are written with their
        // full package.
        Class<?>[] screens = {upud.urban.schememonitoring.Const.expendableView.ProjectList_ExpView.class,
                upud.urban.schememonitoring.expendableView.ProjectList_ExpView.class, Running_Project.class,
                Insepction.class, Executing_Agency.class, Complete_Project.class, OptionsList.class,
                Committee_Member.class, Financial_Breakup.class, SiteList.class, ProjectSitePic.class,
                Utilization_Activity.class, Complaint.class, Zoom_image.class, Question_List.class,
                Submit_Anwers.class, Running_projectReport.class, Close_Project.class, Running_ProjectJal.class,
                Physical_DataList.class, Save_ReportList.class};
        for (Class<?> screen : screens) {
            // One intent carries the extras any screen reads, so each screen finds its keys and
            // ignores the others.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("type", "Running")
                    .putExtra("GODATE", "01/04/2020").putExtra("GONO", "12").putExtra("GOPATH", "go.pdf").putExtra("TYPE", "1")
                    .putExtra("UCID", "0").putExtra("VIEW", "1").putExtra("URL", "site.png")
                    .putExtra("QUES", "Q.1 - Work started?").putExtra("QUESID", "1").putExtra("QUESTYPE", "Subjective");
            // The array is typed Class<?>, so the cast is needed to build each screen as an
            // Activity.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
            ProgressReportTest.settle();
            // The simple name labels the failure, so a finishing screen names itself.
            assertFalse(screen.getSimpleName(), activity.isFinishing());
        }
    }

    /** Turned while its list loads, a screen closes its dialog, and only the new screen gets the list. */
    @Test
    @SuppressWarnings("unchecked")
    public void screensTurnedWhileLoadingLeaveNoDialog() {
        logIn("101", "1", "1", "1", "1");
        Applicationcontroller app = (Applicationcontroller) RuntimeEnvironment.getApplication();
        app.setprojectid("1001");
        app.setWorkID("2001");
        // Tasks queued from here are held in this list until runAll runs them, which keeps each
        // load pending across the recreate.
        List<Runnable> held = holdTasks();
        Class<?>[] screens = {SiteList.class, Utilization_Activity.class, Insepction.class};
        int[] lists = {R.id.listview_sitepic, R.id.listview_utilization, R.id.run_project};
        for (int i = 0; i < screens.length; i++) {
            ActivityController<Activity> screen = Robolectric.buildActivity((Class<Activity>) screens[i]).setup();
            Activity turned = screen.get();
            // The latest dialog right after setup is the loading dialog of the first instance.
            Dialog loading = ShadowDialog.getLatestDialog();
            // recreate destroys the first instance and builds a new one, which starts its own
            // load.
            screen.recreate();
            assertFalse(screens[i].getSimpleName(), loading.isShowing());
            runAll(held);
            // The destroyed instance's list stays without an adapter, while the new instance's
            // list gets one.
            assertNull(((ListView) turned.findViewById(lists[i])).getAdapter());
            assertNotNull(((ListView) screen.get().findViewById(lists[i])).getAdapter());
        }
    }
}
