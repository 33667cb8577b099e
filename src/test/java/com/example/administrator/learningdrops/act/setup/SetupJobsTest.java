/*
 * Exercises the settings, personal-data, avatar, identity and bank-card screens end to end under
 * Robolectric. Every test opens a screen through the Screens helpers and acts on its views. It
 * waits for a toast or snackbar, then reads the stored record back with post calls. That last step
 * proves the change reached the backend, not just the screen. setUp gives each test the same
 * backend state and the same logged-in user.
 */
package com.example.administrator.learningdrops.act.setup;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.example.administrator.learningdrops.dialog.TakePhotoDialogFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(ScreenRunner.class)
public class SetupJobsTest {

    /**
     * Runs before every test, so no test sees changes made by another. SE8 logs in again as a
     * different user on top of this.
     */
    @Before
    public void setUp() throws Exception {
        backend();
        login(1, 0, "13800000001");
    }

    /**
     * Reads the user's stored record with post code 19. Tests check saved fields here instead of
     * trusting the screen.
     */
    private static JSONObject profile(int userId) throws Exception {
        return post(19, new JSONObject().put("userId", userId));
    }

    /**
     * The wait returns only once the nickname view holds the seeded value, which means the profile
     * load has filled the screen. Without it, the later assertions on birthday or gender could run
     * against views that are not yet populated.
     */
    private PersonDataActivity personalData() throws Exception {
        PersonDataActivity a = open(PersonDataActivity.class, (Class<?>) null, null);
        waitFor(() -> "小明妈妈".equals(text(a, R.id.txv_nickname)));
        return a;
    }

    @Test
    public void SE1_settingsShowVersionAndClearTheCache() throws Exception {
        SetUpActivity a = open(SetUpActivity.class, (Class<?>) null, null);
        assertTrue(text(a, R.id.txv_current_version_name).startsWith("v"));
        click(a, R.id.rel_clear_cache);
        waitFor(() -> "清理完成".equals(snackbar(a)));
        assertTrue(text(a, R.id.txv_clear_cache_num).length() > 0);
    }

    @Test
    public void SE2_personalDataShowsTheProfile() throws Exception {
        PersonDataActivity a = personalData();
        assertEquals("1988-05-20", text(a, R.id.txv_birthday));
        assertTrue(((RadioButton) a.findViewById(R.id.rb_female)).isChecked());
    }

