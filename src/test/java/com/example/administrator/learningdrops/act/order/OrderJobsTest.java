/*
 * Covers the order screens end to end: listing by state and by time, paying by balance and by
 * WeChat Pay, order detail, refund requests, placing an order with a coupon, and rating. The
 * backend starts once per class, and fresh calls seed and logs user 1 in before each test. Tests
 * that need an unpaid order or a larger balance pass UNPAID or RICH to seed; these edit the JSON
 * database object. The static helpers find tab pages, read list rows, drive the filter dialog and
 * confirm snackbars. waitStarted and assertSuccessPage check the screen that a payment or rating
 * ends on.
 */
package com.example.administrator.learningdrops.act.order;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.frg.OptionCouponFragment;
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.order.frg.OrderAlreadyFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderPayFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderTotalFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderWaitFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.dialog.ScreenDialogFragment;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** OR-1 … OR-11 and the rules they rest on: my orders, detail, payment, refund, coupon and rating. */
@RunWith(ScreenRunner.class)
public class OrderJobsTest {
    /** An unpaid course order (id 6) of user 1; user 1 has 500 in the wallet, the order costs 980. */
    static final Consumer<JsonObject> UNPAID = db -> db.getAsJsonArray("orders").add(JsonParser.parseString(
            "{orderId:6,orderNum:'202401010000000006',userId:1,status:0,orderType:0,commodityId:1,formatId:-1,commodityNum:1,"
                    + "unitPrice:980,totalPrice:980,realPrice:980,couponFaceValue:0,payMethod:3,evaluate:0,createTime:-0.5}"));
    /**
     * Raises user 1's over field to 5000, enough for the 980 order and for the two units at 1960
     * in OR9.
     */
    static final Consumer<JsonObject> RICH = db -> item(db, "users", "userId", 1).addProperty("over", 5000);

