/*
 * Holds the shared setup and helpers for the app's Robolectric tests. Before each test it starts
 * the local BackendServer once per JVM on a port the system picks, and points OnlineDoctorApi at
 * it through a system property. It also drops the cached history database and grants the call
 * permissions. The static helpers drive and read the UI: typeAndLogin and login go through
 * LoginActivity, and waitFor pumps the main looper while network calls finish on other threads.
 * waitForDialog, layout and startedClass read back what the app showed or started.
 */
package tr.com.cyriro.onlinedoctor;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import tr.com.cyriro.onlinedoctor.dao.CallingHistoryDatabase;
import tr.com.cyriro.onlinedoctor.network.api.OnlineDoctorApi;
import tr.com.cyriro.onlinedoctor.ui.login.LoginActivity;

/**
 * Runs the app against the backend stand-in, started once on a free port of this machine, with
 * the permissions granted.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A username that the tests log in with successfully, and the identity they expect to be
     * stored after that login.
     */
    static final String USERNAME = "05321234567";
    static final String IDENTITY = "Teknisyen Ali";
    /**
     * Static, so one server serves every test method and class in the JVM; startBackend creates it
     * lazily on first use.
     */
    private static BackendServer backend;

    @Before
    public void startBackend() throws IOException {
        if (backend == null) {
            // Port 0 lets the system choose a free port, which url() then reports.
            backend = new BackendServer(0, Paths.get("stubs/backend/users.json"));
        }
        // The property is set again before every test because a test may point it elsewhere;
        // LoginTest, for example, aims it at an unreachable port.
        System.setProperty(OnlineDoctorApi.BASE_URL_PROPERTY, backend.url());
        // Clearing the cached singleton makes the next getInstance build a new database, so one
        // test's history rows do not carry over into the next test.
        CallingHistoryDatabase.instance = null;
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_CONTACTS);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the condition holds, while the network calls go on.
     */
    static void waitFor(BooleanSupplier condition) {
        // Ten-second limit; past it the wait fails with an AssertionError instead of hanging the
        // run.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            // Idling runs work posted to the main thread, such as results handed back from network
            // threads. The short sleep lets those threads make progress between checks.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle, so work queued by the step that made the condition true also runs before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static LoginActivity typeAndLogin(String username) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText(username);
        // The click starts the login, and its network calls finish later; callers use waitFor to
        // see the outcome.
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /**
     * Logs in through LoginActivity and gives the activity it started.
     */
    static Intent login(String username) {
        LoginActivity login = typeAndLogin(username);
        // peek leaves the intent queued, so waiting does not consume it; getNextStartedActivity
        // then removes it and returns it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    static Dialog waitForDialog(int viewId) {
        // The dialog must be showing and contain the given view, so an older dialog with another
        // layout cannot end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(viewId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Measures and lays out the activity's views, so that lists have their rows.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A fixed 1080x1920 size lets each RecyclerView create its visible rows, so getChildAt
        // finds them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String startedClass(Activity activity) {
        // This consumes the next started intent, so two calls in a row check two successive
        // starts.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent.getComponent().getClassName();
    }
}
