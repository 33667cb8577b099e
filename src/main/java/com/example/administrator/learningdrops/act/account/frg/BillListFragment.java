/*
 * Shows a paged, filterable list of the user's account bill records, with pull-to-refresh and
 * load-more. Every load goes through loadPage, which sends request tag 34 with the user id, the
 * current filter value and a page number. onStringResponse then appends the page when the refresh
 * layout is in its load-more state and replaces the list otherwise. The page number from the last
 * successful response is kept for the next load-more. Choosing an option in the title's dialog
 * stores the filter, retitles the header and reloads from the first page.
 */
package com.example.administrator.learningdrops.act.account.frg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.account.adapter.BillListAdapter;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.entity.response.RpBillListEntity;
import com.example.administrator.learningdrops.enums.TransactionType;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class BillListFragment extends BaseFragment implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener {

    Unbinder unbinder;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.recycler_view_bill_list)
    RecyclerView recyclerViewBillList;
    @BindView(R.id.refresh_layout_bill_list)
    SmartRefreshLayout refreshLayoutBillList;

    /**
     * Filter value sent with every page request; it is null until an option is chosen, and the
     * first option also carries null.
     */
    private Integer position;
    /**
     * Null until the first successful response arrives, and onLoadMore stops at once while it is
     * null.
     */
    private Integer pageNo;//加载更多页码
    private BillListAdapter adapter; //账单列表
    /**
     * Index of the chosen option in the dialog's list, handed back to the dialog so it can mark
     * the current choice; 0 is the first option.
     */
    private int selectedIndex = 0;

    public BillListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bill_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.balance_detail);
        // The fragment itself receives both pull-down refresh and pull-up load-more events.
        refreshLayoutBillList.setOnRefreshListener(this)
                .setOnLoadMoreListener(this);

        // A drawable sits to the right of the title text, and that title is the click target that
        // opens the filter dialog.
        txvIncHeadCenterTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.xiaosanjiao, 0);
        txvIncHeadCenterTitle.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dimen_8dp));


        // The adapter uses this fragment for its inflater context and for string lookups.
        adapter = new BillListAdapter(this);
        recyclerViewBillList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, 2, ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        recyclerViewBillList.addItemDecoration(dividerItemDecoration);
        recyclerViewBillList.setAdapter(adapter);
        // The first load uses a null page number and the current filter, which is null on a new
        // fragment.
        loadPage(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared here, and then the requests registered for this fragment are
        // cancelled.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_inc_head_center_title})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_inc_head_center_title:
                showScreenDialog();
                break;
        }
    }

    /**
     * The page number only picks which page is requested; whether the result replaces or extends
     * the list is decided in onStringResponse from the refresh layout's state.
     */
    private void loadPage(Integer pageNumber) {
        JSONObject params = RequestParams.sourcePage(UserSession.getUserId(getContext()), null, position, pageNumber, null);
        RequestSender.sendJson(getContext(), this, 34, params, this);
    }


    //分页加载账单列表
    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);
        // The tag is cast to Integer, so every request this fragment sends must carry an Integer
        // tag.
        switch ((Integer) tag) {
            case 34:
                RpBillListEntity billListResponse = GsonHelper.getInstance().fromJson(response, RpBillListEntity.class);
                if (null != billListResponse) {
                    if (billListResponse.getCode() == 0) {
                        this.pageNo = billListResponse.getPageNo();
                        // Load-more stays enabled only while the response reports that more pages
                        // exist.
                        refreshLayoutBillList.setEnableLoadMore(billListResponse.isAddMore());
                        // isLoading is true only during a load-more started by the layout, so
                        // first loads, refreshes and filter changes all take the replace branch.
                        if (refreshLayoutBillList.isLoading()) {
                            adapter.addEntities(billListResponse.getDataList());
                            refreshLayoutBillList.finishLoadMore();
                        } else {
                            adapter.setEntities(billListResponse.getDataList());
                            if (refreshLayoutBillList.isRefreshing()) {
                                refreshLayoutBillList.finishRefresh();
                            }
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), billListResponse.getMsg());
                        // Both finish calls are made because the failed request may have been
                        // either a refresh or a load-more.
                        refreshLayoutBillList.finishRefresh();
                        refreshLayoutBillList.finishLoadMore();
                    }
                }
                break;
        }
    }


    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((Integer) tag) {
            case 34:
                // Network errors end both indicators for the same reason, and the current list is
                // left as it is.
                refreshLayoutBillList.finishRefresh();
                refreshLayoutBillList.finishLoadMore();
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        loadPage(null);
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (null != pageNo) {
            // Example: after a response with page number 3, pulling up requests page 4; pageNo
            // changes only when that response succeeds.
            loadPage(pageNo + 1);
        } else {
            // Nothing has loaded yet, so the load-more indicator is stopped without sending a
            // request.
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 创建列表筛选选项
     */
    private ArrayList<ScreenListEntity> createScreenOptions() {
        // The four fixed options come first, so they sit at indices 0 to 3 for every role.
        ArrayList<ScreenListEntity> optionList = new ArrayList<>();
        optionList.add(new ScreenListEntity("全部", null));
        optionList.add(new ScreenListEntity("提现", Integer.valueOf(-2)));
        optionList.add(new ScreenListEntity("消费", Integer.valueOf(-1)));
        optionList.add(new ScreenListEntity("充值", Integer.valueOf(1)));

        int userType = UserSession.getUserRole(getContext());

        // Roles 2 and 1 each add one extra option, and the last option is always added. That gives
        // 6 options for those roles and 5 for others, so the last option is at index 5 or 4.
        if (userType == 2) {
            optionList.add(new ScreenListEntity("股东分红", Integer.valueOf(2)));

        }
        if (userType == 1) {
            optionList.add(new ScreenListEntity("员工分红", Integer.valueOf(3)));
        }
        optionList.add(new ScreenListEntity("粉丝分红", Integer.valueOf(4)));
        return optionList;
    }

    public void showScreenDialog() {
        ScreenListDialogFragment dialog = ScreenListDialogFragment.newInstance(getContext(), getFragmentManager());
        // newInstance may return null, in which case no dialog is shown.
        if (null != dialog) {
            // The dialog is offset to the header's bottom edge so it opens below the title bar.
            dialog.setYOffset(relIncHeadContent.getBottom());
            TransactionType.values();
            dialog.setEntities(createScreenOptions());
            dialog.setOrderType(selectedIndex);
            dialog.setItemListener(new ScreenDialogAdapter.OnItemSelectedListener() {
                @Override
                public void onScreenSelected(int position, Object item) {
                    // The index and filter value are stored before loadPage, so the new request
                    // carries the chosen filter.
                    BillListFragment.this.selectedIndex = position;
                    ScreenListEntity entity = (ScreenListEntity) item;
                    txvIncHeadCenterTitle.setText(entity.getTitle());
                    BillListFragment.this.position = entity.getPosition();
                    // A null page number restarts from the first page, and the response then
                    // replaces the whole list.
                    loadPage(null);
                    dialog.dismissSafely(isResumed());
                }
            });
            dialog.showDialog(getFragmentManager(), ScreenListDialogFragment.class.getName(), isResumed());
        }
    }
}
