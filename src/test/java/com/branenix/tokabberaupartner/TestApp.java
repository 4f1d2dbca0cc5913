package com.branenix.tokabberaupartner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.branenix.tokabberaupartner.act.MainActivity;
import com.branenix.tokabberaupartner.helper.PrefManager;
import com.branenix.tokabberaupartner.helper.utility.ConstantsExtras;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the stub backend from stubs/ (started once per test JVM on a free port,
 * with server.url set before any app class reads it), sign-in as stored tokens, and waits for
 * the answers that Volley delivers on the main looper.
 */
public final class TestApp {

    /** The stub, loaded once for the whole JVM whatever Robolectric sandbox asks for it. */
    private static Class<?> stub() throws Exception {
        return Class.forName("StubServer", true, ClassLoader.getSystemClassLoader());
    }

    /** Starts the stub once, puts its data back as seeded and signs its partner user in. */
    public static void setUp() throws Exception {
        synchronized (System.getProperties()) {
            if (System.getProperty("server.url") == null) {
                int port;
                try (ServerSocket socket = new ServerSocket(0)) {
                    port = socket.getLocalPort();
                }
                stub().getMethod("start", int.class).invoke(null, port);
                System.setProperty("server.url", "http://127.0.0.1:" + port + "/");
            }
        }
        stub().getMethod("seed").invoke(null);
        signIn(stubToken("USER_TOKEN"), stubToken("BEARER_TOKEN"));
    }

    /** One of the seeded partner's tokens: USER_TOKEN or BEARER_TOKEN. */
    public static String stubToken(String name) throws Exception {
        return (String) stub().getField(name).get(null);
    }

    /** Stores the tokens as the sign-in service would; empty tokens sign the user out. */
    public static PrefManager signIn(String userToken, String bearerToken) {
        preferences().putString(PrefManager.KEY_USER_TOKEN, userToken)
                .putString(PrefManager.KEY_BEARER_TOKEN, bearerToken).commit();
        return new PrefManager(RuntimeEnvironment.getApplication());
    }

    public static android.content.SharedPreferences.Editor preferences() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(PrefManager.PREF_NAME, Context.MODE_PRIVATE).edit();
    }

    /** Starts the app as its launcher does, with the screen (fragment class) given, if any. */
    public static MainActivity start(Class<?> screen, Intent intent) {
        return controller(screen, intent).setup().get();
    }

    /** The launcher's activity for the screen given, if any, not yet created. */
    public static ActivityController<MainActivity> controller(Class<?> screen, Intent intent) {
        if (screen != null) intent.putExtra(ConstantsExtras.EXTRA_SELECTED_FRAGMENT, screen.getName());
        return Robolectric.buildActivity(
                MainActivity.class, intent.setClass(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Starts the screen and stops it at once, before any answer can come, as a user who leaves
     * it while it loads; then comes back to it.
     */
    public static MainActivity leaveWhileLoadingAndReturn(Class<?> screen, Intent intent) {
        ActivityController<MainActivity> controller = controller(screen, intent).create().start().stop();
        return controller.restart().resume().visible().get();
    }

    /** Lays the window out on a tall screen, so every row of a list gets a view. */
    public static void layOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 3000);
    }

    /** The texts the screen shows, one line each, in the order of its views. */
    public static List<String> texts(Activity activity) {
        layOut(activity);
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add((view instanceof Checkable && ((Checkable) view).isChecked() ? "[x] " : "")
                    + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.nanoTime() > end) throw new AssertionError("timed out waiting for the screen");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
