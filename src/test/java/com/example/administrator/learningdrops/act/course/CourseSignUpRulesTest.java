/*
 * Checks the rules the course screens keep: quantity between one and stock, sign-up only for
 * status 1 and only when logged in, warnings for missing location or phone, the collect state
 * surviving a reopen, an unknown course closing, and trial form validation. Each test reseeds the
 * backend, optionally altering one seeded item first, then opens the screen through course().
 * signUpDialog() opens the quantity dialog and waits for its loading view to hide, so stock and
 * buttons are final.
 */
package com.example.administrator.learningdrops.act.course;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.travel.PlatformActivity;
import com.example.administrator.learningdrops.dialog.CourseOrderDialogFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the course screens rest on: quantity and stock, status, login, missing data, collect state. */
@RunWith(ScreenRunner.class)
public class CourseSignUpRulesTest {
    /**
     * Replaced each time course() runs, so after reopening a course it points at the new screen.
     */
    private CourseActivity a;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once for the class; each test seeds again, sometimes with a change to one item.
        startBackend();
    }

    @Before
    public void fresh() throws Exception {
        seed(null);
    }

    private CourseActivity course(int courseId) throws Exception {
        a = open(CourseActivity.class, CourseDetailFragment.class, bundle("courseId", courseId));
        // An empty name means the course has not loaded yet.
        waitFor(() -> !text(a, R.id.txv_curriculum_name).isEmpty());
        return a;
    }

    private View signUpDialog() throws Exception {
        click(a.findViewById(R.id.txv_sign_up_now));
        CourseOrderDialogFragment d = (CourseOrderDialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(CourseOrderDialogFragment.class.getName());
        // The dialog counts as loaded once the loading view is GONE; before that, stock and
        // confirm state may still change.
        waitFor(() -> d.getView() != null && d.getView().findViewById(R.id.rel_avi_view).getVisibility() == View.GONE);
        return d.getView();
    }

    @Test
    public void quantityStaysBetweenOneAndTheStock_noStockNoOrder() throws Exception {
        login(1);
        course(2);
        View d = signUpDialog();
        TextView num = d.findViewById(R.id.txv_num);
        click(d.findViewById(R.id.imv_remove));
        // Removing at 1 keeps 1; the quantity never drops below one.
        assertEquals("1", num.getText().toString());
        for (int i = 0; i < 7; i++) {
            click(d.findViewById(R.id.imv_add));
        }
        // Seven adds from 1 would reach 8, but course 2 has stock 5, so the quantity stops at 5.
        assertEquals("5", num.getText().toString());
        assertTrue(d.findViewById(R.id.btn_confirm).isEnabled());

        course(5);
        View none = signUpDialog();
        assertEquals("库存 0 件", ((TextView) none.findViewById(R.id.txv_stock)).getText().toString());
        // Course 5 has no stock, so confirm is disabled and adding leaves the quantity at 1.
        assertFalse(none.findViewById(R.id.btn_confirm).isEnabled());
        click(none.findViewById(R.id.imv_add));
        assertEquals("1", ((TextView) none.findViewById(R.id.txv_num)).getText().toString());
    }

    @Test
    public void signUpIsOpenOnlyForStatusOneAndAsksForLogin() throws Exception {
        // Seeds course 2 with status 0 before opening it; course 1 keeps its seeded status and is
        // the enabled case.
        seed(db -> item(db, "courses", "courseId", 2).addProperty("status", 0));
        course(2);
        assertFalse(a.findViewById(R.id.txv_sign_up_now).isEnabled());
        course(1);
        assertTrue(a.findViewById(R.id.txv_sign_up_now).isEnabled());
        // signed out: sign-up, enquiry and trial lead to the login screen
        for (int id : new int[]{R.id.txv_sign_up_now, R.id.txv_consultation, R.id.txv_audition, R.id.imv_inc_head_right}) {
            click(a.findViewById(id));
            Intent next = nextStarted();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(LoginFragment.class.getName(), fragmentOf(next));
        }
    }

    @Test
    public void missingCoordinatesOrPhoneWarnInsteadOfOpening() throws Exception {
        seed(db -> {
            item(db, "courses", "courseId", 1).remove("teachLat");
            item(db, "courses", "courseId", 1).remove("teachLng");
            // Drops the course coordinates and the agency phone before seeding, so both actions
            // lack their data.
            item(db, "agencies", "agencyId", 1).remove("phone");
        });
        course(1);
        click(a.findViewById(R.id.txv_mechanism_navigation));
        assertTrue(snackbars(a).contains("没有位置信息"));
        click(a.findViewById(R.id.txv_telephone));
        assertTrue(snackbars(a).contains("机构号未记录"));
        // Neither click started any screen; the warnings replace the map and dial intents.
        assertNull(nextStarted());
    }

    @Test
    public void collectedCourseOpensWithTheHeartOnAndTogglesOff() throws Exception {
        login(1);
        course(1);
        click(a.findViewById(R.id.imv_inc_head_right));
        waitFor(() -> a.findViewById(R.id.imv_inc_head_right).isSelected());
        // Reopening builds a new screen, so the selected heart must come from the collect state
        // loaded for the course.
        course(1);
        View heart = a.findViewById(R.id.imv_inc_head_right);
        assertTrue(heart.isSelected());
        click(heart);
        waitFor(() -> !heart.isSelected());
    }

    @Test
    public void unknownCourseShowsTheMessageAndCloses() throws Exception {
        open(PlatformActivity.class, null, null);
        // Course 999 is not seeded, so the screen shows the message and finishes by itself.
        CourseActivity gone = open(CourseActivity.class, CourseDetailFragment.class, bundle("courseId", 999));
        waitFor(gone::isFinishing);
        assertTrue(ShadowToast.showedToast("课程不存在"));
    }

    @Test
    public void trialApplicationNeedsNameAndPhone() throws Exception {
        login(1);
        AuditionApplyActivity apply = open(AuditionApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuditionApplyActivity.class)
                .putExtra("keyBundle", bundle("courseId", 1)));
        View submit = apply.findViewById(R.id.btn_curriculum_audition_submit);
        click(submit);
        // An empty form is refused first for the missing name.
        assertTrue(snackbars(apply).contains("请输入姓名"));
        ((EditText) apply.findViewById(R.id.edt_name)).setText("小明");
        ((EditText) apply.findViewById(R.id.edt_telephone)).setText("12345");
        click(submit);
        // A five-digit phone fails the check, and the form stays open.
        assertTrue(snackbars(apply).contains("请输入正确的手机号码"));
        assertFalse(apply.isFinishing());
    }
}
