/*
 * Checks the member centre behind the index screen's My tab. myTab logs a user in, opens
 * IndexActivity, switches the bottom navigation to My and waits for the profile name; each test
 * then reads the page or taps an entry. The fields index and my are filled by myTab and read by
 * tap and rows, so every test calls myTab first. Most taps are checked only through the intent the
 * index screen started. Feedback is the exception and is carried on into OtherActivity.
 */
package com.example.administrator.learningdrops.act.my;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.AccountBalanceActivity;
import com.example.administrator.learningdrops.act.agency.MyAgencyActivity;
import com.example.administrator.learningdrops.act.collect.MyCollectionActivity;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.index.frg.IndexMyFragment;
import com.example.administrator.learningdrops.act.order.OrderActivity;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.setup.SetUpActivity;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.data.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;

@RunWith(ScreenRunner.class)
public class MyTabJobsTest {
    /**
     * The screen and member-centre root view of the current test, filled in by myTab.
     */
    private IndexActivity index;
    private View my;

    @Before
    public void setUp() throws Exception {
        backend();
    }

    /** Logs in, opens the index screen and taps the [My] tab; waits for the member centre. */
    private void myTab(int userId, int roleType, String name) throws Exception {
        // The login phone is built from the id, so user 1 logs in as 13800000001.
        login(userId, roleType, "1380000000" + userId);
        index = open(IndexActivity.class, (Class<?>) null, null);
        ((BottomNavigationView) index.findViewById(R.id.btn_navigation_view_index)).setSelectedItemId(R.id.item_index_my);
        my = fragment(index, IndexMyFragment.class).getView();
        // The profile name loads asynchronously, so seeing the expected name is the sign that this
        // user's page is ready.
        waitFor(() -> name.equals(((TextView) my.findViewById(R.id.txv_name)).getText().toString()));
    }

    private Intent tap(int id) {
        // Clicks a member-centre view and returns the next intent started from the index screen,
        // which hosts the fragment.
        click(my.findViewById(id));
        return next(index);
    }

    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** The member-function rows, by their text. */
    private ArrayList<String> rows() {
        ArrayList<String> rows = new ArrayList<>();
        // Collects the txv_name text of each row of recycler_view_my in list order. MY7 reads the
        // views the same way, so indexes in the two lists match.
        for (View row : views(my.findViewById(R.id.recycler_view_my), R.id.txv_name)) {
            rows.add(((TextView) row).getText().toString());
        }
        return rows;
    }

    @Test
    public void MY1_memberCentreOverview() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        assertEquals("0", ((TextView) my.findViewById(R.id.txv_curriculum_collection_count)).getText().toString());
        assertFalse(my.findViewById(R.id.imv_identity_icon).isSelected());
        ArrayList<View> badges = views(my.findViewById(R.id.recycler_order_option), R.id.txv_badge);
        // Of the three order-state badges, the first is hidden for this user and the next two show
        // 1 and 2.
        assertEquals(View.GONE, badges.get(0).getVisibility());
        assertEquals("1", ((TextView) badges.get(1)).getText().toString());
        assertEquals("2", ((TextView) badges.get(2)).getText().toString());
        assertEquals(Integer.valueOf(0), UserSession.getUserRole(index));
        // A role-0 member gets no agency row, whereas MY7 shows that the row appears for role 1.
        assertFalse(rows().contains("我的机构"));
    }

    @Test
    public void MY2_openOrdersByState() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        Intent all = tap(R.id.rel_my_order);
        assertEquals(OrderActivity.class.getName(), opened(all));
        // The all-orders entry opens OrderActivity with state 0, while the second order-option row
        // opens it with state 2.
        assertEquals(0, args(all).getInt("state", -1));
        // The parent is clicked because txv_name is only the label inside the clickable row.
        click((View) views(my.findViewById(R.id.recycler_order_option), R.id.txv_name).get(1).getParent());
        assertEquals(2, args(next(index)).getInt("state", -1));
    }

    @Test
    public void MY3_openCollectionsOnTheirTab() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        Intent intent = tap(R.id.rel_mechanism_collection_count);
        assertEquals(MyCollectionActivity.class.getName(), opened(intent));
        assertEquals(1, args(intent).getInt("collection_type", -1));
    }

    @Test
    public void MY4_faqOpensTheProblemPage() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        Intent intent = tap(R.id.txv_common_problem);
        assertEquals(UrlActivity.class.getName(), opened(intent));
        // The FAQ is a web page opened in UrlActivity; only the path at the end of the URL is
        // checked, so the host may differ.
        assertTrue(args(intent).getString("url").endsWith("/m/problem.jsp"));
    }

    @Test
    public void MY5_callCustomerService() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        Intent intent = tap(R.id.txv_customer_service_center);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // ACTION_DIAL only fills in the dialler and places no call.
        assertEquals("tel:400-800-1234", intent.getDataString());
    }

    @Test
    public void MY6_sendFeedback() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        OtherActivity a = open(OtherActivity.class, tap(R.id.txv_feedback_feedback));
        click(a, R.id.btn_submit_feedback);
        assertEquals("请输入反馈信息", snackbar(a));
        type(a, R.id.edt_feedback, "希望增加更多周末课程");
        click(a, R.id.btn_submit_feedback);
        // Success reuses SuccessfulPaymentFragment, with a feedback hint in its arguments.
        waitFor(() -> shown(a) instanceof SuccessfulPaymentFragment);
        assertEquals("反馈成功", shown(a).getArguments().getString("hint"));
    }

    @Test
    public void MY7_memberFunctionRowsOpenTheirScreens() throws Exception {
        myTab(2, 1, "员工-王老师");
        assertTrue(rows().contains("我的机构"));
        ArrayList<View> rows = views(my.findViewById(R.id.recycler_view_my), R.id.txv_name);
        // rows and rows() come from the same views in the same order, so the index of a text in
        // one finds its view in the other.
        click((View) rows.get(rows().indexOf("我的机构")).getParent());
        assertEquals(MyAgencyActivity.class.getName(), opened(next(index)));
        click((View) rows.get(rows().indexOf("账户余额")).getParent());
        assertEquals(AccountBalanceActivity.class.getName(), opened(next(index)));
    }

    @Test
    public void MY8_openSettings() throws Exception {
        myTab(1, 0, "会员-小明妈妈");
        assertEquals(SetUpActivity.class.getName(), opened(tap(R.id.imv_set)));
    }
}
