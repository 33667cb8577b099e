/*
 * Covers the member's coupon screens, logged in as user 1: the total and list, pull-to-refresh,
 * using a platform coupon, giving a coupon away, and claiming one in the coupon centre. Helpers
 * collect views by id from one pager page, returning an empty list while the page or its view is
 * not there yet, so waitFor can poll from the first frame. usable() pairs two id lists by row
 * index to reach the button of the first coupon that can still be used. Backend state is checked
 * afterwards by posting tag 38 and counting its dataList.
 */
package com.example.administrator.learningdrops.act.coupon;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.frg.CouponCenterFragment;
import com.example.administrator.learningdrops.act.coupon.frg.MyCouponFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(ScreenRunner.class)
public class CouponJobsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one starts with the backend ready and user 1 logged in.
        backend();
        login(1, 0, "13800000001");
    }

    static ArrayList<String> texts(ArrayList<View> views) {
        // Each view must be a TextView; the texts keep the order of the views given.
        ArrayList<String> texts = new ArrayList<>();
        for (View v : views) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    static CouponsActivity myCoupons() throws Exception {
        CouponsActivity a = open(CouponsActivity.class, (Class<?>) null, null);
        // My coupons is ready once two use buttons are shown, matching the two coupons user 1
        // holds.
        waitFor(() -> rows(a, MyCouponFragment.class, R.id.txv_immediate_use).size() == 2);
        return a;
    }

    static ArrayList<View> rows(CouponsActivity a, Class<?> page, int id) {
        // A page not yet created, or one without a view, gives an empty list instead of failing.
        View root = fragment(a, page) == null ? null : fragment(a, page).getView();
        return root == null ? new ArrayList<View>() : views(root, id);
    }

    /** The "use now" (or "give") button of the first coupon that can still be used. */
    static View usable(CouponsActivity a, int id) {
        ArrayList<View> use = rows(a, MyCouponFragment.class, R.id.txv_immediate_use);
        // Rows are matched by index, so both id lists must come from the same rows in the same
        // order; a disabled button marks a coupon that cannot be used.
        for (int i = 0; i < use.size(); i++) {
            if (use.get(i).isEnabled()) {
                return rows(a, MyCouponFragment.class, id).get(i);
            }
        }
        // Reached only when no use button is enabled.
        return null;
    }

    @Test
    public void CP1_myCouponsShowTheTotalAndTheList() throws Exception {
        CouponsActivity a = myCoupons();
        // The total shown is formatted with one decimal place and a currency sign.
        assertEquals("¥20.0", text(a, R.id.txv_coupon_total));
        assertTrue(texts(rows(a, MyCouponFragment.class, R.id.txv_due_date)).contains("已使用"));
        View page = fragment(a, MyCouponFragment.class).getView();
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh_layout);
        shows(refresh, "");
        pull(refresh, true);
        // Waiting for the refresh to end, then counting, shows that a refresh reloads the same two
        // coupons.
        waitFor(() -> !refresh.isRefreshing());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.recycler_view_coupon)).getAdapter().getItemCount());
        // A refused refresh (unknown member, non-zero code) ends the refresh too.
        login(99);
        pull(refresh, true);
        // The pull starts a refresh at once; the next wait proves the refused answer still stops
        // it.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }

    @Test
    public void CP2_useAPlatformCouponNowShowsTheActivitiesTab() throws Exception {
        CouponsActivity a = myCoupons();
        // A one-element array lets the anonymous receiver write the frgCode it saw; -1 stays there
        // if no broadcast arrives.
        final int[] tab = {-1};
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent i) {
                tab[0] = i.getIntExtra("frgCode", -1);
            }
        }, new IntentFilter(IndexActivity.class.getName()));
        click(usable(a, R.id.txv_immediate_use));
        // Using a platform coupon broadcasts to the index screen with frgCode 2 and closes the
        // coupon screen.
        assertEquals(2, tab[0]);
        assertTrue(a.isFinishing());
    }

    @Test
    public void CP3_giveACouponToAnotherMember() throws Exception {
        CouponsActivity coupons = myCoupons();
        click(usable(coupons, R.id.txv_want_send_people));
        // The give button starts another screen; opening OtherActivity with that intent shows the
        // give form for the same coupon.
        OtherActivity a = open(OtherActivity.class, next(coupons));
        type(a, R.id.edt_member_account, "13800000002");
        click(a, R.id.btn_confirm);
        waitFor(() -> "赠送成功".equals(toast()));
        // After the gift, member 2 holds exactly one coupon on the backend.
        assertEquals(1, post(38, new JSONObject().put("userId", 2)).getJSONArray("dataList").length());
    }

    @Test
    public void CP4_claimACouponInTheCouponCentre() throws Exception {
        CouponsActivity a = myCoupons();
        ((ViewPager) a.findViewById(R.id.view_pager_coupon)).setCurrentItem(1);
        RecyclerView list = fragment(a, CouponCenterFragment.class).getView().findViewById(R.id.recycler_view_coupon);
        // Waits for the four centre coupons and at least one laid-out row, since the adapter count
        // alone does not mean views exist.
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 0);
        // The first centre coupon is the one this member has not claimed yet.
        View claim = rows(a, CouponCenterFragment.class, R.id.txv_immediate_use).get(0);
        assertTrue(claim.isEnabled());
        click(claim);
        waitFor(() -> "领取成功".equals(toast()));
        // Advances the main looper by one second so the delayed refresh after claiming runs before
        // the buttons are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (View button : rows(a, CouponCenterFragment.class, R.id.txv_immediate_use)) {
            assertFalse(button.isEnabled());
        }
        // User 1 held two coupons before the claim, so three are expected afterwards.
        assertEquals(3, post(38, new JSONObject().put("userId", 1)).getJSONArray("dataList").length());
    }
}
