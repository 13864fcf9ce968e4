/*
 * Drives the dashboard's project tiles and checks what each list screen shows and where a row tap
 * leads. Each test logs in and calls fromDashboard, which builds a fresh DashboardDrawer and
 * clicks a tile. next then takes the intent that the activity started, asserts its target class
 * and builds that screen with the same intent, so extras set by the tap reach it. Lists fill in
 * the background, so tests poll with waitFor until an adapter is set. Row text and pie percentages
 * are read from views the adapter inflates through getView.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import az.plainpie.PieView;
import upud.urban.schememonitoring.Const.expendableView.ProjectList_ExpView;
import upud.urban.schememonitoring.Helper.Child_ListData;
import upud.urban.schememonitoring.OptionsView.Complete_Project;

/** The running/completed project lists, inspection and executing agency, from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ProjectListsTest extends ServerTest {

    @Test
    public void runningProjectsByYearOrAllThenWorksThenOptions() {
        logIn("101", "1", "1", "1", "1");
        ProjectList_ExpView schemes = fromDashboard(R.id.layout_running, ProjectList_ExpView.class);
        ExpandableListView years = schemes.findViewById(R.id.expandableListView);
        // The adapter is null until the load finishes, so reading it any earlier would throw on
        // getGroupCount.
        waitFor(() -> years.getExpandableListAdapter() != null);
        ExpandableListAdapter byYear = years.getExpandableListAdapter();
        assertEquals("Running Projects", schemes.getSupportActionBar().getTitle().toString());
        // Two year groups; group 0 holds exactly one scheme, and getChild returns the
        // Child_ListData row behind it.
        assertEquals(2, byYear.getGroupCount());
        assertEquals(1, byYear.getChildrenCount(0));
        assertEquals("Urban Roads Scheme", ((Child_ListData) byYear.getChild(0, 0)).getProject_Name());
        assertEquals("Urban Water Supply Scheme", ((Child_ListData) byYear.getChild(1, 0)).getProject_Name());

        // The all button fills a separate flat ListView, so its count of 2 is the two groups'
        // single schemes together.
        schemes.findViewById(R.id.button_all).performClick();
        ListView all = schemes.findViewById(R.id.run_project_all);
        waitFor(() -> all.getAdapter() != null);
        assertEquals(2, all.getAdapter().getCount());

        // 2019-2020's scheme (group 0 is expanded: flat position 1 is its first scheme)
        years.performItemClick(null, 1, 0);
        // The scheme tap must have started Running_Project, and that screen is built from the very
        // intent the tap produced.
        Running_Project works = next(schemes, Running_Project.class);
        ListView list = works.findViewById(R.id.run_project);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("CC road, ward 4", text(row, R.id.text_view_pname));
        // A zero delta makes the pie percentages exact matches.
        assertEquals(37f, ((PieView) row.findViewById(R.id.animated_pie_view_2)).getPercentage(), 0f);
        assertEquals(25f, ((PieView) row.findViewById(R.id.animated_pie_view_1)).getPercentage(), 0f);

        list.performItemClick(row, 0, 0);
        // peek leaves the intent queued so that next on the following line can still consume it,
        // and the peeked copy is kept as the request for receiveResult.
        Intent toOptions = shadowOf(works).peekNextStartedActivity();
        OptionsList options = next(works, OptionsList.class);
        assertEquals("GO/12/2019", text(options.getWindow().getDecorView(), R.id.text_gonumber));
        assertEquals("12/06/2019", text(options.getWindow().getDecorView(), R.id.text_godate));
        assertEquals("CC road, ward 4", text(options.getWindow().getDecorView(), R.id.workname));

        // back from the options (a report meanwhile changed the work's figures): that scheme's works again
        server.row("project_works", "ProjectWork_Id", "2001").addProperty("Fund_Expenditure_Total", 60);
        // The list already has an adapter, so the old one is kept, letting the wait below detect a
        // replacement instead of passing at once.
        ListAdapter before = list.getAdapter();
        // A cancelled result with no data is enough for the screen to reload; the new row must
        // show the changed expenditure.
        shadowOf(works).receiveResult(toOptions, Activity.RESULT_CANCELED, null);
        waitFor(() -> list.getAdapter() != before);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("60", text(list.getAdapter().getView(0, null, list), R.id.text_view_expenditurevalue));
    }

    @Test
    public void runningProjectRefusesAUserWithoutTheUlbRole() {
        // The third argument is "0" here, and it is the only difference from the other log-ins.
        logIn("102", "1", "0", "1", "1");
        ProjectList_ExpView schemes = fromDashboard(R.id.layout_running, ProjectList_ExpView.class);
        ExpandableListView years = schemes.findViewById(R.id.expandableListView);
        waitFor(() -> years.getExpandableListAdapter() != null);
        years.performItemClick(null, 1, 0);
        Running_Project works = next(schemes, Running_Project.class);
        // The screen still opens, but it only shows the toast and never gives its list an adapter.
        assertEquals("User not authorized", ShadowToast.getTextOfLatestToast());
        assertNull(((ListView) works.findViewById(R.id.run_project)).getAdapter());
    }

    @Test
    public void completedProjectsByYearAndTheCompletedWorks() {
        logIn("101", "1", "1", "1", "1");
        ProjectList_ExpView schemes = fromDashboard(R.id.layout_completed, ProjectList_ExpView.class);
        ExpandableListView years = schemes.findViewById(R.id.expandableListView);
        waitFor(() -> years.getExpandableListAdapter() != null);
        assertEquals("Completed Projects", schemes.getSupportActionBar().getTitle().toString());
        assertEquals(1, years.getExpandableListAdapter().getGroupCount());
        // Only one year group exists, so flat position 1 is again its first scheme.
        years.performItemClick(null, 1, 0);
        ListView list = next(schemes, Running_Project.class).findViewById(R.id.run_project);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Water tank, ward 2", text(list.getAdapter().getView(0, null, list), R.id.text_view_pname));

        // The completed-project tile opens a separate screen whose list also uses run_project, and
        // it shows the same completed work.
        ListView completed = fromDashboard(R.id.layout_complete_project, Complete_Project.class).findViewById(R.id.run_project);
        waitFor(() -> completed.getAdapter() != null);
        assertEquals(1, completed.getAdapter().getCount());
        assertEquals("Water tank, ward 2", text(completed.getAdapter().getView(0, null, completed), R.id.text_view_pname));
    }

    @Test
    public void inspectionListsTheInspectorsWorks() {
        logIn("101", "1", "1", "1", "1");
        Insepction inspection = fromDashboard(R.id.layout_inspection, Insepction.class);
        // The inspection list holds 3 works, while the executing agency list below holds 2; both
        // start with work 1002.
        assertWorksOpenOptions(inspection, (ListView) inspection.findViewById(R.id.run_project), 3);
    }

    @Test
    public void executingAgencyListsTheVendorsWorks() {
        logIn("101", "1", "1", "1", "1");
        Executing_Agency agency = fromDashboard(R.id.layout_executing, Executing_Agency.class);
        assertWorksOpenOptions(agency, (ListView) agency.findViewById(R.id.run_executing), 2);
    }

    /** The works (first: 1002, its pies drawn), and a tap opens its options. */
    private static void assertWorksOpenOptions(Activity screen, ListView list, int count) {
        waitFor(() -> list.getAdapter() != null);
        assertEquals(count, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Water pipeline, ward 9", text(row, R.id.text_view_pname));
        assertEquals(25f, ((PieView) row.findViewById(R.id.animated_pie_view_2)).getPercentage(), 0f);
        assertEquals(10f, ((PieView) row.findViewById(R.id.animated_pie_view_1)).getPercentage(), 0f);
        // Tapping row 0 must start OptionsList carrying that work's GO number and name.
        list.performItemClick(row, 0, 0);
        OptionsList options = next(screen, OptionsList.class);
        assertEquals("GO/31/2020", text(options.getWindow().getDecorView(), R.id.text_gonumber));
        assertEquals("Water pipeline, ward 9", text(options.getWindow().getDecorView(), R.id.workname));
    }

    private static <T extends Activity> T fromDashboard(int tile, Class<T> screen) {
        // setup runs create, start and resume, so the tile exists and can take the click.
        DashboardDrawer dashboard = Robolectric.buildActivity(DashboardDrawer.class).setup().get();
        dashboard.findViewById(tile).performClick();
        return next(dashboard, screen);
    }

    /** The screen the activity started, opened with the intent it was given. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the intent, and it returns null when nothing was
        // started, making getComponent throw.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(View root, int id) {
        // The cast fails if the id is not a TextView, and a missing id gives a null pointer.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
