/*
 * Checks the trial-lesson application list across its four tabs, cancelling an unreplied
 * application and opening one application's detail. Before each test, one extra unreplied trial
 * for user 1 is added to the seeded data. The test then logs in and opens TryCourseActivity.
 * page() finds a tab's fragment in the activity's fragment manager and waits until its list has a
 * bound row. The tests read rows through row().
 */
package com.example.administrator.learningdrops.act.trial;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.AuditionApplyDetailActivity;
import com.example.administrator.learningdrops.act.course.TryCourseActivity;
import com.example.administrator.learningdrops.act.course.frg.TryCourseAllFragment;
import com.example.administrator.learningdrops.act.course.frg.TryCourseAnswerFragment;
import com.example.administrator.learningdrops.act.course.frg.TryCourseCompleteFragment;
import com.example.administrator.learningdrops.act.course.frg.TryCourseRepliesFragment;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** TR-1 … TR-3 and UR-3: my trial-lesson applications by state, cancelling one, viewing one. */
@RunWith(ScreenRunner.class)
public class TrialJobsTest {
    /**
     * Opened fresh in fresh() before every test. page() searches its fragments.
     */
    private TryCourseActivity a;

    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        // Adds trial 3 with status 0, so the all tab holds 3 entries and the unreplied tab holds
        // exactly 1.
        seed(db -> db.getAsJsonArray("trials").add(JsonParser.parseString("{tryId:3,tryNum:'T20240101003',userId:1,courseId:1,"
                + "fullName:'小明',phone:'13800000001',tryDesc:'想试一节美术课',status:0,auditMag:'',applyTime:-1}")));
        login(1);
        a = open(TryCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), TryCourseActivity.class));
    }

    /**
     * Scans the attached fragments for the first instance of the tab class. It waits until the
     * first row has a txv_state view, meaning it is bound, not an empty placeholder view. If no
     * such fragment is attached, it fails with an AssertionError naming the class.
     */
    RecyclerView page(Class<?> tab) throws InterruptedException {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                RecyclerView rv = f.getView().findViewById(R.id.recycler_view_audition);
                waitFor(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.txv_state) != null);
                return rv;
            }
        }
        throw new AssertionError(tab.getName());
    }

    /**
     * row indexes the RecyclerView's laid-out children, not adapter positions. This matches only
     * while the list is unscrolled.
     */
    static String row(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void TR1_myTrialApplicationsByState() throws Exception {
        assertEquals("我的试听", text(a, R.id.txv_inc_head_center_title));
        TabLayout tabs = a.findViewById(R.id.tab_layout_try_course);
        assertEquals(4, tabs.getTabCount());
        assertEquals("未回复", tabs.getTabAt(1).getText().toString());
        RecyclerView all = page(TryCourseAllFragment.class);
        // The count is polled because the list may first show fewer items than the final 3.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        assertEquals("申请编号：T20240101003", row(all, 0, R.id.txv_apply_no));
        assertEquals("未回复", row(all, 0, R.id.txv_state));
        // Only an unreplied application offers cancel; the replied row below hides it.
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.txv_cancel_apply).getVisibility());
        RecyclerView replied = page(TryCourseRepliesFragment.class);
        assertEquals(1, replied.getAdapter().getItemCount());
        assertEquals("已回复", row(replied, 0, R.id.txv_state));
        assertEquals(View.GONE, replied.getChildAt(0).findViewById(R.id.txv_cancel_apply).getVisibility());
    }

    @Test
    public void UR3_completedTabListsCompletedTrials() throws Exception {
        assertEquals("已完成", ((TabLayout) a.findViewById(R.id.tab_layout_try_course)).getTabAt(3).getText().toString());
        RecyclerView done = page(TryCourseCompleteFragment.class);
        assertEquals(1, done.getAdapter().getItemCount());
        assertEquals("申请编号：T20240101002", row(done, 0, R.id.txv_apply_no));
    }

    @Test
    public void TR2_cancelTrialApplication() throws Exception {
        RecyclerView open = page(TryCourseAnswerFragment.class);
        assertEquals(1, open.getAdapter().getItemCount());
        click(open.getChildAt(0).findViewById(R.id.txv_cancel_apply));
        // The snackbar action is found through the window's decor view, since the snackbar is not
        // part of the fragment's views.
        click(a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
        // Waits until the adapter reports view type -1 at position 0 after the cancel.
        waitFor(() -> open.getAdapter().getItemViewType(0) == -1);
        waitFor(() -> snackbars(a).contains("已取消申请"));
    }

    @Test
    public void TR3_viewTrialApplication() throws Exception {
        RecyclerView replied = page(TryCourseRepliesFragment.class);
        click(replied.getChildAt(0).findViewById(R.id.txv_see));
        Intent next = nextStarted();
        assertEquals(AuditionApplyDetailActivity.class.getName(), next.getComponent().getClassName());
        // The replied application has tryId 1, and that id is what the detail screen loads.
        assertEquals(1, args(next).getInt("tryId"));
        AuditionApplyDetailActivity d = open(AuditionApplyDetailActivity.class, next);
        // A non-empty reply means the detail load finished before the field checks.
        waitFor(() -> !text(d, R.id.txv_reply).isEmpty());
        assertEquals("已回复", text(d, R.id.txv_state));
        assertEquals("钢琴一对一", text(d, R.id.txv_curriculum_name));
        assertEquals("已安排周六上午 10 点试听", text(d, R.id.txv_reply));
        assertEquals("想试听一节钢琴课", text(d, R.id.txv_apply_content));
    }
}
