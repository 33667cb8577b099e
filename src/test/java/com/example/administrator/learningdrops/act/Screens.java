/*
 * Test helpers shared by the Robolectric screen tests. backend() and seed() reset the server
 * state, the app's broadcast manager, pending Volley requests and the AppManager stack before a
 * test, and ScreenRunner cancels requests again after it. open() builds an activity from an Intent
 * shaped like the app's own. The main looper does not run posted work by itself, so every helper
 * that expects work to be done calls idle() or waitFor(), which alternates idling and sleeping
 * until a condition holds. The read helpers walk the view tree, toasts, snackbars, fragments and
 * started intents.
 */
package com.example.administrator.learningdrops.act;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.data.ApiUrls;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.runners.model.InitializationError;
import org.robolectric.DefaultTestLifecycle;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.TestLifecycle;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Shared steps of the screen tests: the backend stand-in, a stored login, opening a screen the way
 * its caller does, waiting for the answer and reading what shows.
 */
public final class Screens {
    /**
     * Address returned by BackendServer.start. seed() republishes it as the api.host property, and
     * AgencyDetailJobsTest builds its expected QR link from it.
     */
    public static String backend;
    /** Stands for the screen a tested screen was opened from, so going back closes it as in the app. */
    private static Activity below;

    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("api.host", backend);
    }

    /**
     * Screens of earlier tests stay alive: their receivers go with a fresh broadcast manager and
     * their unanswered requests are cancelled, so that nothing of theirs runs in this test.
     */
    private static void forgetEarlierScreens() throws Exception {
        // Clearing the static singleton field makes the next LocalBroadcastManager.getInstance
        // build an empty manager, so receivers registered by earlier screens get no more
        // broadcasts.
        Field f = LocalBroadcastManager.class.getDeclaredField("mInstance");
        f.setAccessible(true);
        f.set(null, null);
        cancelRequests();
    }

    private static void cancelRequests() throws Exception {
        Field f = RequestManager.class.getDeclaredField("requestQueue");
        f.setAccessible(true);
        ((RequestQueue) f.get(RequestManager.getInstance(app()))).cancelAll(request -> true);
    }

    /**
     * Robolectric's runner that also cancels a test's unanswered requests when it ends: an answer
     * arriving later would otherwise reach a screen of that test while the next one sets up.
     */
    public static class ScreenRunner extends RobolectricTestRunner {
        public ScreenRunner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Class<? extends TestLifecycle> getTestLifecycleClass() {
            return CancelRequestsAfterTest.class;
        }
    }

    public static class CancelRequestsAfterTest extends DefaultTestLifecycle {
        @Override
        public void afterTest(Method method) {
            try {
                cancelRequests();
            } catch (Exception e) {
                // A reflection failure is rethrown unchecked so it surfaces as a test error
                // instead of being swallowed.
                throw new IllegalStateException(e);
            }
        }
    }

    /** The stand-in in its seeded state, a fresh activity stack with a screen below, location allowed. */
    public static void backend() throws Exception {
        // The server is started and reset before earlier screens are forgotten. AppManager's
        // singleton is then cleared reflectively, so getInstance builds a fresh stack that holds
        // only the bare activity pushed below.
        startBackend();
        BackendServer.reset();
        forgetEarlierScreens();
        Field f = AppManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // get() without setup() returns an activity that has run no lifecycle step, which is
        // enough for it to sit on the stack.
        below = Robolectric.buildActivity(Activity.class).get();
        AppManager.getInstance().push(below);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Fresh seed state, optionally edited (the edit lasts until the next call). */
    public static void seed(Consumer<JsonObject> edit) throws Exception {
        // The property is set only around the BackendServer.reset call below, so a value left by
        // an interrupted earlier call is dropped first.
        System.clearProperty("backend.seed");
        if (edit != null) {
            // The edit is applied to a parsed copy of stubs/server/seed.json and written to a temp
            // file deleted when the JVM exits; the file in stubs is never changed.
            JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            edit.accept(db);
            File f = File.createTempFile("seed", ".json");
            f.deleteOnExit();
            Files.write(f.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));
            System.setProperty("backend.seed", f.getPath());
        }
        BackendServer.reset();
        // The property is removed right after the reset and api.host is set again, so only this
        // one reset sees the edited path.
        System.clearProperty("backend.seed");
        System.setProperty("api.host", backend);
        forgetEarlierScreens();
        // Earlier screens' receivers and requests are dropped before AppManager finishes every
        // activity it tracks.
        AppManager.getInstance().finishAllActivities();
    }

    public static JsonObject item(JsonObject db, String list, String key, int id) {
        // Linear scan of the named array for the first object whose key field equals id, e.g.
        // item(db, "agencies", "agencyId", 1). An entry without that key throws a
        // NullPointerException, and no match throws IllegalArgumentException naming the list and
        // id.
        for (int i = 0; i < db.getAsJsonArray(list).size(); i++) {
            JsonObject o = db.getAsJsonArray(list).get(i).getAsJsonObject();
            if (o.get(key).getAsInt() == id) {
                return o;
            }
        }
        throw new IllegalArgumentException(list + " " + id);
    }

    /** Sets up backend state directly, as another client would. */
    public static JSONObject post(int apiId, JSONObject body) throws Exception {
        // setDoOutput with no method set makes HttpURLConnection send a POST to the path ApiUrls
        // gives for the api id.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiUrls.getApiPath(apiId)).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws IOException on an error status, so a failing setup call fails the
        // test. The "\\A" delimiter makes next() return the whole body as one token.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            return new JSONObject(s.useDelimiter("\\A").next());
        }
    }

    public static void login(int userId) {
        // Stores only the user id, through BroadcastHelper, under the same key name the
        // three-argument login uses.
        BroadcastHelper.putInt2(app(), BundleKeys.getKeyName(4), userId);
    }

    /** Stores what LoginHelper stores after a login. */
    public static void login(int userId, int roleType, String phone) {
        // commit() writes synchronously, so the login is in place before the next screen reads it.
        PreferenceManager.getDefaultSharedPreferences(app()).edit()
                .putInt(BundleKeys.getKeyName(4), userId).putInt(BundleKeys.getKeyName(6), roleType)
                .putString(BundleKeys.getKeyName(5), phone).commit();
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static Bundle bundle(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    /** The Intent a caller builds for a fragment host (ModuleFragmentActivity). */
    public static Intent host(Class<?> activity, Class<?> fragment, Bundle args) {
        Intent intent = new Intent(app(), activity);
        // A null fragment leaves the fragment extra out entirely; args are always put, even when
        // null.
        if (fragment != null) {
            intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        }
        return intent.putExtra(BundleKeys.getKeyName(0), args);
    }

    public static <T extends Activity> T open(Class<T> activity, Class<?> fragment, Bundle args) {
        return open(activity, host(activity, fragment, args));
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        // setup() drives the activity through create, start, resume and visible, and the idle
        // afterwards runs what those steps posted. Answers from Volley threads may still be
        // pending and need waitFor.
        T a = Robolectric.buildActivity(activity, intent).setup().get();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (Volley answers on its own threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 10 seconds of wall time. Each round idles the main looper to deliver
        // posted answers, then sleeps 20 ms so network threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        // The final check calls the condition directly, so a condition still throwing at the
        // deadline fails with its own exception instead of this message.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** A view the condition reads may not be there yet: that counts as not yet. */
    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** A click, then an idle so that ButterKnife's debounce lets the next click through. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    public static void clickItem(RecyclerView list, int position) {
        // Measures at 1080 px wide and up to 4000 px high, then lays out, so the RecyclerView
        // binds its rows. A row that does not fit gets no view holder, and the click throws a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Pulls a refresh layout down (refresh) or up (load more); the listener runs at once, the answer comes later. */
    public static void pull(View layout, boolean down) {
        long t = SystemClock.uptimeMillis();
        // Example: at density 2 each step is 80 px, so a pull down moves from the centre to 640 px
        // below it in eight moves before lifting. Every event carries the same time t.
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f, d = down ? 1 : -1;
        float step = 40 * layout.getResources().getDisplayMetrics().density;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + d * i * step, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + d * 8 * step, 0));
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        // A list row's view is missing until its page arrives; waitFor keeps asking meanwhile.
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** Whether a shown TextView under root has this text (after a layout pass, which the paused looper does not run by itself). */
    public static boolean shows(View root, String text) {
        View top = root.getRootView();
        // A window that has not been laid out reports 0, in which case 1080 by 1920 is used.
        int w = top.getWidth() > 0 ? top.getWidth() : 1080, h = top.getHeight() > 0 ? top.getHeight() : 1920;
        top.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        top.layout(0, 0, w, h);
        // NO_ID matches every id. Only TextViews and their subclasses are tested, isShown also
        // requires every ancestor to be visible, and contains lets "500" match "500.0".
        for (View view : views(root, View.NO_ID, TextView.class)) {
            if (view.isShown() && ((TextView) view).getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    /** Texts of the snackbars currently attached under the activity's window. */
    public static List<String> snackbars(Activity activity) {
        // Idles first, so work already posted to the main looper has run before the tree is read.
        idle();
        List<String> out = new ArrayList<>();
        for (View view : views(activity.getWindow().getDecorView(), R.id.snackbar_text)) {
            out.add(((TextView) view).getText().toString());
        }
        return out;
    }

    /** Text of the newest snackbar; the clock moves on a little so that one replacing another gets shown. */
    public static String snackbar(Activity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ArrayList<View> found = views(activity.getWindow().getDecorView(), R.id.snackbar_text);
        // The last snackbar text found in traversal order is taken as the newest; null when none
        // is attached.
        return found.isEmpty() ? null : ((TextView) found.get(found.size() - 1)).getText().toString();
    }

    public static void clickSnackbarAction(Activity activity) {
        // Called for its clock advance, so the clicked action belongs to the snackbar now shown;
        // with no action present, get throws IndexOutOfBoundsException.
        snackbar(activity);
        ArrayList<View> found = views(activity.getWindow().getDecorView(), R.id.snackbar_action);
        click(found.get(found.size() - 1));
    }

    /** All views with this id under root, in layout order (e.g. one per list row). */
    public static ArrayList<View> views(View root, int id) {
        return views(root, id, View.class);
    }

    private static ArrayList<View> views(View root, int id, Class<? extends View> type) {
        ArrayList<View> found = new ArrayList<>();
        collect(root, id, type, found);
        return found;
    }

    private static void collect(View view, int id, Class<? extends View> type, ArrayList<View> found) {
        // Pre-order depth-first walk: a parent is added before its children, which gives the
        // layout order views() promises.
        if ((id == View.NO_ID || view.getId() == id) && type.isInstance(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, type, found);
            }
        }
    }

    /** The fragment shown in a host's content frame. */
    public static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_frg_content);
    }

    /** The fragment of that class among the activity's fragments (pager pages included). */
    public static Fragment fragment(FragmentActivity activity, Class<?> cls) {
        // getFragments lists only fragments added to this manager, so their child fragments are
        // not searched. The first match wins, and null means none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** The page of IndexActivity's pager at that position. */
    public static Fragment page(FragmentActivity activity, int position) {
        // The tag has the form FragmentPagerAdapter gives its pages, built from the pager's view
        // id and the position.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_index + ":" + position);
    }

    public static Intent next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call returns the next
        // one, or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the screen opens another activity and returns its Intent. */
    public static Intent started(Activity activity) throws InterruptedException {
        // peek leaves the intent in place for next() to take.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    public static Bundle args(Intent intent) {
        return intent.getBundleExtra(BundleKeys.getKeyName(0));
    }

    public static String fragmentOf(Intent intent) {
        return intent.getStringExtra(BundleKeys.getKeyName(1));
    }

    /** Reads back the text encoded in the QR image shown by the view. */
    public static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // getPixels with stride w fills the array row by row in ARGB, the layout
        // RGBLuminanceSource reads. decode throws when no QR code is found.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    private Screens() {
    }
}
