package com.example.administrator.learningdrops.act.my;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.data.ApiUrls;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.manager.AppManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Shared steps of the screen tests: the backend stand-in, a stored login, opening a screen the way
 * its caller does, and waiting for the answer.
 */
public final class Screens {
    private static String backend;
    /** Stands for the screen a tested screen was opened from, so going back closes it as in the app. */
    private static Activity below;

    public static void backend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
        }
        System.setProperty("api.host", backend);
        BackendServer.reset();
        below = Robolectric.buildActivity(Activity.class).get();
        AppManager.getInstance().push(below);
    }

    /** Stores what LoginHelper stores after a login. */
    public static void login(int userId, int roleType, String phone) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(BundleKeys.getKeyName(4), userId).putInt(BundleKeys.getKeyName(6), roleType)
                .putString(BundleKeys.getKeyName(5), phone).commit();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The Intent a caller builds for a fragment host (ModuleFragmentActivity). */
    public static Intent host(Class<?> activity, Class<?> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activity);
        if (fragment != null) {
            intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        }
        return intent.putExtra(BundleKeys.getKeyName(0), args);
    }

    public static <T extends Activity> T open(Class<T> activity, Class<?> fragment, Bundle args) {
        return open(activity, host(activity, fragment, args));
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        T a = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return a;
    }

    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_frg_content);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        // A list row's view is missing until its page arrives; waitFor keeps asking meanwhile.
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    public static void clickSnackbarAction(Activity activity) {
        snackbar(activity);
        ArrayList<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.snackbar_action, found);
        click(found.get(found.size() - 1));
    }

    /** Text of the newest snackbar; the clock moves on a little so that one replacing another gets shown. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ArrayList<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), R.id.snackbar_text, found);
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    /** All views with this id under root, in layout order (e.g. one per list row). */
    public static ArrayList<View> views(View root, int id) {
        ArrayList<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    /** The fragment of that class among the activity's fragments (pager pages included). */
    public static Fragment fragment(FragmentActivity activity, Class<?> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    private static void collect(View view, int id, ArrayList<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the screen opens another activity and returns its Intent. */
    public static Intent started(Activity activity) throws InterruptedException {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    public static Bundle args(Intent intent) {
        return intent.getBundleExtra(BundleKeys.getKeyName(0));
    }

    /** Sets up backend state directly, as another client would. */
    public static JSONObject post(int apiId, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.getApiPath(apiId)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }
}
