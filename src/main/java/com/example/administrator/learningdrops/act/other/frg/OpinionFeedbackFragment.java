/*
 * Collects a feedback message from the user, submits it as a JSON request and, when the server
 * accepts it, opens the success screen. ButterKnife binds the header views, the text field and the
 * submit button in onCreateView, and routes clicks on the back icon and on the button to onClick.
 * The submit path rejects empty text, shows a progress dialog and sends the request with tag 62.
 * The response and error callbacks match that same tag and close the dialog. On a zero code,
 * title, hint and reply strings go to SuccessfulPaymentFragment in a Bundle.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

public class OpinionFeedbackFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_feedback)
    EditText edtFeedback;
    @BindView(R.id.btn_submit_feedback)
    Button btnSubmitFeedback;
    /**
     * Handle returned by ButterKnife.bind; it must be unbound exactly once, because a second
     * unbind throws IllegalStateException.
     */
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View parent = inflater.inflate(R.layout.fragment_opinion_feedback, container, false);
        binding = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view field to null, so no code that runs after this may touch
        // them.
        binding.unbind();
        // Cancels through RequestManager using this fragment, which is also the object handed to
        // RequestSender when the request is sent.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(),relIncHeadContent);
        // The right header icon has no use on this screen, so it is hidden and takes no space.
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set here because onCreateView has already bound the views by this point.
        txvIncHeadCenterTitle.setText(R.string.feedback_feedback);
    }

    /**
     * Single entry point for both bound ids; the binding's listeners call it with the clicked
     * view.
     */
    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_submit_feedback})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.btn_submit_feedback:
                String content = edtFeedback.getText().toString();
                //  进行输入框非空校验
                if (StringUtils.isEmpty(content)) {
                    SnackbarHelper.make(v, "\u8bf7\u8f93\u5165\u53cd\u9988\u4fe1\u606f").applyStyle().show();
                    return;
                }
                //  请求提交意见反馈
                showProgressDialog(null);
                JSONObject params = RequestParams.msg(UserSession.getUserId(getContext()), content);
                // 62 is the tag both callbacks switch on, so changing it here needs the same
                // change in both.
                RequestSender.sendJson(getContext(),this, 62,params,  this);
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        // The tag must be an Integer, because the cast unboxes it; any other type throws
        // ClassCastException and null throws NullPointerException.
        switch ((int) tag) {
            case 62:    //  提交意见反馈信息
                BaseEntity entity = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                // When fromJson yields null, no message is shown, but the dialog is still
                // dismissed below.
                if (entity != null) {
                    if (entity.getCode() == 0) {   //  提交成功，进入成功界面
                        // These three keys are exactly the ones SuccessfulPaymentFragment reads in
                        // onActivityCreated.
                        Bundle bundle = new Bundle();
                        bundle.putString("title","\u610f\u89c1\u53cd\u9988");
                        bundle.putString("hint","\u53cd\u9988\u6210\u529f");
                        bundle.putString("reply","\u6211\u4eec\u5c06\u5c3d\u5feb\u89e3\u51b3\u6240\u63d0\u95ee\u9898");
                        switchToWithoutTag(SuccessfulPaymentFragment.class.getName(), bundle,false,true);
                    } else {
                        // Any nonzero code shows the server's message, anchored on the submit
                        // button.
                        SnackbarHelper.make(btnSubmitFeedback, entity.getMsg()).applyStyle().show();
                    }
                }
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 62:    //  提交意见反馈信息
                // Only the dialog is closed; a failed request shows no text here.
                dismissProgressDialog();
                break;
        }
    }
}
