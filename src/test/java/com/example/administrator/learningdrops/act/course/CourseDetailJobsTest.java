/*
 * Drives the course detail screen of seeded courses, opened the way the course lists open it, and
 * checks its fields, buttons and the screens or intents they start. The backend starts once per
 * class and is reseeded before each test; tests that collect, sign up, ask or apply log in first.
 * course() opens the screen, keeps it in the shared field a and waits for the course name, so
 * every later read sees a loaded course. Started screens are checked through nextStarted(), and
 * some are opened from that same intent to test the next step.
 */
package com.example.administrator.learningdrops.act.course;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.dialog.CourseOrderDialogFragment;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** CO-1 … CO-11: the course detail screen as the course lists open it. */
@RunWith(ScreenRunner.class)
public class CourseDetailJobsTest {
    /**
     * Set by course() and read by every test afterwards; it holds the screen opened most recently.
     */
    private CourseActivity a;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class; fresh() reseeds before each test, so collections and sign-ups
        // made by one test are cleared for the next.
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        seed(null);
    }

    private CourseActivity course(int courseId) throws Exception {
        a = open(CourseActivity.class, CourseDetailFragment.class, bundle("courseId", courseId));
        // The name text stays empty until the detail request answers, so a non-empty name marks
        // the loaded screen.
        waitFor(() -> !text(a, R.id.txv_curriculum_name).isEmpty());
        return a;
    }

    @Test
    public void CO1_viewCourseDetail() throws Exception {
        course(1);
        assertEquals("课程详情", text(a, R.id.txv_inc_head_center_title));
        assertEquals("少儿创意美术（春季班）", text(a, R.id.txv_curriculum_name));
        assertEquals("¥980", text(a, R.id.txv_curriculum_present_price));
        assertEquals("授课机构：彩虹艺术培训中心", text(a, R.id.txv_curriculum_detail_mechanism_name));
        assertTrue(text(a, R.id.txv_teaching_location).startsWith("上课地点："));
        assertTrue(text(a, R.id.txv_popularity).startsWith("人气 "));
        assertTrue(a.findViewById(R.id.txv_sign_up_now).isEnabled());
        // With no login in this test, the collect heart in the header starts unselected.
        assertFalse(a.findViewById(R.id.imv_inc_head_right).isSelected());
        // the school tab swaps in the agency's description
        click(a.findViewById(R.id.txv_school));
        // The school tab is marked selected through its inner text view.
        assertTrue(a.findViewById(R.id.txv_school).findViewById(R.id.txv_text).isSelected());
        assertFalse(text(a, R.id.txv_introduce_info).isEmpty());
    }

    @Test
    public void CO2_collectAndUncollectCourse() throws Exception {
        login(1);
        course(1);
        ImageView heart = a.findViewById(R.id.imv_inc_head_right);
        click(heart);
        // The heart turns selected only after the backend answers, so the test waits before
        // checking the toast.
        waitFor(heart::isSelected);
        assertTrue(ShadowToast.showedToast("收藏成功"));
        click(heart);
        waitFor(() -> !heart.isSelected());
        assertTrue(ShadowToast.showedToast("已取消收藏"));
    }

    @Test
    public void CO3_signUpChoosesQuantityAndOpensOrderConfirmation() throws Exception {
        login(1);
        course(2);
        click(a.findViewById(R.id.txv_sign_up_now));
        CourseOrderDialogFragment d = (CourseOrderDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(CourseOrderDialogFragment.class.getName());
        // Waits until the dialog shows stock 5 for course 2, so the add clicks run against loaded
        // stock.
        waitFor(() -> d.getView() != null && ((TextView) d.getView().findViewById(R.id.txv_stock)).getText().toString().equals("库存 5 件"));
        click(d.getView().findViewById(R.id.imv_add));
        click(d.getView().findViewById(R.id.imv_add));
        // The quantity starts at 1, so two add clicks make 3.
        assertEquals("3", ((TextView) d.getView().findViewById(R.id.txv_num)).getText().toString());
        click(d.getView().findViewById(R.id.btn_confirm));
        Intent next = nextStarted();
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(OrderConfirmFragment.class.getName(), fragmentOf(next));
        assertEquals(2, args(next).getInt("commodityId"));
        assertEquals(0, args(next).getInt("type"));
        // The order screen receives the course as commodity 2 with type 0 and the chosen quantity
        // of 3.
        assertEquals(3, args(next).getInt("commodityNum"));
    }

    @Test
    public void CO4_navigateToTeachingPlace() throws Exception {
        course(1);
        click(a.findViewById(R.id.txv_mechanism_navigation));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The map intent uses the course's teaching coordinates both as the geo point and as its
        // query.
        assertEquals("geo:25.0801,117.0201?q=25.0801,117.0201", next.getDataString());
    }

    @Test
    public void CO5_callTheAgency() throws Exception {
        course(1);
        click(a.findViewById(R.id.txv_telephone));
        Intent next = nextStarted();
        assertEquals(Intent.ACTION_DIAL, next.getAction());
        // The dial intent uses the agency phone number as a tel: URI.
        assertEquals("tel:0597-3100001", next.getDataString());
    }

    @Test
    public void CO6_askAQuestionOpensTheEnquiryForm() throws Exception {
        login(1);
        course(1);
        click(a.findViewById(R.id.txv_consultation));
        Intent next = nextStarted();
        assertEquals(ConsultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, args(next).getInt("advisoryId"));
        // The enquiry form gets the course id as advisoryId, with advisoryType 1.
        assertEquals(1, args(next).getInt("advisoryType"));
    }

    @Test
    public void CO7_moreCoursesOpenTheAgency() throws Exception {
        course(3);
        click(a.findViewById(R.id.txv_more_curriculum));
        Intent next = nextStarted();
        assertEquals(AgencyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(AgencyDetailFragment.class.getName(), fragmentOf(next));
        // Course 3 belongs to agency 2, so more courses opens that agency's detail page.
        assertEquals(2, args(next).getInt("agencyId"));
    }

    @Test
    public void CO8_shareToWeChatWithoutWeChatInstalled() throws Exception {
        course(1);
        click(a.findViewById(R.id.rel_we_chat_friends));
        // With WeChat missing in the test environment, both share targets show the same toast
        // instead of sharing.
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.rel_circle_of_friends));
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        // WeChat's answer to a share comes back through its entry activity.
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        // Feeds an ERR_OK share answer straight into the entry activity's onResp, the path
        // WeChat's reply takes.
        Robolectric.buildActivity(WXEntryActivity.class).setup().get().onResp(shared);
        idle();
        // After idling, the success snackbar appears on the course screen, so the entry activity's
        // result reaches that screen.
        assertTrue(snackbars(a).contains("分享成功"));
    }

    @Test
    public void CO9_courseQrCodeCarriesTheShareLink() throws Exception {
        login(1);
        course(1);
        click(a.findViewById(R.id.rel_qr_code));
        QrCodeBitmapFragment d = (QrCodeBitmapFragment) a.getSupportFragmentManager()
                .findFragmentByTag(QrCodeBitmapFragment.class.getName());
        ImageView qr = d.getView().findViewById(R.id.imv_qr_code);
        // The QR image is drawn asynchronously, so the test waits for a drawable before decoding
        // it.
        waitFor(() -> qr.getDrawable() != null);
        // The decoded text is the backend address plus the course share path with courseId 1 and
        // sourceId 1.
        assertEquals(backend + "/m/course.jsp?courseId=1&&sourceId=1", decodeQr(qr));
    }

    @Test
    public void CO10_applyForATrialLesson() throws Exception {
        login(1);
        course(1);
        click(a.findViewById(R.id.txv_audition));
        Intent next = nextStarted();
        assertEquals(AuditionApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, args(next).getInt("courseId"));
        // Opening the apply screen from the started intent gives it the same courseId 1.
        AuditionApplyActivity apply = open(AuditionApplyActivity.class, next);
        assertEquals("体验课申请", text(apply, R.id.txv_inc_head_center_title));
        ((EditText) apply.findViewById(R.id.edt_name)).setText("小明");
        ((EditText) apply.findViewById(R.id.edt_telephone)).setText("13800000001");
        ((EditText) apply.findViewById(R.id.edt_audition_desc)).setText("周末上午");
        click(apply.findViewById(R.id.btn_curriculum_audition_submit));
        // The form closes itself after a successful submit, and the toast confirms it.
        waitFor(apply::isFinishing);
        assertTrue(ShadowToast.showedToast("申请成功，机构将尽快回复"));
    }

    @Test
    public void CO11_readCourseReviews() throws Exception {
        course(1);
        click(a.findViewById(R.id.txv_evaluate));
        Intent next = nextStarted();
        assertEquals(CourseEvaluateActivity.class.getName(), next.getComponent().getClassName());
        CourseEvaluateActivity reviews = open(CourseEvaluateActivity.class, next);
        RecyclerView list = reviews.findViewById(R.id.recycler_view_curriculum_evaluate);
        // Waits for both reviews to be counted and laid out before reading the first row.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("评价", text(reviews, R.id.txv_inc_head_center_title));
        TextView content = list.getChildAt(0).findViewById(R.id.txv_item_curriculum_evaluate_content);
        assertEquals("老师很有耐心，孩子很喜欢。", content.getText().toString());
    }
}
