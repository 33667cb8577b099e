/*
 * Shows a result screen whose title, hint and reply text come from the arguments Bundle. Views are
 * bound in onCreateView, the header is styled in onViewCreated, and the text is filled in
 * onActivityCreated. The back icon is the only click handled, and it calls popBack.
 * OpinionFeedbackFragment opens it with the keys title, hint and reply.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

/**
 * 提交成功界面的承载者
 */
public class SuccessfulPaymentFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_icon)
    ImageView imvIcon;
    @BindView(R.id.txv_success_pay_hint)
    TextView txvSuccessPayHint;
    @BindView(R.id.txv_amount_of_money)
    TextView txvAmountOfMoney;
    /**
     * Handle from ButterKnife.bind; unbinding it twice throws IllegalStateException.
     */
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View parent = inflater.inflate(R.layout.fragment_successful_payment, container, false);
        binding = ButterKnife.bind(this, parent);
        return parent;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unlike the feedback screen, nothing is cancelled here because this class sends no
        // requests.
        binding.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(),relIncHeadContent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This resource title is a fallback that remains only when there are no arguments, since
        // the Bundle title below replaces it.
        txvIncHeadCenterTitle.setText(R.string.successful_payment);
        Bundle bundle = getArguments();
        // With arguments present but a key missing, Bundle.getString returns null, and that null
        // goes to setText or into the format.
        if (bundle != null) {
            txvSuccessPayHint.setText(bundle.getString("hint"));
            txvIncHeadCenterTitle.setText(bundle.getString("title"));
            // The reply is placed into the successful_reply format string rather than shown as it
            // is, so the screen shows the format text around the feedback screen's reply string.
            txvAmountOfMoney.setText(getString(R.string.successful_reply,bundle.getString("reply")));
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(View v) {
        // Only the back icon is wired to this handler, so no other id reaches the switch.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
        }
    }
}
