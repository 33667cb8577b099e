/*
 * Runs the order-screen rules against the backend that startBackend starts once for the class.
 * Each test begins from seed(null) and user 1. It opens one screen through the Screens helpers and
 * checks texts, toasts, snackbars, enabled flags and the next started intent. Tests that need
 * other data call seed again, either with UNPAID or with a lambda that edits a seeded row. Loaded
 * content is read only behind waitFor, while the effect of a click is asserted straight away.
 */
package com.example.administrator.learningdrops.act.order;

import static com.example.administrator.learningdrops.act.Screens.*;
import static com.example.administrator.learningdrops.act.order.OrderJobsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.order.frg.OrderPayFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderTotalFragment;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SH-3, SH-4 and the order rules: buttons by state, balance against price, coupon floor, date order, refund states. */
@RunWith(ScreenRunner.class)
public class OrderRulesTest {
    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    /**
     * A test that calls seed again does so after this method, so that test's data is what its
     * screen loads.
     */
    @Before
    public void fresh() throws Exception {
        seed(null);
        login(1);
    }

    /**
     * Precondition: clicking field opens a DatePickerDialog, which is then taken as the latest
     * dialog, set and confirmed. m counts from zero as the dialog's months do, so m = 2 is shown
     * as month 3.
     */
    static void pickDate(OtherActivity a, int field, int y, int m, int d) {
        click(a.findViewById(field));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(y, m, d);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void SH3_resultPageShowsCallersTexts() {
        Bundle b = new Bundle();
        b.putString("title", "商品评价");
        b.putString("hint", "评价成功");
        b.putString("reply", "您已评价该商品,快去好友分享吧!");
        // The three bundle strings land in the title, the hint and the amount view, so the page
        // shows whatever texts the caller sends.
        OtherActivity a = open(OtherActivity.class, SuccessfulPaymentFragment.class, b);
        assertEquals("商品评价", text(a, R.id.txv_inc_head_center_title));
        assertEquals("评价成功", text(a, R.id.txv_success_pay_hint));
        assertEquals("您已评价该商品,快去好友分享吧!", text(a, R.id.txv_amount_of_money));
    }

    @Test
    public void SH4_pickCustomDateRange() {
        OtherActivity a = open(OtherActivity.class, CustomTimeFragment.class, null);
        assertEquals("自定义时间", text(a, R.id.txv_inc_head_center_title));
        // Days 1 and 10 of the same month are nine days apart, hence the 9 × 86,400,000 ms between
        // the two extras checked below.
        pickDate(a, R.id.txv_start_time, 2024, 2, 1);
        pickDate(a, R.id.txv_end_time, 2024, 2, 10);
        assertEquals("2024-3-1", text(a, R.id.txv_start_time));
        click(a.findViewById(R.id.btn_confirm));
        Intent result = shadowOf(a).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(9L * 86400000, result.getLongExtra("end_time", 0) - result.getLongExtra("start_time", 0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void dateRangeEndBeforeStartIsRefusedEqualPasses() {
        OtherActivity a = open(OtherActivity.class, CustomTimeFragment.class, null);
        pickDate(a, R.id.txv_start_time, 2024, 2, 10);
        // With the end before the start, confirm shows the toast and sets no result.
        pickDate(a, R.id.txv_end_time, 2024, 2, 1);
        click(a.findViewById(R.id.btn_confirm));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getResultIntent());
        // Moving the end to the start day makes the two equal, and an equal range is accepted.
        pickDate(a, R.id.txv_end_time, 2024, 2, 10);
        click(a.findViewById(R.id.btn_confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    /**
     * The tall screen lets the RecyclerView lay out all four rows, so getChildAt can reach each of
     * them.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void listButtonsFollowOrderState() throws Exception {
        seed(UNPAID);
        OrderActivity a = orders(0);
        RecyclerView all = tab(a, OrderTotalFragment.class, R.id.recycler_view_order);
        waitRows(all, 4);
        // newest first: 6 unpaid, 3 paid, 1 and 2 completed
        assertEquals("待付款", row(all, 0, R.id.txv_state));
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.txv_btn_2).getVisibility());
        assertEquals("立即支付", row(all, 0, R.id.txv_btn_2));
        assertEquals("申请退款", row(all, 1, R.id.txv_btn_1));
        assertEquals(View.GONE, all.getChildAt(1).findViewById(R.id.txv_btn_2).getVisibility());
        assertEquals(View.GONE, all.getChildAt(2).findViewById(R.id.txv_btn_1).getVisibility());
        // Row 0's pay button opens the pay fragment in WXPayEntryActivity with that row's orderId,
        // 6.
        click(all.getChildAt(0).findViewById(R.id.txv_btn_2));
        Intent pay = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(OrderPayFragment.class.getName(), fragmentOf(pay));
        assertEquals(6, args(pay).getInt("orderId"));
    }

    @Test
    public void detailButtonFollowsStateAndReview() throws Exception {
        // Both orders end up with the same button text, so the wait only proves loading finished.
        // The enabled flag tells them apart, and only the enabled button starts the evaluate
        // screen.
        OrderDetailActivity rated = screen(OrderDetailActivity.class, order(2, 0));
        waitFor(() -> text(rated, R.id.btn_right).equals("我要评价"));
        assertFalse(rated.findViewById(R.id.btn_right).isEnabled());
        OrderDetailActivity open = screen(OrderDetailActivity.class, order(1, 0));
        waitFor(() -> text(open, R.id.btn_right).equals("我要评价"));
        assertTrue(open.findViewById(R.id.btn_right).isEnabled());
        click(open.findViewById(R.id.btn_right));
        Intent next = nextStarted();
        assertEquals(OrderEvaluateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, args(next).getInt("orderId"));
    }

    @Test
    public void balanceBelowPriceIsRefusedOnPayAndConfirm() throws Exception {
        seed(UNPAID);
        WXPayEntryActivity pay = open(WXPayEntryActivity.class, OrderPayFragment.class, order(6, 0));
        waitFor(() -> text(pay, R.id.txv_order_total_amount).equals("实付金额：¥980.0"));
        RecyclerView options = pay.findViewById(R.id.recycle_view_option);
        // Options are clicked by position, so the test first waits for all four.
        waitFor(() -> options.getChildCount() == 4);
        click(options.getChildAt(2));
        assertEquals("余额不足请充值", ShadowToast.getTextOfLatestToast());
        // Clearing the toast makes the next assertion prove that the pay button raises it again on
        // its own.
        ShadowToast.reset();
        click(pay.findViewById(R.id.txv_immediate_payment));
        assertEquals("余额不足请充值", ShadowToast.getTextOfLatestToast());
        // The confirm screen refuses earlier: option 2 disables the pay button with its own toast,
        // a click still gives the balance toast and starts nothing, and option 0 enables the
        // button again.
        WXPayEntryActivity confirm = confirm(1, 1);
        waitFor(() -> text(confirm, R.id.txv_order_total_amount).equals("合计：¥980.0"));
        RecyclerView choices = confirm.findViewById(R.id.recycle_view_option);
        waitFor(() -> choices.getChildCount() == 4);
        click(choices.getChildAt(2));
        assertFalse(confirm.findViewById(R.id.txv_immediate_payment).isEnabled());
        assertEquals("余额不足，请选择其他支付方式", ShadowToast.getTextOfLatestToast());
        click(confirm.findViewById(R.id.txv_immediate_payment));
        assertEquals("余额不足请充值", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        click(choices.getChildAt(0));
        assertTrue(confirm.findViewById(R.id.txv_immediate_payment).isEnabled());
    }

    @Test
    public void couponLargerThanTotalLeavesZero() throws Exception {
        WXPayEntryActivity a = confirm(1, 1);
        waitFor(() -> text(a, R.id.txv_order_total_amount).equals("合计：¥980.0"));
        click(a.findViewById(R.id.txv_ccash_coupon));
        // The test answers the coupon picker directly with a result_json coupon instead of driving
        // the picker.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("result_json", "{\"couponId\":9,\"agencyId\":0,\"money\":5000,\"status\":10}"));
        // A 5000 coupon against a 980 total floors the total at 0.0, while the coupon line keeps
        // the full 5000.
        assertEquals("合计：¥0.0", text(a, R.id.txv_order_total_amount));
        assertEquals("抵用券：-¥5000.0", text(a, R.id.txv_ccash_coupon));
    }

    @Test
    public void aSecondCouponReplacesTheFirst() throws Exception {
        WXPayEntryActivity a = confirm(1, 1);
        waitFor(() -> text(a, R.id.txv_order_total_amount).equals("合计：¥980.0"));
        for (int money : new int[]{20, 50}) {
            click(a.findViewById(R.id.txv_ccash_coupon));
            Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result_json",
                    "{\"couponId\":" + money + ",\"agencyId\":0,\"money\":" + money + ",\"status\":10}"));
        }
        // 980 − 50 = 930, so the second coupon replaced the first; both together would give 910.
        assertEquals("合计：¥930.0", text(a, R.id.txv_order_total_amount));
    }

    @Test
    public void weChatPayErrorShowsItsCode() throws Exception {
        seed(UNPAID);
        WXPayEntryActivity a = open(WXPayEntryActivity.class, OrderPayFragment.class, order(6, 0));
        PayResp failed = new PayResp();
        failed.errCode = -1;
        // The pay callback is called directly, and errCode -1 ends in a snackbar with the code and
        // no screen started.
        a.onResp(failed);
        assertTrue(snackbars(a).contains("错误code: -1"));
        assertNull(nextStarted());
    }

    @Test
    public void refundOnlyFromPaidState() throws Exception {
        // Order 3 gets status 20 before the refund screen opens. Submit is then refused with a
        // snackbar, and the screen stays open.
        seed(db -> item(db, "orders", "orderId", 3).addProperty("status", 20));
        OrderApplyRefundActivity a = screen(OrderApplyRefundActivity.class, order(3, 1));
        click(a.findViewById(R.id.btn_refund_submit));
        waitFor(() -> snackbars(a).contains("该订单不能申请退款"));
        assertFalse(a.isFinishing());
    }
}
