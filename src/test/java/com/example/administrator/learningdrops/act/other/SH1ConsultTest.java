/*
 * Fills the enquiry form one field at a time and checks that each submit is stopped by the next
 * unmet check, ending with the server's success snackbar.
 */
package com.example.administrator.learningdrops.act.other;

import static com.example.administrator.learningdrops.act.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.example.administrator.learningdrops.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** SH-1: the enquiry form, field checks in order, then the server's answer. */
@RunWith(ScreenRunner.class)
public class SH1ConsultTest {

    @BeforeClass
    public static void backend() throws Exception {
        startBackend();
    }

    @Test
    public void SH1_sendAnEnquiry() throws Exception {
        seed(null);
        login(1);
        Bundle args = bundle("advisoryId", 1);
        args.putInt("advisoryType", 1);
        ConsultActivity a = open(ConsultActivity.class, new Intent(RuntimeEnvironment.getApplication(), ConsultActivity.class)
                .putExtra("keyBundle", args));
        assertEquals("我要咨询", text(a, R.id.txv_inc_head_center_title));
        View submit = a.findViewById(R.id.btn_consultation_submit);
        // Each row names a field by its id resource name, the text typed into it, and the snackbar
        // expected after submit. Fields stay filled, so each row moves the form past one check
        // only. The seven-digit phone still fails the phone check, and the eleven-digit one passes
        // it.
        String[][] steps = {
                {null, null, "请输入姓名"},
                {"edt_name", "张女士", "请输入正确的联系电话"},
                {"edt_telephone", "1380000", "请输入正确的联系电话"},
                {"edt_telephone", "13800000004", "标题不能为空"},
                {"edt_consultation_title", "上课时间", "请填写咨询信息"},
                {"edt_consultation_content", "周末有课吗？", "提交成功，我们会尽快与您联系"},
        };
        for (String[] step : steps) {
            if (step[0] != null) {
                // Resolves the id name at runtime so the table can hold plain strings; the first
                // row has no field and submits the empty form.
                int id = a.getResources().getIdentifier(step[0], "id", a.getPackageName());
                ((EditText) a.findViewById(id)).setText(step[1]);
            }
            click(submit);
            waitFor(() -> snackbars(a).contains(step[2]));
        }
    }
}
