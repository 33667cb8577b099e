/*
 * Checks the my-reviews screen for user 1 after seeding. Its tab layout holds two fragments, each
 * with its own RecyclerView: one row for an order still to review and one row already reviewed.
 * page() finds a tab's list by the fragment's class, and both lists fill asynchronously, so the
 * test waits for a bound row in each before asserting. Tapping the review link must start
 * OrderEvaluateActivity for order 1, and tapping the reviewed row must start OrderDetailActivity
 * for order 2.
 */
package com.example.administrator.learningdrops.act.evaluate;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.evaluate.frg.AlreadyEvaluateFragment;
import com.example.administrator.learningdrops.act.evaluate.frg.WaitEvaluateFragment;
import com.example.administrator.learningdrops.act.order.OrderDetailActivity;
import com.example.administrator.learningdrops.act.order.OrderEvaluateActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** EV-1: my reviews, to write and written. */
@RunWith(ScreenRunner.class)
public class EvaluateJobsTest {
    /**
     * Runs once before all tests in the class rather than before each one, so every test shares
     * one backend.
     */
    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    /**
     * Scans the fragments attached to the activity and returns the list view of the first fragment
     * that is an instance of tab. The fragment's view must already exist, which setup guarantees.
     * If no such tab exists, an AssertionError naming the class is thrown, so the test fails with
     * that name instead of a null pointer.
     */
    static RecyclerView page(MyEvaluateActivity a, Class<?> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recycler_view_evaluate);
        }
        throw new AssertionError(tab.getName());
    }

    @Test
    public void EV1_myReviewsToWriteAndWritten() throws Exception {
        seed(null);
        login(1);
        MyEvaluateActivity a = open(MyEvaluateActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyEvaluateActivity.class));
        TabLayout tabs = a.findViewById(R.id.tab_layout_my_evaluate);
        assertEquals("待评价", tabs.getTabAt(0).getText().toString());
        RecyclerView wait = page(a, WaitEvaluateFragment.class), done = page(a, AlreadyEvaluateFragment.class);
        // A row counts as bound only once it has a state view; child count alone could pass before
        // the row is filled.
        waitFor(() -> wait.getChildCount() == 1 && wait.getChildAt(0).findViewById(R.id.txv_state) != null);
        waitFor(() -> done.getChildCount() == 1 && done.getChildAt(0).findViewById(R.id.txv_state) != null);
        View row = wait.getChildAt(0);
        assertEquals("订单号：202401010000000001", ((TextView) row.findViewById(R.id.txv_order_no)).getText().toString());
        assertEquals("未评价", ((TextView) row.findViewById(R.id.txv_state)).getText().toString());
        // The already-reviewed row hides its review link, so only the waiting row can start the
        // evaluate screen.
        assertEquals(View.GONE, done.getChildAt(0).findViewById(R.id.txv_to_evaluate).getVisibility());
        click(row.findViewById(R.id.txv_to_evaluate));
        Intent next = nextStarted();
        assertEquals(OrderEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, args(next).getInt("orderId"));
        // The reviewed row is opened through its centre area, which leads to the order's detail
        // rather than to a new review.
        click(done.getChildAt(0).findViewById(R.id.rel_center));
        next = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, args(next).getInt("orderId"));
    }
}
