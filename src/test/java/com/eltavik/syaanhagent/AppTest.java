package com.eltavik.syaanhagent;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import com.dravemex.syannahlibrary.shared.AppRestClient;
import com.eltavik.syaanhagent.ui.activity.AgentLoginActivity;
import com.facebook.FacebookSdk;
import com.facebook.internal.FacebookInitProvider;

import androidx.core.content.FileProvider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.backend.BackendStandIn;

/**
 * Runs the app's screens under Robolectric against the backend stand-in, which starts before any
 * app class loads (the base URL is read once, from a system property).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static {
        BackendStandIn.start();
        // On a device an uncaught error ends the app's process only; Crashlytics hands such errors on
        // to this handler, and without one it would end the test JVM (AppsFlyer's background sender
        // can't initialise on a JVM).
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> System.err.println("uncaught in " + thread.getName() + ": " + error));
    }

    @Before
    public void resetBackend() throws Exception {
        BackendStandIn.reset();
        // A device has an id; the app sends it in every request header.
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        // Android starts the merged manifest's content providers before the app; Robolectric doesn't.
        if (!FacebookSdk.isInitialized()) Robolectric.setupContentProvider(FacebookInitProvider.class);
        deviceStorage();
    }

    /** Closes the test's windows, so that none of its screens draws again in the next test. */
    @After
    public void closeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) windows.removeView(root, true);
        }
    }

    /**
     * The device's storage: the app's external files lie inside external storage (Robolectric keeps
     * them apart), and FileProvider's roots are those of this test's folders (Robolectric gives each
     * test new ones, while FileProvider keeps the first roots it saw for the life of the process).
     */
    private static void deviceStorage() throws Exception {
        File appFiles = app().getExternalFilesDir(null);
        ShadowEnvironment.setExternalStorageDirectory(appFiles.getParentFile().getParentFile().getParentFile().toPath());
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, with its clock moving on, until the condition holds (answers of the
     * stand-in arrive on other threads).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until the screen has settled, as a user does before the next tap: every request the app
     * sent is answered and its answer handled.
     */
    protected static void waitForAnswers() {
        waitFor("the app's requests to be answered", () -> {
            if (requestsInFlight() > 0) return false;
            shadowOf(Looper.getMainLooper()).idle();
            return requestsInFlight() == 0;
        });
    }

    private static int requestsInFlight() {
        try {
            Field client = AppRestClient.class.getDeclaredField("okHttpClient");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
            return calls.runningCallsCount() + calls.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return launch(screen, new Intent(app(), screen));
    }

    /** The next screen the activity started, waiting for it. */
    protected static Intent nextScreen(Activity from) {
        Intent[] next = new Intent[1];
        waitFor("a started screen", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Signs in through the login screen as a user would; returns the screen the app opens next. */
    protected static Intent signIn(String email, String password) {
        AgentLoginActivity login = launch(AgentLoginActivity.class);
        ((EditText) login.findViewById(R.id.email_edit)).setText(email);
        ((EditText) login.findViewById(R.id.password_edit)).setText(password);
        login.findViewById(R.id.action_bottom_button).performClick();
        return nextScreen(login);
    }

    /**
     * Taps the button if the dialog the screen shows on top has it, as the agent closes what a
     * screen opens with before using it; whether it did.
     */
    protected static boolean tapOnTopDialog(Activity screen, int button) {
        Dialog top = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && shown.getOwnerActivity() == screen) top = shown;
        }
        if (top == null || top.findViewById(button) == null) return false;
        top.findViewById(button).performClick();
        return true;
    }

    /** Every visible text of the screen, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