    /**
     * One backend serves every test of this class; fresh calls seed with no changes before each
     * test instead of restarting it.
     */
    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        seed(null);
        login(1);
    }

    /**
     * Opens OrderActivity on the tab for a state: the tests use 0 for all orders, 1 for waiting
     * and 2 for paid.
     */
    static OrderActivity orders(int state) {
        return open(OrderActivity.class, null, bundle("state", state));
    }

    static <T extends Activity> T screen(Class<T> cls, Bundle args) {
        return open(cls, null, args);
    }

    /**
     * Detail screens take the order id and its type; order 3 is type 1, which OR5 sees shown as an
     * activity order.
     */
    static Bundle order(int orderId, int orderType) {
        Bundle b = bundle("orderId", orderId);
        b.putInt("orderType", orderType);
        return b;
    }

    /**
     * Finds the page of the given class among the activity's fragments and returns its list. A
     * missing page fails the test with that page's class name.
     */
    static RecyclerView tab(FragmentActivity a, Class<?> page, int listId) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) return f.getView().findViewById(listId);
        }
        throw new AssertionError(page.getName());
    }

    /**
     * getChildAt indexes laid-out child views, not adapter positions, so row 0 is the first
     * visible row.
     */
    static String row(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Waits until exactly n rows are laid out and the first one has a state label, so a list
     * showing some other kind of row does not pass.
     */
    static void waitRows(RecyclerView rv, int n) throws InterruptedException {
        waitFor(() -> rv.getChildCount() == n && rv.getChildAt(0).findViewById(R.id.txv_state) != null);
    }

    static Intent waitStarted() throws InterruptedException {
        // The one-slot holder keeps the first intent found. Once nextStarted has returned one, it
        // is not called again and that same intent is returned.
        Intent[] box = new Intent[1];
        waitFor(() -> (box[0] = box[0] != null ? box[0] : nextStarted()) != null);
        return box[0];
    }

    static void snackAction(Activity a) {
        // Clicks the action button of the shown Snackbar through the design library's id. It is
        // used after taps that ask for confirmation.
        click(a.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_action));
    }

    static void pickScreen(OrderActivity a, int position) throws InterruptedException {
        click(a.findViewById(R.id.txv_right));
        Fragment dialog = a.getSupportFragmentManager().findFragmentByTag(ScreenDialogFragment.class.getName());
        RecyclerView items = dialog.getView().findViewById(R.id.recycler_view_screen_bill);
        // The filter list has five entries: position 1 is the last seven days and position 4 opens
        // a custom range.
        waitFor(() -> items.getChildCount() == 5);
        click(items.getChildAt(position).findViewById(R.id.txv_screen));
    }

    /**
     * Payments and ratings end on OtherActivity showing SuccessfulPaymentFragment; the reply
     * argument carries the amount line.
     */
    static void assertSuccessPage(Intent next, String reply) {
        assertEquals(OtherActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SuccessfulPaymentFragment.class.getName(), fragmentOf(next));
        assertEquals(reply, args(next).getString("reply"));
    }

    /**
     * Opens the order-confirmation page inside WXPayEntryActivity for a commodity and quantity,
     * with type 0.
     */
    static WXPayEntryActivity confirm(int commodityId, int num) {
        Bundle b = bundle("commodityId", commodityId);
        b.putInt("type", 0);
        b.putInt("commodityNum", num);
        return open(WXPayEntryActivity.class, OrderConfirmFragment.class, b);
    }

    @Test
    public void OR1_browseOrdersByState() throws Exception {
        OrderActivity a = orders(2);
        RecyclerView paid = tab(a, OrderAlreadyFragment.class, R.id.recycler_view_order);
        waitRows(paid, 1);
        assertEquals("已支付", text(a, R.id.txv_inc_head_center_title));
        assertEquals("订单号：202401010000000003", row(paid, 0, R.id.txv_order_no));
        assertEquals("已付款", row(paid, 0, R.id.txv_state));
        RecyclerView all = tab(a, OrderTotalFragment.class, R.id.recycler_view_order);
        // The paid tab shows one order, while the all tab of the same activity holds three. They
        // are counted through the adapter so that rows off screen are included.
        waitFor(() -> all.getAdapter().getItemCount() == 3);
    }

    @Test
    public void OR2_filterOrdersByTime() throws Exception {
        OrderActivity a = orders(0);
        RecyclerView all = tab(a, OrderTotalFragment.class, R.id.recycler_view_order);
        waitFor(() -> all.getAdapter().getItemCount() == 3);
        // with no head image the filter keeps to the right edge, clear of the back button
        assertTrue(shows(a, "筛选"));
        assertEquals(a.findViewById(R.id.rel_inc_head_content).getWidth(), a.findViewById(R.id.txv_right).getRight());
        pickScreen(a, 1);
        assertEquals("全部(近七天)", text(a, R.id.txv_inc_head_center_title));
        // Of the three orders, one falls within the last seven days.
        waitFor(() -> all.getAdapter().getItemCount() == 1);
        pickScreen(a, 4);
        ShadowActivity.IntentForResult custom = shadowOf(a).getNextStartedActivityForResult();
        // The custom range comes back as an activity result, so the request is captured and
        // answered by hand.
        assertEquals(1246, custom.requestCode);
        assertEquals(CustomTimeFragment.class.getName(), fragmentOf(custom.intent));
        long now = System.currentTimeMillis();
        // 50 × 86,400,000 ms reaches 50 days back from now, a range that holds two of the three
        // orders.
        shadowOf(a).receiveResult(custom.intent, Activity.RESULT_OK,
                new Intent().putExtra("start_time", now - 50L * 86400000).putExtra("end_time", now));
        assertEquals("全部(自定义)", text(a, R.id.txv_inc_head_center_title));
        waitFor(() -> all.getAdapter().getItemCount() == 2);
    }

    @Test
    public void OR3_cancelUnpaidOrder() throws Exception {
        seed(UNPAID);
        OrderActivity a = orders(1);
        RecyclerView waiting = tab(a, OrderWaitFragment.class, R.id.recycler_view_order);
        waitRows(waiting, 1);
        assertEquals("取消订单", row(waiting, 0, R.id.txv_btn_1));
        click(waiting.getChildAt(0).findViewById(R.id.txv_btn_1));
        // The cancel button asks for confirmation, and the snackbar action gives it.
        snackAction(a);
        waitFor(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // After cancelling, the first item of the waiting list reports view type -1.
        waitFor(() -> waiting.getAdapter().getItemViewType(0) == -1);
    }

    @Test
    public void OR4_payPendingOrderByBalance() throws Exception {
        seed(UNPAID.andThen(RICH));
        WXPayEntryActivity a = open(WXPayEntryActivity.class, OrderPayFragment.class, order(6, 0));
        waitFor(() -> text(a, R.id.txv_order_total_amount).equals("实付金额：¥980.0"));
        RecyclerView options = a.findViewById(R.id.recycle_view_option);
        waitFor(() -> options.getChildCount() == 4);
        // The third payment option pays from the balance, which RICH has raised above the 980 due.
        click(options.getChildAt(2));
        click(a.findViewById(R.id.txv_immediate_payment));
        assertSuccessPage(waitStarted(), "支付金额：¥980.0");
    }

    @Test
    public void OR4_weChatPayIsUnpaidUntilTheSdkAnswers() throws Exception {
        seed(UNPAID);
        WXPayEntryActivity a = open(WXPayEntryActivity.class, OrderPayFragment.class, order(6, 0));
        waitFor(() -> text(a, R.id.txv_order_total_amount).equals("实付金额：¥980.0"));
        click(a.findViewById(R.id.txv_immediate_payment));
        // Twenty rounds of idle plus a 20 ms sleep give any background work about 400 ms. No
        // screen may start before the SDK answers.
        for (int i = 0; i < 20; i++) {
            idle();
            Thread.sleep(20);
        }
        assertEquals(null, nextStarted());
        PayResp cancelled = new PayResp();
        cancelled.errCode = -2;
        // errCode -2 keeps the order unpaid and shows a snackbar; only errCode 0 leads on to the
        // success page.
        a.onResp(cancelled);
        assertTrue(snackbars(a).contains("已放弃支付"));
        PayResp ok = new PayResp();
        ok.errCode = 0;
        a.onResp(ok);
        idle();
        assertSuccessPage(nextStarted(), "支付金额：¥980.0");
    }

    @Test
    public void OR5_viewOrderDetail() throws Exception {
        OrderDetailActivity a = screen(OrderDetailActivity.class, order(3, 1));
        waitFor(() -> !text(a, R.id.txv_order_no).isEmpty());
        assertEquals("订单详情", text(a, R.id.txv_inc_head_center_title));
        assertEquals("已付款", text(a, R.id.txv_state));
        assertEquals("订单类型：活动", text(a, R.id.txv_order_type));
        assertEquals("订单总计：¥100.0", text(a, R.id.txv_order_total));
        // A paid order offers a refund request as its right-hand button.
        assertEquals("申请退款", text(a, R.id.btn_right));
    }

    @Test
    public void OR6_actOnOrderFromDetail() throws Exception {
        OrderDetailActivity a = screen(OrderDetailActivity.class, order(1, 0));
        waitFor(() -> !text(a, R.id.txv_order_no).isEmpty());
        // The course block opens CourseActivity for course 1, and the centre button closes the
        // detail screen.
        click(a.findViewById(R.id.rel_course_detail));
        Intent next = nextStarted();
        assertEquals(CourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, args(next).getInt("courseId"));
        click(a.findViewById(R.id.btn_center));
        assertTrue(a.isFinishing());
    }

    @Test
    public void OR7_applyForRefund() throws Exception {
        OrderDetailActivity d = screen(OrderDetailActivity.class, order(3, 1));
        waitFor(() -> text(d, R.id.btn_right).equals("申请退款"));
        click(d.findViewById(R.id.btn_right));
        Intent next = nextStarted();
        assertEquals(OrderApplyRefundActivity.class.getName(), next.getComponent().getClassName());
        // The intent the detail screen started is opened for real so the refund reason can be
        // filled in.
        OrderApplyRefundActivity a = open(OrderApplyRefundActivity.class, next);
        assertEquals("申请退款", text(a, R.id.txv_inc_head_center_title));
        ((EditText) a.findViewById(R.id.edt_refund_reason)).setText("时间冲突");
        click(a.findViewById(R.id.btn_refund_submit));
        waitFor(a::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // A new detail screen reloads order 3 and shows the refund in progress, with the button
        // now offering to cancel it.
        OrderDetailActivity again = screen(OrderDetailActivity.class, order(3, 1));
        waitFor(() -> text(again, R.id.btn_right).equals("取消申请退款"));
        assertEquals("退款申请中", text(again, R.id.txv_state));
    }

    @Test
    public void OR8_cancelRefundRequest() throws Exception {
        // Sets order 3's status to 20 so the detail screen opens on a pending refund, the state
        // OR7 leaves behind.
        seed(db -> item(db, "orders", "orderId", 3).addProperty("status", 20));
        OrderDetailActivity a = screen(OrderDetailActivity.class, order(3, 1));
        waitFor(() -> text(a, R.id.btn_right).equals("取消申请退款"));
        click(a.findViewById(R.id.btn_right));
        snackAction(a);
        // The disabled button is the sign that the cancellation went through.
        waitFor(() -> !a.findViewById(R.id.btn_right).isEnabled());
        assertEquals("已取消退款申请", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void OR9_confirmAndPlaceOrder() throws Exception {
        seed(RICH);
        WXPayEntryActivity a = confirm(1, 2);
        // Two units at 980 each make 1960.
        waitFor(() -> text(a, R.id.txv_order_total_amount).equals("合计：¥1960.0"));
        assertEquals("确认订单", text(a, R.id.txv_inc_head_center_title));
        assertEquals("x2", text(a, R.id.txv_order_um));
        RecyclerView options = a.findViewById(R.id.recycle_view_option);
        waitFor(() -> options.getChildCount() == 4);
        click(options.getChildAt(2));
        click(a.findViewById(R.id.txv_immediate_payment));
        assertSuccessPage(waitStarted(), "支付金额：¥1960.0");
    }

    @Test
    public void OR10_pickCouponForOrder() throws Exception {
        WXPayEntryActivity a = confirm(1, 1);
        waitFor(() -> text(a, R.id.txv_order_total_amount).equals("合计：¥980.0"));
        // Coupons are picked on LoginActivity hosting OptionCouponFragment, limited to agency 1,
        // and come back as an activity result.
        click(a.findViewById(R.id.txv_ccash_coupon));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(OptionCouponFragment.class.getName(), fragmentOf(pick.intent));
        assertEquals(1, args(pick.intent).getInt("agencyId"));
        LoginActivity coupons = open(LoginActivity.class, pick.intent);
        RecyclerView list = coupons.findViewById(R.id.recycler_view_coupon);
        waitFor(() -> list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.txv_immediate_use) != null);
        click(list.getChildAt(0).findViewById(R.id.txv_immediate_use));
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertTrue(coupons.isFinishing());
        // The coupon screen's result intent is handed back to the confirmation page by hand
        // through receiveResult.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // The 20 coupon brings 980 down to 960; tapping the selected coupon mark removes it and
        // restores 980.
        assertEquals("抵用券：-¥20.0", text(a, R.id.txv_ccash_coupon));
        assertEquals("合计：¥960.0", text(a, R.id.txv_order_total_amount));
        assertTrue(a.findViewById(R.id.imv_used_coupon).isSelected());
        click(a.findViewById(R.id.imv_used_coupon));
        assertEquals("合计：¥980.0", text(a, R.id.txv_order_total_amount));
    }

    @Test
    public void OR11_rateOrder() throws Exception {
        OrderEvaluateActivity a = screen(OrderEvaluateActivity.class, bundle("orderId", 1));
        ((EditText) a.findViewById(R.id.edt_curriculum_de_evaluate)).setText("老师很耐心");
        click(a.findViewById(R.id.btn_curriculum_audition_submit));
        // Rating ends on the success fragment carrying a hint rather than a reply.
        Intent next = waitStarted();
        assertEquals(SuccessfulPaymentFragment.class.getName(), fragmentOf(next));
        assertEquals("评价成功", args(next).getString("hint"));
    }
}
