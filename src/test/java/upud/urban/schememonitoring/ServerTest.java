package upud.urban.schememonitoring;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import upud.urban.schememonitoring.Const.Pref;
import stubserver.StubServer;

/** Base of the tests that run the app against the server stand-in (stubs/server). */
public abstract class ServerTest {
    protected static StubServer server;
    /** The screens' AsyncTasks handed on and not yet ended; they still run one after another, as execute() runs them. */
    static final AtomicInteger tasks = new AtomicInteger();
    /** Hands the screens' AsyncTasks on to AsyncTask.SERIAL_EXECUTOR, counted in tasks until they end. */
    static final Executor counted = task -> {
        tasks.incrementAndGet();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                task.run();
            } finally {
                tasks.decrementAndGet();
            }
        });
    };

    @BeforeClass
    public static void startServer() throws IOException {
        server = StubServer.startForTests();
    }

    @Before
    public void resetServer() throws Exception {
        server.reset();
        tasks.set(0);
        ShadowPausedAsyncTask.overrideExecutor(counted);
        // FileProvider keeps its roots across the tests of one sandbox; each test has its own files folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Stores what the client spinner, the login and the OTP screen store for a user of the
     * stand-in's data (clientType "1" urban development, "2" Jal Nigam; roles "0" = not held).
     */
    protected static void logIn(String personId, String clientType, String roleUlb, String roleInspection, String roleVendor) {
        Context context = RuntimeEnvironment.getApplication();
        Pref.saveType(context, clientType);
        Pref.saveBASEURL(context, server.address());
        Pref.saveIP(context, server.address() + "/");
        Pref.islogin(context, 1);
        Pref.Userid(context, personId);
        Pref.RoleID(context, roleUlb, roleInspection, roleVendor);
    }

    /** Taps a tile of the dashboard and returns the screen it starts, as the app starts it. */
    protected static Intent fromDashboard(int tile) {
        DashboardDrawer dashboard = Robolectric.buildActivity(DashboardDrawer.class).setup().get();
        dashboard.findViewById(tile).performClick();
        return shadowOf(dashboard).getNextStartedActivity();
    }

    /**
     * From now on the screens' AsyncTasks wait in the list returned, as on a slow network, until
     * the test runs them; overrideExecutor(counted) hands them on again.
     */
    static List<Runnable> holdTasks() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Runs the held tasks in turn, then lets their results reach the screen. */
    static void runAll(List<Runnable> held) {
        held.forEach(Runnable::run);
        held.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until done holds (AsyncTasks and Retrofit calls end there), 10 s at most. */
    protected static boolean waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
