/*
 * Collects a name, phone number, title and message and submits them as a consultation request
 * under tag 11. onCreate binds the views, sets the header title and reads advisoryId and
 * advisoryType from a Bundle stored in the launching Intent under BundleKeys.getKeyName(0).
 * onClick later passes both values into the request parameters. It sends the request only after
 * every input passes validation, and onRequestSuccess shows the server's message. onDestroy asks
 * RequestManager to cancel requests tied to this activity.
 */
package com.example.administrator.learningdrops.act.other;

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
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

public class ConsultActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.edt_telephone)
    ClearEditText edtTelephone;
    @BindView(R.id.edt_consultation_title)
    ClearEditText edtConsultationTitle;
    @BindView(R.id.edt_consultation_content)
    ClearEditText edtConsultationContent;
    @BindView(R.id.btn_consultation_submit)
    Button btnConsultationSubmit;

    /**
     * Stays null when the Intent carries no bundle; when the bundle exists but lacks the key,
     * Bundle.getInt yields 0 instead.
     */
    private Integer advisoryId;
    /**
     * Defaults to 0 both when no bundle arrives and when the bundle lacks the key.
     */
    private int advisoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_consultation);

        // Must run after setContentView, because binding looks the fields up in the inflated
        // layout; the header calls below would dereference null fields without it.
        ButterKnife.bind(this);

        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.need_consulation_with_me);

        Intent i = getIntent();
        if (i != null) {
            // Both keys are read only when the Intent and its bundle are present; otherwise the
            // fields keep their defaults.
            Bundle b = i.getBundleExtra(BundleKeys.getKeyName(0));
            if (b != null) {
                advisoryId = b.getInt("advisoryId");
                advisoryType = b.getInt("advisoryType", 0);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels before super.onDestroy so that no response for tag 11 reaches a destroyed
        // activity.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject rp) {
        super.onRequestSuccess(tag, rp);
        // The tag is the int given to RequestSender.sendJson; only 11, the consultation
        // submission, is handled here.
        switch ((int) tag) {
            //提交咨询
            case 11:
                // The message is shown whatever the response code, so a server rejection and a
                // success both surface only as text.
                BaseEntity entity = GsonHelper.getInstance().fromJson(rp.toString(), BaseEntity.class);
                if (entity != null) {
                    SnackbarHelper.make(btnConsultationSubmit, entity.getMsg()).applyStyle().show();
                }
                break;
        }
    }

    @OnClick({R.id.btn_consultation_submit, R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        String name, telephone, consultationTitle, consultationContent;
        switch (v.getId()) {
            case R.id.btn_consultation_submit:
                name = edtName.getText().toString();
                telephone = edtTelephone.getText().toString();
                consultationTitle = edtConsultationTitle.getText().toString();
                consultationContent = edtConsultationContent.getText().toString();
                // Checks run in a fixed order and only the first failure is shown; an empty name
                // with a bad phone number reports just the name prompt.
                if (StringUtils.isEmpty(name)) {
                    SnackbarHelper.make(v, getString(R.string.input_name_please)).applyStyle().show();
                } else if (!StringUtils.isPhoneNumber(telephone)) {
                    SnackbarHelper.make(v, getString(R.string.input_confirm_phone_please)).applyStyle().show();
                } else if (StringUtils.isEmpty(consultationTitle)) {
                    SnackbarHelper.make(v, "标题不能为空").applyStyle().show();
                } else if (StringUtils.isEmpty(consultationContent)) {
                    SnackbarHelper.make(v, "请填写咨询信息").applyStyle().show();
                } else {
                    // advisoryId may be null here if the screen was opened without a bundle; the
                    // user id comes from the stored session.
                    JSONObject parameters = RequestParams.advisory(advisoryType, advisoryId,
                            UserSession.getUserId(this), name, consultationTitle, telephone, consultationContent);
                    // Tag 11 routes the response to the matching case in onRequestSuccess.
                    RequestSender.sendJson(this, this, 11, parameters, this);
                }
                break;
            case R.id.imv_inc_head_left:
                // The header's left image acts as a back button.
                onBackPressed();
                break;
        }
    }
}
