package com.example.administrator.learningdrops.act.course;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.backend.BackendServer;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Shared steps of the detail-screen tests: backend, login, opening a host, waiting, reading what shows. */
public final class DetailTestSupport {
    public static String backend;

    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("api.host", backend);
    }

    /** Fresh seed state, optionally edited (the edit lasts until the next call). */
    public static void seed(Consumer<JsonObject> edit) throws Exception {
        System.clearProperty("backend.seed");
        if (edit != null) {
            JsonObject db = JsonParser.parseString(new String(Files.readAllBytes(new File("stubs/server/seed.json").toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            edit.accept(db);
            File f = File.createTempFile("seed", ".json");
            f.deleteOnExit();
            Files.write(f.toPath(), db.toString().getBytes(StandardCharsets.UTF_8));
            System.setProperty("backend.seed", f.getPath());
        }
        BackendServer.reset();
        System.clearProperty("backend.seed");
        System.setProperty("api.host", backend);
        AppManager.getInstance().finishAllActivities();
    }

    public static JsonObject item(JsonObject db, String list, String key, int id) {
        for (int i = 0; i < db.getAsJsonArray(list).size(); i++) {
            JsonObject o = db.getAsJsonArray(list).get(i).getAsJsonObject();
            if (o.get(key).getAsInt() == id) {
                return o;
            }
        }
        throw new IllegalArgumentException(list + " " + id);
    }

    public static void login(int userId) {
        BroadcastHelper.putInt2(RuntimeEnvironment.getApplication(), BundleKeys.getKeyName(4), userId);
    }

    public static Bundle bundle(String key, int value) {
        Bundle b = new Bundle();
        b.putInt(key, value);
        return b;
    }

    /** Opens a host activity as the app's callers do: fragment class under keyFragmentName, bundle under keyBundle. */
    public static <T extends FragmentActivity> T open(Class<T> host, Class<?> fragment, Bundle args) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        if (fragment != null) {
            intent.putExtra(BundleKeys.getKeyName(1), fragment.getName());
        }
        intent.putExtra(BundleKeys.getKeyName(0), args);
        return start(intent, host);
    }

    public static <T extends Activity> T start(Intent intent, Class<T> cls) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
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

    /** Clicks and lets ButterKnife's debounce reset. */
    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        // A list row's view is missing until its page arrives; waitFor keeps asking meanwhile.
        TextView view = activity.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Bundle args(Intent intent) {
        return intent.getBundleExtra(BundleKeys.getKeyName(0));
    }

    public static String fragmentOf(Intent intent) {
        return intent.getStringExtra(BundleKeys.getKeyName(1));
    }

    /** Texts of the snackbars currently attached under the activity's window. */
    public static List<String> snackbars(Activity activity) {
        idle();
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getId() == android.support.design.R.id.snackbar_text) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Reads back the text encoded in the QR image shown by the view. */
    public static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }

    private DetailTestSupport() {
    }
}
