/*
 * Shows a two-pane category picker: the left vertical list holds the major groups fetched from the
 * server, and the right 3-column grid shows the subcategories of whichever group is picked.
 * onViewCreated wires both adapters and then sends one request whose tag is the `type` value, so
 * onStringResponse accepts only the reply carrying that same tag. Picking the first left item ends
 * the screen at once through onGroupSelected. Any other pick only fills the grid. onGroupSelected
 * builds the result, sets it on the host activity and finishes that activity instead of popping
 * the fragment. Requests tagged with this fragment are cancelled when its view is destroyed.
 */
package com.example.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.selector.adapter.ClassificationAdapter;
import com.example.administrator.learningdrops.act.selector.adapter.ClassificationGridAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.entity.ClassificationGridEntity;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.RpClassificationGroupEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

/**
 * 分类选择：参数"type"为分类接口（1 课程/机构分类，21 活动分类）；左侧大类（首项“全部”），右侧其小类。
 * 结果：RESULT_OK，"specialty_entity" = ClassificationGridEntity的json。
 */
public class ClassificationFragment extends BaseFragment implements ClassificationAdapter.ClassificationSelectListener, View.OnClickListener {
    /**
     * Left-list adapter; it reports taps back through onGroupPicked because this fragment is
     * registered as its listener.
     */
    private ClassificationAdapter groupAdapter;
    /**
     * Grid adapter for the right pane; it is built with this fragment so it can reach the
     * fragment's public methods.
     */
    private ClassificationGridAdapter gridAdapter;
    /**
     * Defaults to 1 when no argument is given, and it is used both as the request tag and as the
     * interface id passed to RequestSender.
     */
    private int type = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_classification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Colours the status bar and pads the header down so it is not drawn underneath the status
        // bar.
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), view.findViewById(R.id.rel_inc_head_content));
        view.findViewById(R.id.imv_inc_head_right).setVisibility(View.GONE);
        view.findViewById(R.id.imv_inc_head_left).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.txv_inc_head_center_title)).setText(R.string.select_classification);

        groupAdapter = new ClassificationAdapter();
        groupAdapter.setListener(this);
        RecyclerView recyclerViewGroup = (RecyclerView) view.findViewById(R.id.recycler_view_classification);
        recyclerViewGroup.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewGroup.setAdapter(groupAdapter);

        gridAdapter = new ClassificationGridAdapter(this);
        RecyclerView recyclerViewGrid = (RecyclerView) view.findViewById(R.id.recycler_view_classification_grid);
        // Three subcategories per row.
        recyclerViewGrid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewGrid.setAdapter(gridAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing "type" key falls back to 1, the same as having no arguments at all.
            type = bundle.getInt("type", 1);
        }
        // This must run after `type` is read, because onStringResponse compares the reply tag with
        // `type`; sending earlier would tag the request with the default and drop a non-default
        // reply.
        RequestSender.sendJson(getContext(), this, type, RequestParams.superType(null, 1), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String json) {
        super.onStringResponse(tag, json);
        // The cast unboxes the tag as an Integer, and replies with any other tag value are
        // ignored.
        if ((int) tag == type) {
            RpClassificationGroupEntity entity = GsonHelper.getInstance().fromJson(json, RpClassificationGroupEntity.class);
            // If parsing yields null, nothing is shown and the list stays empty.
            if (entity != null) {
                // Code 0 means success and fills the left list; any other code shows the server's
                // msg as a toast.
                if (entity.getCode() == 0) {
                    groupAdapter.setGroups(entity.getList());
                } else {
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                }
            }
        }
    }

    // 左侧大类：“全部”直接返回，其余在右侧显示小类
    @Override
    public void onGroupPicked(int position, ClassificationGroupEntity group) {
        // Position 0 skips the grid and returns the tapped group itself as the selection.
        if (position == 0) {
            onGroupSelected(group);
        } else if (group != null) {
            // The grid receives the parent group together with its child list, so it can offer the
            // parent as a choice as well.
            gridAdapter.setGroups(group, group.getList());
        }
    }

    // 右侧小类（首项为该大类全部）
    public void onGroupSelected(ClassificationGroupEntity group) {
        // Only the type code, id and name are copied across; the group's child list is not part of
        // the result.
        ClassificationGridEntity entity = new ClassificationGridEntity();
        entity.setTypeCode(group.getTypeCode());
        entity.setTypeId(group.getTypeId());
        entity.setTypeName(group.getTypeName());
        Intent intent = new Intent();
        intent.putExtra("specialty_entity", GsonHelper.getInstance().toJson(entity));
        // The result must be set before the activity finishes, or the caller would not receive
        // RESULT_OK and the extra.
        getActivity().setResult(Activity.RESULT_OK, intent);
        AppManager.getInstance().finishActivity(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling by this fragment's tag stops late replies from reaching adapters whose views
        // are already gone.
        RequestManager.getInstance(getContext()).cancel(this);
    }
}
