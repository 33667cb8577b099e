/*
 * Covers the launch screen's two paths: the three-page guide on first launch, and a counted-down
 * advert on later launches. Both end by opening the index. later() writes the launch flag before
 * building the activity, so onCreate takes the advert path. The advert tests advance the main
 * looper's clock with idleFor, so countdown ticks happen on demand instead of in real time.
 */
package com.example.administrator.learningdrops.act.start;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.util.BroadcastHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.time.Duration;

@RunWith(ScreenRunner.class)
public class StartActivityTest {

    @Before
    public void setUp() throws Exception {
        backend();
    }

    /**
     * The flag must be written before buildActivity, because StartActivity reads it while being
     * set up. Setting it afterwards would still show the guide.
     */
    private StartActivity later() {
        BroadcastHelper.putBoolean2(app(), BundleKeys.getKeyName(7), false);
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Returns the drawable resource the i-th indicator dot was created from, so focus can be
     * compared by resource id.
     */
    private static int dot(LinearLayout dots, int i) {
        return shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void ST1_firstLaunchShowsThreeGuidePagesThenTheIndex() {
        // No flag is written first, so this is the first-launch path.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ViewPager guide = start.findViewById(R.id.view_pager_start);
        LinearLayout dots = start.findViewById(R.id.lil_start_point);
        assertEquals(3, guide.getAdapter().getCount());
        assertEquals(View.VISIBLE, dots.getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.rel_advert).getVisibility());

        guide.setCurrentItem(1);
        // Idling runs the page-change callback that redraws the dots before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.shape_start_focus, dot(dots, 1));
        assertEquals(R.drawable.shape_start_normal, dot(dots, 0));
        guide.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dots.getVisibility());

        click(start.findViewById(R.id.imb_start_app));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        // Reading with a default of true and getting false proves the guide wrote the flag when
        // leaving.
        assertFalse(BroadcastHelper.getBoolean2(app(), BundleKeys.getKeyName(7), true));
    }

    @Test
    public void ST2_laterLaunchCountsDownTheAdvertThenOpensTheIndex() throws Exception {
        StartActivity start = later();
        assertEquals(View.VISIBLE, start.findViewById(R.id.rel_advert).getVisibility());
        // the stand-in's advert stays 3 s
        waitFor(() -> "跳过 3".equals(text(start, R.id.txv_advert_count_down)));
        // Advancing one second runs exactly one tick, taking the label from 3 to 2 while the index
        // is still not started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("跳过 2", text(start, R.id.txv_advert_count_down));
        assertNull(shadowOf(start).getNextStartedActivity());
        // The remaining 2 seconds plus 100 ms margin let the last tick fire and open the index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(IndexActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void ST2_tappingTheCountdownSkipsTheAdvert() throws Exception {
        StartActivity start = later();
        waitFor(() -> text(start, R.id.txv_advert_count_down).startsWith("跳过"));
        click(start.findViewById(R.id.txv_advert_count_down));
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
        // A skip opens the index with no arguments, unlike an advert tap.
        assertNull(args(next));
        // no second opening from a late tick
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void ST2_withoutAnAnswerTheCountdownStartsAtFive() throws Exception {
        // Port 1 on the loopback address refuses the advert request, so the countdown falls back
        // to 5 seconds. System.setProperty changes this value for the whole JVM.
        System.setProperty("api.host", "http://127.0.0.1:1");
        StartActivity start = later();
        waitFor(() -> "跳过 5".equals(text(start, R.id.txv_advert_count_down)));
        // 5 seconds plus 100 ms lets the fallback countdown finish and open the index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(IndexActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ST3_tappingTheAdvertOpensItsTarget() throws Exception {
        StartActivity start = later();
        waitFor(() -> "跳过 3".equals(text(start, R.id.txv_advert_count_down)));
        click(start.findViewById(R.id.imv_advert));
        Intent next = shadowOf(start).getNextStartedActivity();
        // the stand-in's advert has srcType 3: the courses tab
        assertEquals(3, args(next).getInt("srcType"));
        // The advert's intent is fed straight into IndexActivity. srcType 3 must select the pager
        // item at index 1.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
        assertEquals(1, ((ViewPager) index.findViewById(R.id.view_pager_index)).getCurrentItem());
    }
}
