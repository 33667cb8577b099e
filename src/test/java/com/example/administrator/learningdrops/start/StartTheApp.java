/*
 * Walks through a first launch and a later launch against a local BackendServer and prints what
 * the screens show, without any assertions. It points api.host at the backend, grants location,
 * pages through the three guide pages, taps start, and builds IndexActivity from the intent
 * StartActivity sent. It then prints the index screen's texts, saves a PNG of it, launches
 * StartActivity again, and advances the clock one second at a time until another activity is
 * started. texts and collect walk the view tree for visible text, while idle mixes looper runs
 * with real sleeps.
 */
package com.example.administrator.learningdrops.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.start.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start (README): the backend stand-in, the launcher as a first launch, the three guide pages, the index screen
 * with the stand-in's data (its visible texts printed, a PNG saved), then a later launch with the advert countdown.
 * Not a test of its own: run it with {@code mvn -B -q test -Dtest=StartTheApp}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTheApp {

    @Test
    public void start() throws Exception {
        // The property is set before the first activity is built, so every request goes to the
        // local backend.
        System.setProperty("api.host", BackendServer.start(0));
        // The user allows the location asked for at the start: the lists near the user wait for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager guide = start.findViewById(R.id.view_pager_start);
        for (int page = 0; page < 3; page++) {
            // Passing false skips the page animation, so each page is current at once.
            guide.setCurrentItem(page, false);
            // 300 ms lets the page lay out and load before its texts are read.
            idle(300);
            System.out.println("guide page " + (page + 1) + ": " + texts(start.getWindow().getDecorView()));
        }
        start.findViewById(R.id.imb_start_app).performClick();
        // Robolectric only records the intent StartActivity started, so the test builds the index
        // screen from that intent itself.
        Activity index = open(shadowOf(start).getNextStartedActivity());
        idle(3000);
        String shown = texts(index.getWindow().getDecorView());
        System.out.println("index screen: " + shown);
        System.out.println("saved " + save(index, "target/start/index.png"));

        // This activity is built in the same run as the first, so whatever the first launch stored
        // makes this one a later launch.
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        idle(1000);
        System.out.println("later launch: " + texts(later.getWindow().getDecorView()));
        String opened = null;
        // The loop takes at most six one-second steps and stops as soon as an activity with a
        // component has been started.
        for (int second = 0; second < 6 && opened == null; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // Drains every intent started so far: intents without a component are skipped, and the
            // last one that has a component wins.
            for (Intent next; (next = shadowOf(later).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    opened = next.getComponent().getShortClassName();
                }
            }
        }
        System.out.println("after the countdown: " + opened);
        BackendServer.stop();
    }

    /**
     * Always builds IndexActivity, whatever the intent targets; the intent only becomes that
     * activity's getIntent.
     */
    private static Activity open(Intent intent) {
        return Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
    }

    /** Lets the stand-in answer: Volley works on its own threads and delivers on the main looper. */
    private static void idle(long millis) throws InterruptedException {
        // The loop runs at least once even for 0 ms, and each pass idles the main looper and then
        // sleeps 20 ms so that other threads can post their results.
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Hidden views and views with no visible rectangle are skipped together with their whole
        // subtree, so off-screen guide pages add nothing.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Texts are joined with " | ", and no separator goes before the first one.
            out.append(out.length() > 0 ? " | " : "").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static File save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view's laid-out size sets the bitmap size, which is about 720 by 1280 pixels
        // with the w360dp-h640dp-xhdpi config.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(path);
        // Creates target/start when it is missing; the false that mkdirs returns when the folder
        // already exists is ignored.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}
