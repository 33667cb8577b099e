/*
 * Lets the user type a refund reason for one order and submit it, then closes the screen once the
 * server accepts. onCreate binds the views with ButterKnife and reads the order id from the launch
 * bundle. The submit click builds the request from the user id, that order id and the reason text,
 * shows a progress dialog and sends it with tag 50. Both the success and the error callback
 * dismiss that dialog, and onDestroy cancels any request still pending.
 */
package com.example.administrator.learningdrops.act.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 申请退款: sends the refund reason for the "orderId" of the launch bundle as request 50; on
 * success the server message is shown and the screen closes.
 */
public class OrderApplyRefundActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_refund_reason)
    EditText edtRefundReason;
    @BindView(R.id.btn_refund_submit)
    Button btnRefundSubmit;

    /**
     * The order being refunded. It is -1 when the bundle has no "orderId", and stays null when
     * there is no bundle at all, in which case null is passed to applyMsg.
     */
    private Integer orderId;

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_refund_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_refund_submit://提交
                showDefaultProgress();
                JSONObject params = RequestParams.applyMsg(UserSession.getUserId(this), orderId,
                        edtRefundReason.getText().toString());
                RequestSender.sendJson(this, this, 50, params, this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_apply_refund);
        // Binding has to come first, because the view fields used below are null until bind runs.
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText(R.string.apply_refund);
        Bundle bundle = getBundleArgs();
        if (bundle != null) {
            orderId = BundleUtils.getOptionalInt(bundle, "orderId", -1);
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject object) {
        super.onRequestSuccess(tag, object);
        switch ((int) tag) {
            case 50:
                // On code 0 the message is shown as a toast, which outlives this activity, and the
                // activity is finished. Any other code keeps the screen open with the message in a
                // snackbar so the user can submit again.
                BaseEntity base = GsonHelper.getInstance().fromJson(object.toString(), BaseEntity.class);
                if (base != null) {
                    if (base.getCode() == 0) {
                        ToastUtils.showValidToast(this, base.getMsg());
                        AppManager.getInstance().finishActivity(this);
                    } else {
                        SnackbarHelper.make(btnRefundSubmit, base.getMsg()).info().show();
                    }
                }
                // The dialog is dismissed after either outcome, and also when the parsed body is
                // null.
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 50:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
