/*
 * Collects a name, a phone number and an optional description, then submits a trial request for
 * one course. onCreate reads the course id from the launch bundle. A tap on submit validates the
 * inputs and sends request 7. onRequestSuccess then either finishes the screen with the server's
 * message or shows that message in a snackbar. Pending requests are cancelled in onDestroy.
 */
package com.example.administrator.learningdrops.act.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 体验课申请：填写姓名、电话和说明，为"courseId"的课程提交一次体验申请
 */
public class AuditionApplyActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_telephone)
    ClearEditText edtTelephone;
    @BindView(R.id.edt_audition_desc)
    ClearEditText edtAuditionDesc;
    @BindView(R.id.btn_curriculum_audition_submit)
    Button btnCurriculumAuditionSubmit;

    /**
     * Stays null when the intent carries no bundle under the expected key, and in that case null
     * is passed to the request.
     */
    private Integer courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition_apply);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.audition_apply);

        Intent i = getIntent();
        if (i != null) {
            // The launch extras are nested in a bundle stored under BundleKeys.getKeyName(0), not
            // in the intent's top-level extras.
            Bundle b = i.getBundleExtra(BundleKeys.getKeyName(0));
            if (b != null) {
                // getInt returns 0 when the bundle lacks "courseId", so a present bundle always
                // yields a non-null id.
                courseId = b.getInt("courseId");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Requests registered under this activity are cancelled before the rest of the teardown
        // runs.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject rp) {
        super.onRequestSuccess(tag, rp);
        switch ((int) tag) {
            //提交体验申请
            case 7:
                // The parsed JSON object is turned back into text so Gson can map it onto
                // BaseEntity.
                BaseEntity entity = GsonHelper.getInstance().fromJson(rp.toString(), BaseEntity.class);
                if (entity != null) {
                    // Code 0 means the request was accepted: the server's message is shown as a
                    // toast and the activity finishes. Any other code keeps the form open and
                    // shows the message in a snackbar on the submit button. A null parse does
                    // nothing.
                    if (entity.getCode() == 0) {
                        ToastUtils.showValidToast(this, entity.getMsg());
                        finish();
                    } else {
                        SnackbarHelper.make(btnCurriculumAuditionSubmit, entity.getMsg()).applyStyle().show();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.btn_curriculum_audition_submit, R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_curriculum_audition_submit:
                // The name is checked first, then the phone number, and only the first failing
                // check is reported, anchored on the tapped button. The description is sent as
                // typed, even when it is empty.
                String name = edtName.getText().toString();
                String telephone = edtTelephone.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    SnackbarHelper.make(v, getString(R.string.input_name_please)).applyStyle().show();
                } else if (!StringUtils.isPhoneNumber(telephone)) {
                    SnackbarHelper.make(v, getString(R.string.input_correct_phone_number_please)).applyStyle().show();
                } else {
                    JSONObject parameters = RequestParams.tryCourse(courseId, UserSession.getUserId(this), name,
                            telephone, edtAuditionDesc.getText().toString());
                    // Tag 7 ties the reply to its case in onRequestSuccess.
                    RequestSender.sendJson(this, this, 7, parameters, this);
                }
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
        }
    }
}
