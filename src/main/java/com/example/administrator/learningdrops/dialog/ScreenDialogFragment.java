/*
 * Shows four order time-range choices as a full-width panel pinned to the top of the screen.
 * ButterKnife binds the four TextViews when the view is inflated and wires their clicks to
 * onClick. The returned Unbinder is released when the view is destroyed. Each choice currently
 * just dismisses the dialog. Every time the dialog starts, onStart resizes the dialog window and
 * moves it down by yOffset minus the status bar height.
 */
package com.example.administrator.learningdrops.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

public class ScreenDialogFragment extends ModuleDialogFragment implements View.OnClickListener {

    /**
     * Assigned by ScreenDialogFragment_ViewBinding during onCreateView and reset to null by its
     * unbind, so these are only usable while the view exists.
     */
    @BindView(R.id.txv_all_orders)
    TextView txvAllOrders;
    @BindView(R.id.txv_seven_days_orders)
    TextView txvSevenDaysOrders;
    @BindView(R.id.txv_one_month_orders_orders)
    TextView txvOneMonthOrdersOrders;
    @BindView(R.id.txv_custom_time_orders)
    TextView txvCustomTimeOrders;

    /**
     * Vertical position of the panel, fed into params.y in onStart. Nothing in this class changes
     * it from 0.
     */
    private int yOffset = 0;

    /**
     * Set in onCreateView and released in onDestroyView. A second unbind on the same instance
     * throws IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs through the debouncing listeners the binding class installs. Every branch passes
     * isResumed() to the base class's dismissSafely. Any other view id falls through the switch
     * and does nothing.
     */
    @Override
    @OnClick({R.id.txv_all_orders, R.id.txv_seven_days_orders,
            R.id.txv_one_month_orders_orders, R.id.txv_custom_time_orders})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_all_orders://全部订单
                dismissSafely(isResumed());
                break;
            case R.id.txv_seven_days_orders://近7天订单
                dismissSafely(isResumed());
                break;
            case R.id.txv_one_month_orders_orders://近1个月订单
                dismissSafely(isResumed());
                break;
            case R.id.txv_custom_time_orders://选择时间
                dismissSafely(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        // Attaching it here would add it twice.
        View v = inflater.inflate(R.layout.fragment_screen_dialog, container, false);
        // Looks up the required views and installs the click listeners. It fails if any of the
        // four ids is missing from the layout.
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and detaches the click listeners so the views no longer
        // reference this fragment.
        unbinder.unbind();
    }
    @Override
    public void onStart() {
        super.onStart();
        // Relies on getDialog() returning the dialog, which holds only while this fragment is
        // shown as a dialog.
        Window window = getDialog().getWindow();
        //调整大小,位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP gravity, y is measured down from the top edge. For example, yOffset 0 and a 60
        // px status bar give y = -60, which shifts the window up by the status bar height.
        params.y = yOffset - StatusBarUtils.getStatusBarHeight(getContext());
        params.x = 0;
        params.gravity = Gravity.TOP;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        // A transparent window background means only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