    @Test
    public void SE3_changeAvatarUploadsTheChosenPhoto() throws Exception {
        // The storage permission is granted before the screen opens, so the album path runs
        // without a runtime permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonDataActivity a = personalData();
        click(a, R.id.imv_head_picture);
        // The photo dialog is found by the tag its class name gives it. dialog.getView() is only
        // non-null once the fragment has been added.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager()
                .findFragmentByTag(TakePhotoDialogFragment.class.getName());
        click(dialog.getView().findViewById(R.id.btn_album));
        // next(a) yields the intent the screen started. The test answers that pick request itself
        // with receiveResult, so no gallery app is needed.
        Intent pick = next(a);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A four-byte file in the activity's cache directory is enough to drive the upload. The
        // final check only looks at the stored avatar path.
        File photo = new File(a.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xd9});
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Both toasts are required: one for the upload and one for saving the profile that points
        // at it.
        waitFor(() -> toasted("上传成功") && toasted("保存成功"));
        assertTrue(profile(1).getString("avatar").contains("/files/avatar/"));
    }

    @Test
    public void SE4_changeGender() throws Exception {
        PersonDataActivity a = personalData();
        click(a, R.id.rb_male);
        waitFor(() -> toasted("保存成功"));
        assertEquals(1, profile(1).getInt("sex"));
    }

    @Test
    public void SE5_changeBirthday() throws Exception {
        PersonDataActivity a = personalData();
        click(a, R.id.rel_birthday);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so updateDate(2001, 2, 5) is March 5th, shown as
        // "2001-03-05".
        dialog.updateDate(2001, 2, 5);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // This is asserted before any wait because the text changes as soon as the positive button
        // is clicked. The save toast comes later, from the backend round trip.
        assertEquals("2001-03-05", text(a, R.id.txv_birthday));
        waitFor(() -> toasted("保存成功"));
        assertEquals("2001-03-05", profile(1).getString("birthday"));
    }

    @Test
    public void SE6_changeNickname() throws Exception {
        PersonDataActivity person = personalData();
        click(person, R.id.rel_nickname);
        // The nickname editor is built from the intent the row click started. This keeps the
        // fragment and arguments the same as those the screen chose.
        OtherActivity a = open(OtherActivity.class, next(person));
        type(a, R.id.edt_nickname, "乐乐妈妈");
        click(a, R.id.txv_right);
        waitFor(() -> toasted("保存成功"));
        assertEquals("乐乐妈妈", profile(1).getString("nickName"));
    }

    @Test
    public void SE7_identityVerificationWithSmsCode() throws Exception {
        PersonDataActivity person = personalData();
        click(person, R.id.txv_my_identity_authentication);
        OtherActivity a = open(OtherActivity.class, next(person));
        type(a, R.id.edt_real_name, "王小明");
        type(a, R.id.edt_id_card, "35080219880520002X");
        click(a, R.id.txv_aut_get_verification);
        // The code only exists after the request reaches the server, so the test polls for it
        // before typing it in.
        waitFor(() -> com.example.administrator.backend.BackendServer.smsCode("13800000001") != null);
        type(a, R.id.edt_aut_code, com.example.administrator.backend.BackendServer.smsCode("13800000001"));
        click(a, R.id.btn_submit_aut);
        waitFor(() -> toasted("实名认证成功"));
        // The status read back with post code 26 must turn into 1 for user 1 once the code is
        // accepted.
        assertEquals(1, post(26, new JSONObject().put("userId", 1)).getInt("status"));
    }

    @Test
    public void SE8_bankCardListAndUnbind() throws Exception {
        // Switches to user 3, whose seeded card ends in 5678, as the next assertion shows.
        login(3, 2, "13800000003");
        MyBankCardActivity a = open(MyBankCardActivity.class, (Class<?>) null, null);
        // The row view appears only after the card list loads, so findViewById is polled until it
        // stops returning null.
        waitFor(() -> a.findViewById(R.id.txv_last_digits_number) != null);
        assertEquals("尾号 5678", text(a, R.id.txv_last_digits_number));
        click(a, R.id.txv_bank_card_edt);
        RecyclerView list = a.findViewById(R.id.recycler_view_bank_card);
        View row = list.getChildAt(0);
        // The tap point is 5 px inside the first row's right edge, at its vertical middle. For
        // example, a row with right 1080, top 0 and bottom 100 gives (1075, 50.0).
        float x = row.getRight() - 5, y = (row.getTop() + row.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag. They are
        // sent to the RecyclerView so its touch handling sees them.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the queued main-thread work so the confirmation snackbar exists before it is read.
        idle();
        assertEquals("您确定要解除绑定银行卡?", snackbar(a));
        clickSnackbarAction(a);
        waitFor(() -> toasted("已解绑"));
        // After unbinding, the card list for user 3 read with post code 23 must be empty.
        assertEquals(0, post(23, new JSONObject().put("userId", 3)).getJSONArray("list").length());
    }

    @Test
    public void SE9_addBankCard() throws Exception {
        OtherActivity a = open(OtherActivity.class, AddBankCardFragment.class, null);
        // The bank-name spinner fills from a load. Submitting before it has entries would skip the
        // case being tested.
        waitFor(() -> ((Spinner) a.findViewById(R.id.spinner_bank_name)).getCount() > 0);
        type(a, R.id.edt_bank_no, "6222021234567890123");
        type(a, R.id.edt_account_name, "王小明");
        type(a, R.id.edt_opening_bank, "工商银行龙岩分行");
        click(a, R.id.btn_add_bank_card);
        waitFor(() -> toasted("保存成功"));
        assertTrue(a.isFinishing());
        // Only the first entry of user 1's card list is checked, so this relies on the list
        // holding the new card at position 0.
        JSONObject card = post(23, new JSONObject().put("userId", 1)).getJSONArray("list").getJSONObject(0);
        assertEquals("6222021234567890123", card.getString("bankCard"));
    }
}
