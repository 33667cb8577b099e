/*
 * Shows the coupons the user may pick and sends the picked one back to the launching screen.
 * Lifecycle order matters: onCreateView binds the views, onViewCreated styles the header, and
 * onActivityCreated builds the adapter and fires request 45. The reply to that request reaches
 * onStringResponse, which loads it into the adapter. Choosing a coupon calls onImmediateUse, which
 * serializes the coupon into the activity result and closes the activity; onDestroyView unbinds
 * the views and cancels pending requests.
 */
package com.example.administrator.learningdrops.act.coupon.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.coupon.adapter.OptionCouponAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CouponListEntity;
import com.example.administrator.learningdrops.entity.response.RpCouponListEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 选择抵用券: lists the coupons usable for the order's agency (request 45, "agencyId" from the
 * arguments, 0 for activities); "立即使用" returns the coupon as "result_json" with RESULT_OK.
 */
public class OptionCouponFragment extends BaseFragment implements View.OnClickListener,
        OptionCouponAdapter.OptionCouponUseListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder binder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_coupon)
    RecyclerView recyclerViewCoupon;

    /**
     * Created in onActivityCreated, so it is null until then; both the response handler and
     * onImmediateUse rely on it.
     */
    private OptionCouponAdapter adapter;

    /**
     * Called by the adapter with the tapped row's position. If getEntity yields null, nothing
     * happens and the screen stays open.
     */
    @Override
    public void onImmediateUse(int position) {
        CouponListEntity entity = adapter.getEntity(position);
        if (entity != null) {
            Intent intent = new Intent();
            // The whole coupon entity travels as one JSON string under "result_json", rather than
            // as separate extras.
            intent.putExtra("result_json", GsonHelper.getInstance().toJson(entity));
            // The result is set before the activity is finished, because a result set after
            // finishing is not delivered.
            getActivity().setResult(Activity.RESULT_OK, intent);
            AppManager.getInstance().finishCurrentActivity();
        }
    }

    @OnClick({R.id.imv_inc_head_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String resp) {
        super.onStringResponse(tag, resp);
        // The tag is the number passed when sending, and the cast assumes it is an Integer.
        switch ((int) tag) {
            case 45:
                RpCouponListEntity entity = GsonHelper.getInstance().fromJson(resp, RpCouponListEntity.class);
                // A reply that parses to null is ignored silently. Code 0 means success; any other
                // code shows the server's msg as a toast and leaves the list as it was.
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        adapter.setEntities(entity.getDataList());
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.option_coupon);
        // The adapter receives the fragment itself in its constructor and, separately, as its use
        // listener.
        adapter = new OptionCouponAdapter(this);
        adapter.setListener(this);
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayout.VERTICAL,
                20, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        decoration.setIncludeFirstDivider(true);
        recyclerViewCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewCoupon.addItemDecoration(decoration);
        recyclerViewCoupon.setAdapter(adapter);

        Bundle bundle = getArguments();
        // With no arguments at all the id is null, and with arguments but no "agencyId" key it is
        // 0; either value is passed on as the agency id.
        Integer agencyId = bundle == null ? null : bundle.getInt("agencyId", 0);
        JSONObject request = RequestParams.agency(UserSession.getUserId(getContext()), agencyId);
        // Tag 45 routes the reply to the matching case in onStringResponse. The fragment itself is
        // passed with the tag, and it is the same object that onDestroyView cancels by.
        RequestSender.sendJson(getContext(), this, 45, request, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_option_coupon, container, false);
        binder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound first, then requests registered under this fragment are cancelled
        // along with them.
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
