/*
 * Shows a coupon offer as a full-width dialog. The caller gets an instance through findOrCreate,
 * sets the coupon and an optional listener, and shows the dialog. When the activity is created,
 * the coupon's face value, agency name and end date are written into the bound text views, and the
 * close icon is tinted white. Tapping the coupon reports its id to the listener and closes the
 * dialog; tapping the close icon only closes it.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.entity.CouponEntity;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;

/**
 * <p>描述：领取优惠券</p>
 */
public class ReceiveCouponDialogFragment extends BaseDialogFragment implements View.OnClickListener {


    /**
     * Receives the id of the coupon the user tapped, before the dialog is dismissed.
     */
    public interface CouponReceiveListener {
        void onCouponClick(Integer couponId);
    }

    Unbinder unbinder;
    @BindView(R.id.txv_coupon)
    TextView txvCoupon;
    @BindView(R.id.txv_scene)
    TextView txvScene;
    @BindView(R.id.txv_term_of_validity)
    TextView txvTermOfValidity;
    @BindView(R.id.rel_coupon)
    RelativeLayout relCoupon;
    @BindView(R.id.imv_close)
    ImageView imvClose;

    /**
     * Typed as Object but cast to CouponEntity in onActivityCreated and onClick, so any other type
     * set here throws ClassCastException there. A null coupon leaves the texts as laid out and
     * skips the listener.
     */
    private Object coupon;
    private CouponReceiveListener couponListener;

    /**
     * The tag is the class name. A new instance gets the no-title style and cancelling by an
     * outside touch; an existing instance is returned as it is.
     */
    public static ReceiveCouponDialogFragment findOrCreate(Context context, FragmentManager fragmentManager) {
        Fragment fragment;
        String mTag = ReceiveCouponDialogFragment.class.getName();
        fragment = fragmentManager.findFragmentByTag(mTag);
        ReceiveCouponDialogFragment dialog;
        if (fragment == null) {
            fragment = instantiate(context, mTag);
            dialog = (ReceiveCouponDialogFragment) fragment;
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog = (ReceiveCouponDialogFragment) fragment;
        }
        return dialog;
    }

    public void setCouponListener(CouponReceiveListener couponListener) {
        this.couponListener = couponListener;
    }

    public void setCoupon(Object coupon) {
        this.coupon = coupon;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (coupon != null) {
            CouponEntity couponEntity = (CouponEntity) coupon;
            // The face value is converted with String.valueOf and filled into the money_num_f
            // string resource.
            txvCoupon.setText(getString(R.string.money_num_f,
                    String.valueOf(couponEntity.getFaceValue())));
            txvScene.setText(couponEntity.getUseAgencyName());
            // Any exception while reading or formatting the end time, such as a null validity end,
            // is printed and leaves the validity text unchanged, while the other fields still
            // show.
            try {
                String endTime = TimeUtils.formatMillis(couponEntity.getValidityEnd().longValue(), 2);
                txvTermOfValidity.setText(getString(R.string.term_of_validity_time, endTime));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tinting runs whether or not a coupon is set, so the close icon is white even when the
        // dialog is empty.
        Drawable dr = DrawableUtil.tintResource(getContext(),
                R.drawable.ic_highlight_off_black_24dp, Color.WHITE, false);
        imvClose.setImageDrawable(dr);
    }

    @Override
    @OnClick({R.id.rel_coupon, R.id.imv_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rel_coupon:
                if (couponListener != null && coupon != null) {
                    Integer couponId = ((CouponEntity) coupon).getCouponId();
                    couponListener.onCouponClick(couponId);
                }
                // falls through: the dialog closes after a coupon is picked
            case R.id.imv_close:
                // Passes whether the fragment is currently resumed as the flag for dismissSafely.
                dismissSafely(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_login, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Uses the full screen width and a wrap-content height (-2), centred. The screen behind is
        // dimmed by half, and the dialog_coupon style supplies the window animation.
        int width = KeyboardUtils.getScreenWidth(getContext());

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = -2;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setWindowAnimations(R.style.dialog_coupon);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
