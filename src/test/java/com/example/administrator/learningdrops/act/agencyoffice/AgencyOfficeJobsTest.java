/*
 * Exercises the agency back-office screens under Robolectric against a test backend: the agency
 * dashboard, orders for one day, the sales report, the customer list, shareholder dividends with
 * their filters, and the jump to an agency's public page. The backend starts once for the class.
 * Before every test, seeding, login and one stored int run in that order, so each test begins from
 * the same data and session. Screens open with argument bundles built around agencyId 1, and the
 * helpers block until lists hold real rows, so assertions never read an adapter that is still
 * empty or loading.
 */
package com.example.administrator.learningdrops.act.agencyoffice;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyABonusActivity;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.AgencyCustomerActivity;
import com.example.administrator.learningdrops.act.agency.AgencyOrderActivity;
import com.example.administrator.learningdrops.act.agency.AgencySaleReportActivity;
import com.example.administrator.learningdrops.act.agency.MyAgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderAlreadyFragment;
import com.example.administrator.learningdrops.act.agency.frg.AgencyOrderTotalFragment;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** AA-1 … AA-6: the agency back-office of user 3, shareholder of agencies 1 and 2. */
@RunWith(ScreenRunner.class)
public class AgencyOfficeJobsTest {
    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        // Seeding comes before login(3), so the session for user 3 is created against the data
        // this test will assert on, not data left behind by an earlier test.
        seed(null);
        login(3);
        // Stores the int 2 under the framework key BundleKeys.getKeyName(6) before any screen
        // opens, so screens that read it at startup see the value.
        BroadcastHelper.putInt2(RuntimeEnvironment.getApplication(), BundleKeys.getKeyName(6), 2);
    }

    /**
     * Opens the activity with no fragment class and the given bundle as its arguments, typed to
     * the requested activity class.
     */
    static <T extends Activity> T screen(Class<T> cls, Bundle args) {
        return open(cls, null, args);
    }

    /**
     * Always includes agencyId 1 plus one extra int; for example, agency("day", 0) gives
     * {agencyId: 1, day: 0}, the same arguments AA1 sees the dashboard send.
     */
    static Bundle agency(String key, int value) {
        Bundle b = bundle("agencyId", 1);
        b.putInt(key, value);
        return b;
    }

    static RecyclerView rows(View root, int id) throws InterruptedException {
        RecyclerView rv = root.findViewById(id);
        // Waits until at least one child is laid out and the first item's view type differs from
        // -1, so callers can use getChildAt(0) at once.
        waitFor(() -> rv.getChildCount() > 0 && rv.getAdapter().getItemViewType(0) != -1);
        return rv;
    }

    /**
     * Finds the order list inside the first added fragment that is an instance of the given page
     * class, waiting for its rows through rows().
     */
    static RecyclerView tab(AgencyOrderActivity a, Class<?> page) throws InterruptedException {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return rows(f.getView(), R.id.recycler_view_order);
        }
        // If no fragment of that class is currently added, fails with the class name so the
        // missing tab is visible in the test report.
        throw new AssertionError(page.getName());
    }

    /**
     * Casts straight to TextView, so an id that belongs to another kind of view fails with
     * ClassCastException instead of returning text.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Launches from a plain explicit Intent that carries no argument bundle, unlike screen().
     */
    MyAgencyActivity dashboard() {
        return open(MyAgencyActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyAgencyActivity.class));
    }

    @Test
    public void AA1_myAgenciesDashboard() throws Exception {
        MyAgencyActivity a = dashboard();
        RecyclerView list = rows(a.getWindow().getDecorView(), R.id.recycle_view_agency);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("彩虹艺术培训中心", text(first, R.id.txv_agency_name));
        assertEquals("3", text(first, R.id.txv_agency_customer_num));
        // For this first agency row, the "my customer" entry is hidden while the customer count is
        // shown.
        assertEquals(View.GONE, first.findViewById(R.id.rel_my_customer).getVisibility());
        click(first.findViewById(R.id.rel_today_order));
        // The tap must start AgencyOrderActivity with day 0 and agencyId 1, exactly the arguments
        // AA2 passes in directly.
        Intent next = nextStarted();
        assertEquals(AgencyOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, args(next).getInt("day"));
        assertEquals(1, args(next).getInt("agencyId"));
    }

    @Test
    public void AA2_agencyOrdersForToday() throws Exception {
        AgencyOrderActivity a = screen(AgencyOrderActivity.class, agency("day", 0));
        assertEquals("今日订单", text(a.getWindow().getDecorView(), R.id.txv_inc_head_center_title));
        // The "total" tab lists a single order for today, and its number is checked with the label
        // prefix the row shows.
        RecyclerView all = tab(a, AgencyOrderTotalFragment.class);
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals("订单号：202401010000000004", text(all.getChildAt(0), R.id.txv_order_no));
        ((android.support.design.widget.TabLayout) a.findViewById(R.id.tab_layout_order)).getTabAt(2).select();
        // Lets the selection settle so the fragment for tab index 2 is added before tab() searches
        // for it.
        idle();
        assertEquals(1, tab(a, AgencyOrderAlreadyFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void AA3_salesReportChart() throws Exception {
        AgencySaleReportActivity a = screen(AgencySaleReportActivity.class, bundle("agencyId", 1));
        RecyclerView days = rows(a.getWindow().getDecorView(), R.id.recycler_view_sale);
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals("交易报表", text(a.getWindow().getDecorView(), R.id.txv_inc_head_center_title));
        // Non-null chart data is enough to show the activity filled the line chart; the values
        // themselves are not checked.
        assertTrue(((com.github.mikephil.charting.charts.LineChart) a.findViewById(R.id.line_chart_sale)).getData() != null);
    }

    @Test
    public void AA4_agencyCustomers() throws Exception {
        Bundle b = agency("type", 1);
        // The value 3 matches the customer count shown for agency 1 on the dashboard in AA1.
        b.putInt("CustomerCount", 3);
        AgencyCustomerActivity a = screen(AgencyCustomerActivity.class, b);
        View root = a.getWindow().getDecorView();
        assertEquals("机构客户", text(root, R.id.txv_inc_head_center_title));
        assertEquals("3", text(root, R.id.txv_my_customer_count));
        // Waits on the list directly instead of using rows(), because it needs exactly three items
        // as well as a real first view type.
        waitFor(() -> ((RecyclerView) root.findViewById(R.id.recycler_view_customer)).getAdapter().getItemCount() == 3
                && ((RecyclerView) root.findViewById(R.id.recycler_view_customer)).getAdapter().getItemViewType(0) != -1);
    }

    @Test
    public void AA5_agencyDividendsSettledUnsettledAndFiltered() throws Exception {
        AgencyABonusActivity a = screen(AgencyABonusActivity.class, agency("dateType", 0));
        View root = a.getWindow().getDecorView();
        assertEquals("股东分红", text(root, R.id.txv_inc_head_center_title));
        RecyclerView list = rows(root, R.id.recycler_view_my_bonus);
        // With dateType 0 and no settled or unsettled filter chosen, two dividend rows are
        // expected.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        SmartRefreshLayout refresh = a.findViewById(R.id.refresh_layout_my_a_bonus);
        shows(refresh, "");
        pull(refresh, true);
        assertTrue(refresh.isRefreshing());
        // The refresh is allowed to finish before the filters are tapped, so later item counts are
        // not read while a reload is still running.
        waitFor(() -> !refresh.isRefreshing());
        click(a.findViewById(R.id.rel_un_settled));
        // Choosing unsettled leaves one row; choosing settled afterwards brings the count back to
        // two.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(a.findViewById(R.id.rel_settled));
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(a.findViewById(R.id.txv_right));
        // The filter dialog is found by a tag equal to its class name; if it were not added,
        // dialog would be null and getView() would throw.
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag(ScreenListDialogFragment.class.getName());
        RecyclerView items = dialog.getView().findViewById(R.id.recycler_view_screen_bill);
        waitFor(() -> items.getChildCount() == 5);
        // Picking the option at position 1 of the five changes the title to the 7-day label and
        // narrows the list to one row.
        click(items.getChildAt(1).findViewById(R.id.txv_screen));
        assertEquals("股东分红（7天）", text(root, R.id.txv_inc_head_center_title));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void AA6_openAgencysPublicPage() throws Exception {
        MyAgencyActivity a = dashboard();
        RecyclerView list = rows(a.getWindow().getDecorView(), R.id.recycle_view_agency);
        // The see-shop link on the first row must open AgencyActivity hosting AgencyDetailFragment
        // for agency 1.
        click(list.getChildAt(0).findViewById(R.id.txv_see_shop));
        Intent next = nextStarted();
        assertEquals(AgencyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AgencyDetailFragment.class.getName(), fragmentOf(next));
        assertEquals(1, args(next).getInt("agencyId"));
    }
}
