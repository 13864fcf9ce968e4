/*
 * Tests the scheme fund screen against the test server, one server call at a time. holdCalls
 * replaces the executor that ServerTest sets, because JUnit runs the superclass @Before first, so
 * every AsyncTask body waits in calls. settle then runs them one by one and lets the main looper
 * draw each result before the next call starts. open builds the screen from its dashboard tile and
 * settles it, and name reads a spinner row's label. The tests cover the filter lists each user is
 * offered, fund rows with their GO dialog or toast, the empty-result message, repeated openings,
 * and submitting with every filter left at its first row.
 */
package upud.urban.schememonitoring;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import upud.urban.schememonitoring.Const.Pref;
import upud.urban.schememonitoring.SchemeFound.SchemFound;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SchemeFundTest extends ServerTest {

    /**
     * AsyncTask bodies in the order the screen submitted them; settle removes them from the front,
     * so calls run in submission order.
     */
    private final List<Runnable> calls = new ArrayList<>();

    @Before
    public void holdCalls() {
        // Each task is only added to calls, so nothing reaches the server until settle runs it.
        ShadowPausedAsyncTask.overrideExecutor(calls::add);
        // a selection reaches the listener with the selected row, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        // Clears the property so that later test classes in the same JVM get Robolectric's default
        // spinner selection again.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Lets the screen draw, then answers its server calls one at a time, each drawn before the next. */
    private void settle() throws InterruptedException {
        // This first idle runs what setup posted, which is where the screen submits its first
        // server calls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        while (!calls.isEmpty()) {
            // Each call runs on its own thread rather than the main one, as a background task
            // would. join waits for it to end before the looper delivers its result. A result can
            // submit further calls, so the loop runs until the list stays empty.
            Thread call = new Thread(calls.remove(0));
            call.start();
            call.join();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private SchemFound open() throws InterruptedException {
        SchemFound screen = Robolectric.buildActivity(SchemFound.class, fromDashboard(R.id.layout_schemefound)).setup().get();
        settle();
        return screen;
    }

    private static String name(Spinner spinner, int position) {
        // A null convertView makes the adapter inflate a fresh row, so the label can be read
        // without the spinner being laid out.
        View row = spinner.getAdapter().getView(position, null, spinner);
        return ((TextView) row.findViewById(R.id.text_cName)).getText().toString();
    }

    @Test
    public void fundReportByFilterWithItsGos() throws InterruptedException {
        // With district 3 and ULB 5 saved for user 101, the district and ULB lists are expected to
        // hold one entry each.
        logIn("101", "1", "1", "1", "1");
        Context context = RuntimeEnvironment.getApplication();
        Pref.saveDistId(context, "3");
        Pref.saveULBID(context, "5");
        SchemFound screen = open();
        assertEquals(3, screen.spinnerYear.getAdapter().getCount());
        assertEquals("Swachh Nagar Abhiyan", name(screen.spinnerScheme, 2));
        assertEquals(1, screen.spinnerDist.getAdapter().getCount());
        assertEquals("Lucknow", name(screen.spinnerDist, 0));
        assertEquals("Nagar Panchayat", name(screen.spinnerULBTYPE, 2));
        assertEquals(1, screen.spinnerULB.getAdapter().getCount());
        assertEquals("Lucknow Nagar Nigam", name(screen.spinnerULB, 0));

        RecyclerView rows = screen.findViewById(R.id.recyclerViewSchemeFound);
        TextView empty = screen.findViewById(R.id.tv_result);
        // Submits with the saved filters and the default year and scheme. settle runs the report
        // call and draws its two rows.
        screen.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.GONE, empty.getVisibility());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Amrit Nagar Yojana", ((TextView) first.findViewById(R.id.tv_scheme)).getText().toString());
        assertEquals("250.5", ((TextView) first.findViewById(R.id.tv_foundAmt)).getText().toString());

        // The first row's GO button opens a dialog listing two GOs. The second row has none, so
        // its button shows a toast instead of a dialog.
        first.findViewById(R.id.btnGoView).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView gos = dialog.findViewById(R.id.recyViewGoView);
        assertEquals(2, gos.getAdapter().getItemCount());
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnGoView).performClick();
        assertEquals("No Go Found", ShadowToast.getTextOfLatestToast());

        // Picking the third year and submitting again returns no rows. The list then empties and
        // tv_result is shown. The settle between the two steps runs any calls the selection
        // starts.
        screen.spinnerYear.setSelection(2);
        settle();
        screen.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void openedAgainAndAgainItNeverCrashes() {
        // the stand-in answers at its own pace
        ShadowPausedAsyncTask.overrideExecutor(null);
        // With the override removed, tasks run on AsyncTask's pool. An active count of 0 together
        // with a drawn ULB row marks one opening as finished before the next one is built.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        logIn("1", "1", "1", "1", "1");
        // 20 openings in a row. waitFor gives up after 10 s and returns false, so a hang or a
        // crash fails the assertTrue.
        for (int i = 0; i < 20; i++) {
            SchemFound screen = Robolectric.buildActivity(SchemFound.class, fromDashboard(R.id.layout_schemefound)).setup().get();
            assertTrue(waitFor(() -> {
                ProgressReportTest.settle();
                return pool.getActiveCount() == 0 && screen.spinnerULB.getSelectedView() != null;
            }));
        }
    }

    @Test
    public void everyFilterAtZeroAsksForAFilter() throws InterruptedException {
        // user "1" is offered every district and ULB, each list led by its "0" row
        logIn("1", "1", "1", "1", "1");
        SchemFound screen = open();
        // 3 districts and 4 ULBs, each count including the leading "0" row.
        assertEquals(3, screen.spinnerDist.getAdapter().getCount());
        assertEquals(4, screen.spinnerULB.getAdapter().getCount());
        // No settle here: the toast is already shown when performClick returns, before any server
        // call.
        screen.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please choose filter", ShadowToast.getTextOfLatestToast());
    }
}
