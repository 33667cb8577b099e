/*
 * Shows a selectable list of ScreenListEntity rows in a top-anchored, full-width dialog. Callers
 * get the fragment from newInstance and configure it through the setters before it is shown.
 * onActivityCreated reads the listener, the entities and orderType once, builds the adapter from
 * them and marks the selected row. onStart positions the window at yOffset minus the status bar
 * height and applies the dialog_coupon animation style.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ScreenListDialogFragment extends ModuleDialogFragment {

    @BindView(R.id.recycler_view_screen_bill)
    RecyclerView recyclerViewScreenBill;

    /**
     * Built in onActivityCreated, so it is null before that point.
     */
    private ScreenDialogAdapter adapter;

    private int yOffset = 0;

    Unbinder unbinder;

    private DividerItemDecoration itemDecoration;

    /**
     * Passed to adapter.selectPosition, so it is used as a row position in entities.
     */
    private int orderType;

    /**
     * Passed to the adapter's constructor only once. Setting a new listener after
     * onActivityCreated does not reach the existing adapter.
     */
    private ScreenDialogAdapter.OnItemSelectedListener itemListener;

    /**
     * Owned list whose contents setEntities replaces. The same list object is handed to the
     * adapter.
     */
    private ArrayList<ScreenListEntity> entities = new ArrayList<>();

    /**
     * Reuses the fragment already registered in fm under the class-name tag, or creates one by
     * reflection. It returns null when context is null. The style and cancel-on-outside-touch
     * settings are applied again on every call, including to a reused instance.
     */
    public static ScreenListDialogFragment newInstance(Context context, FragmentManager fm) {
        Fragment fragment = null;
        if (null != context) {
            String tag = ScreenListDialogFragment.class.getName();
            fragment = fm.findFragmentByTag(tag);
            if (fragment == null) {
                // Fragment.instantiate needs the class name, which is also the tag, and a public
                // no-argument constructor.
                fragment = Fragment.instantiate(context, tag);
            }
        }
        ScreenListDialogFragment dialogFragment = null;
        if (null != fragment) {
            dialogFragment = (ScreenListDialogFragment)fragment;
            dialogFragment.setStyle(STYLE_NO_TITLE,0);
            dialogFragment.setCanceledOnTouchOutside(true);
        }
        return dialogFragment;
    }

    public void setYOffset(int yOffset) {
        this.yOffset = yOffset;
    }

    public void setItemListener(ScreenDialogAdapter.OnItemSelectedListener listener) {
        itemListener = listener;
    }

    /**
     * A null list leaves entities empty instead of throwing.
     */
    public void setEntities(List<ScreenListEntity> list) {
        entities.clear();
        if (list != null) {
            entities.addAll(list);
        }
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: the adapter must exist before it is attached, given entities, and has
        // a position selected.
        adapter = new ScreenDialogAdapter(itemListener);
        recyclerViewScreenBill.setLayoutManager(new LinearLayoutManager(getContext()));
        itemDecoration = new DividerItemDecoration(getContext(), 1, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        itemDecoration.setIncludeLastDivider(true);
        recyclerViewScreenBill.addItemDecoration(itemDecoration);
        recyclerViewScreenBill.setAdapter(adapter);
        adapter.setEntities(entities);
        // Runs after setEntities so that the position refers to the rows just supplied.
        adapter.selectPosition(orderType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_screen_bill_dialog, container, false);
        unbinder = ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        //调整大小,位置
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        // For example, yOffset 300 with a 60 px status bar gives y = 240 from the top edge.
        params.y = yOffset - StatusBarUtils.getStatusBarHeight(getContext());
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The animation style is reapplied each time the dialog starts.
        window.setWindowAnimations(R.style.dialog_coupon);
    }
}
