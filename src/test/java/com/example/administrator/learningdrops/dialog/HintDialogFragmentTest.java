/*
 * Shows a HintDialogFragment on a WXPayEntryActivity, checks the labels it falls back to, then
 * clicks confirm and cancel. It checks that the listener receives the request code and data string
 * that were given to show. The listener writes every call into calls as text, so the order and
 * arguments of the callbacks are compared as plain strings.
 */
package com.example.administrator.learningdrops.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HintDialogFragmentTest {
    /**
     * Filled by the listener in call order: index 0 must be the confirm and index 1 the cancel.
     */
    private final List<String> calls = new ArrayList<>();

    private final HintDialogFragment.OnHintActionListener listener = new HintDialogFragment.OnHintActionListener() {
        @Override
        public void onConfirm(int requestCode, String data) {
            calls.add("confirm " + requestCode + " " + data);
        }

        @Override
        public void onCancel(int requestCode, String data) {
            calls.add("cancel " + requestCode + " " + data);
        }
    };

    @Test
    public void confirmAndCancelReportTheCodeAndDataOfTheShownHint() {
        // The activity only needs to supply a support fragment manager for the dialog to be shown
        // on.
        WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        // The null title and null confirm label are the ones the asserts below expect to be
        // replaced by defaults, and 1203 and the JSON string must come back unchanged to the
        // listener.
        HintDialogFragment.show(activity, activity.getSupportFragmentManager(), true,
                null, "更新包已下载完成", 1203, "{\"fileName\":\"a.apk\"}", null, "放弃", listener);
        // Fragment transactions run on the main looper, and idling it commits the show so that
        // findFragmentByTag can see the dialog.
        shadowOf(Looper.getMainLooper()).idle();

        // The dialog is stored under its class name, which is the tag that show uses.
        HintDialogFragment dialog = (HintDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(HintDialogFragment.class.getName());
        assertTrue(dialog.isDialogShowing());
        TextView title = dialog.getDialog().findViewById(R.id.txv_title);
        Button confirm = dialog.getDialog().findViewById(R.id.btn_confirm);
        Button cancel = dialog.getDialog().findViewById(R.id.btn_cancel);
        // An empty title and confirm label fall back to the defaults; a given label is used.
        assertEquals(activity.getString(R.string.kindly_reminder), title.getText().toString());
        assertEquals(activity.getString(R.string.confirm), confirm.getText().toString());
        assertEquals("放弃", cancel.getText().toString());

        confirm.performClick();
        // ButterKnife ignores further clicks, in this test and later ones, until the main looper
        // has run.
        shadowOf(Looper.getMainLooper()).idle();
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Both callbacks carry the same request code and data, so one shown hint hands the same
        // pair to either button.
        assertEquals("confirm 1203 {\"fileName\":\"a.apk\"}", calls.get(0));
        assertEquals("cancel 1203 {\"fileName\":\"a.apk\"}", calls.get(1));
    }
}
