/*
 * Shows the signed-in user's bonus page: two totals (settled and unsettled) and a paged,
 * pull-to-refresh list of bonus records. Both are fetched through RequestSender, with tag 36 for
 * the totals and tag 37 for the list. The answers come back to onStringResponse or onRequestError,
 * which dispatch on that tag. The list query is built from shared fields: settledState from the
 * two tabs, type and startTime/endTime from the screen dialog or the custom time screen, and
 * pageNo from the last list response. Every filter change calls loadData(null), so the list is
 * replaced from its first page, while load-more appends.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.app.Activity;
import android.content.Intent;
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
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.adapter.MyABonusListAdapter;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsTotalEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.NumberFormatUtils;
import com.example.administrator.shawbeframe.util.ResourceUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;

public class MyABonusFragment extends BaseFragment implements View.OnClickListener,
        OnLoadMoreListener, OnRefreshListener {

    /**
     * Created in onActivityCreated; onStringResponse either appends to it or replaces its
     * contents.
     */
    private MyABonusListAdapter adapter;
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
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_already_settled_a_bonus_hint)
    TextView txvAlreadySettledABonusHint;
    @BindView(R.id.txv_already_settled_a_bonus_num)
    TextView txvAlreadySettledABonusNum;
    @BindView(R.id.txv_un_settled_a_bonus_hint)
    TextView txvUnSettledABonusHint;
    @BindView(R.id.txv_un_settled_a_bonus_num)
    TextView txvUnSettledABonusNum;
    @BindView(R.id.rel_a_bonus_head)
    RelativeLayout relABonusHead;
    @BindView(R.id.recycler_view_my_bonus)
    RecyclerView recyclerViewMyBonus;
    @BindView(R.id.refresh_layout_my_a_bonus)
    SmartRefreshLayout refreshLayoutMyABonus;
    @BindView(R.id.rel_settled)
    RelativeLayout relSettled;
    @BindView(R.id.rel_un_settled)
    RelativeLayout relUnSettled;
    /**
     * Record type filter sent with the list request; null means no type filter. The screen dialog
     * sets it only to codes 0, 1 or 2, and any other choice clears it.
     */
    private Integer type;
    /**
     * 1 while the settled tab is selected and 0 for the unsettled tab; it starts at 1 to match
     * relSettled being marked selected in onActivityCreated.
     */
    private Integer settledState = 1;

    /**
     * Page number reported by the last successful list response; it stays null until one arrives,
     * and while it is null onLoadMore stops instead of requesting.
     */
    private Integer pageNo;
    /**
     * Time bounds of the list query, formatted by TimeUtils with format code 6; both null means no
     * time range.
     */
    private String startTime;
    private String endTime;

    /**
     * Row index of the last choice in the screen dialog, handed back to the dialog on the next
     * open; it is a list index, not the position code of the entry.
     */
    private int selectedIndex;

    /**
     * Holds the ButterKnife bindings so onDestroyView can clear them.
     */
    Unbinder binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_abonus, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so requests tied to this fragment are then
        // cancelled to keep their callbacks away from those views.
        binding.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);

        // The header shows a text action (labelled in onActivityCreated) in place of the right
        // icon.
        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.my_bonus);
        txvRight.setText(R.string.screen);

        adapter = new MyABonusListAdapter(this);

        recyclerViewMyBonus.setNestedScrollingEnabled(false);
        recyclerViewMyBonus.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                1, 2,
                ResourceUtils.getColorCompat(getContext(), R.color.color_f8f8f8));
        // Rows get a divider in the f8f8f8 colour, including one above the first row.
        dividerItemDecoration.setIncludeFirstDivider(true);
        recyclerViewMyBonus.addItemDecoration(dividerItemDecoration);
        recyclerViewMyBonus.setAdapter(adapter);
        refreshLayoutMyABonus.setOnRefreshListener(this);
        refreshLayoutMyABonus.setOnLoadMoreListener(this);

        // Matches the initial settledState of 1.
        relSettled.setSelected(true);

        // Initial load: the totals (tag 36) and then the first page of the list with the default
        // filters: settled, no type, no time range.
        RequestSender.sendJson(getContext(), this, 36,
                RequestParams.userIdOnly(UserSession.getUserId(getContext())), this);
        loadData(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1242 is the one passed to launchActivityForResult when the custom-time
        // entry is chosen in the screen dialog.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1242:
                    if (data != null) {
                        try {
                            // Both bounds arrive as millisecond extras that default to 0 when
                            // missing. If formatting throws, the previous startTime and endTime
                            // stay in place, but the list is still reloaded.
                            startTime = TimeUtils.formatMillis(data.getLongExtra("start_time", 0),6);
                            endTime = TimeUtils.formatMillis(data.getLongExtra("end_time", 0),6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        loadData(null);
                    }
                    // The title switches to the custom-time label even when no data came back.
                    txvIncHeadCenterTitle.setText("自定义时间");
                    break;
            }
        }
    }

    /**
     * The parameter pageNo shadows the field, and null asks for the first page. The user id, both
     * filters and the time range are read from the fields at call time, so callers set those
     * fields first and call this after.
     */
    private void loadData(Integer pageNo) {
        RequestSender.sendJson(getContext(), this, 37,
                RequestParams.agencyOrderList(UserSession.getUserId(getContext()),
                        type, settledState, startTime, endTime, pageNo, null, null), this);
    }

    /**
     * Builds the dialog rows as a title plus a position code: null for the whole list, then 0 or 1
     * only for user role 2 or 1, then codes 2 to 6 for every user. List indexes therefore differ
     * by role. For role 2 the codes run null, 0, 2, 3, 4, 5, 6, so index 1 is code 0. For a user
     * of neither role, index 1 is already code 2.
     */
    private ArrayList<ScreenListEntity> buildScreenList() {
        ArrayList<ScreenListEntity> list = new ArrayList<>();
        list.add(new ScreenListEntity(getString(R.string.whole), null));

        int userStatus = UserSession.getUserRole(getContext());
        if (userStatus == 2) {
            list.add(new ScreenListEntity(getString(R.string.shareholder_dividend), 0));
        }
        if (userStatus == 1) {
            list.add(new ScreenListEntity(getString(R.string.employee_bonus), 1));
        }
        list.add(new ScreenListEntity(getString(R.string.vermicelli), 2));
        list.add(new ScreenListEntity(getString(R.string.seven_day_bonus), 3));
        list.add(new ScreenListEntity(getString(R.string.one_month_bonus), 4));
        list.add(new ScreenListEntity(getString(R.string.three_month_bonus), 5));
        list.add(new ScreenListEntity(getString(R.string.custom_time), 6));

        return list;
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.txv_right, R.id.rel_settled, R.id.rel_un_settled})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_right:
                showScreenDialog();
                break;
            case R.id.rel_settled:
                settledState = 1;
                v.setSelected(true);
                relUnSettled.setSelected(false);
                loadData(null);
                break;
            case R.id.rel_un_settled:
                settledState = 0;
                relSettled.setSelected(false);
                v.setSelected(true);
                loadData(null);
                break;
        }
    }

    /**
     * Opens the filter dropdown just below the header, marked with the last chosen row. A choice
     * sets type and the time fields, updates the title and reloads the first page. Code 6 instead
     * opens the custom time screen and leaves the reload to onActivityResult.
     */
    public void showScreenDialog() {
        final ScreenListDialogFragment dialogFragment = ScreenListDialogFragment.newInstance(getContext(),getFragmentManager());

        // Nothing is shown if newInstance returns null.
        if ( dialogFragment != null) {
            dialogFragment.setYOffset(relIncHeadContent.getBottom());
            dialogFragment.setEntities(buildScreenList());
            dialogFragment.setOrderType(selectedIndex);
            dialogFragment.setItemListener(new ScreenDialogAdapter.OnItemSelectedListener() {
                @Override
                public void onScreenSelected(int position, Object item) {
                    selectedIndex = position;
                    ScreenListEntity screenListEntity = (ScreenListEntity) item;
                    if (screenListEntity != null) {

                        // Only codes 0 to 2 are record types; the whole row and the time rows 3 to
                        // 6 send no type filter. Example: picking code 4 sets type to null and
                        // sets a one-month range.
                        type = screenListEntity.getPosition() != null && screenListEntity.getPosition() <= 2 ? screenListEntity.getPosition() : null;

                        // The whole row clears the time range too. Picking a type row (0 to 2)
                        // keeps whatever range was set before.
                        if (screenListEntity.getPosition() == null) {
                            txvIncHeadCenterTitle.setText("我的分红");
                            startTime = null;
                            endTime = null;
                            loadData(null);
                        } else if (screenListEntity.getPosition() == 6) {
                            launchActivityForResult(OtherActivity.class, 1242, CustomTimeFragment.class.getName(), null);
                        } else {
                            txvIncHeadCenterTitle.setText(screenListEntity.getTitle());
                            // Codes 3, 4 and 5 set a range that ends now and starts 7 days, 1
                            // month or 3 months back. Codes 0 to 2 match no case and leave the
                            // range untouched.
                            switch (screenListEntity.getPosition()) {
                                case 3:
                                    startTime = TimeUtils.addDaysFormatted(-7,6);
                                    endTime = TimeUtils.formatNow(6);
                                    break;
                                case 4:
                                    startTime = TimeUtils.addMonthsFormattedFromNow(-1,6);
                                    endTime = TimeUtils.formatNow(6);
                                    break;
                                case 5:
                                    startTime = TimeUtils.addMonthsFormattedFromNow(-3,6);
                                    endTime = TimeUtils.formatNow(6);
                                    break;
                            }
                            loadData(null);
                        }

                        // Runs for every non-null row, including the custom time row.
                        dialogFragment.dismissSafely(isResumed());
                    }
                }
            });

            dialogFragment.showDialog(getFragmentManager(), ScreenListDialogFragment.class.getName(), isResumed());
        }
    }

    // Loads the next page, or ends loading when no page is known yet.
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

        // pageNo comes from the last list response, so if that response said page 2, this asks for
        // page 3.
        if (pageNo != null) {
            loadData(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);

        // Only list errors are handled here, by stopping whichever spinner is running; errors for
        // the totals are left to the base class.
        switch ((int) tag) {
            case 37:
                refreshLayoutMyABonus.finishLoadMore();
                refreshLayoutMyABonus.finishRefresh();
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String response) {
        super.onStringResponse(tag, response);

        switch ((int) tag) {
            case 36:
                RpDividendsTotalEntity dividendsTotalEntity = GsonHelper.getInstance().fromJson(response, RpDividendsTotalEntity.class);

                if (dividendsTotalEntity != null) {
                    // Code 0 is success. Any other code shows the response's message as a toast,
                    // and the totals are left unchanged.
                    if (dividendsTotalEntity.getCode() == 0) {
                        txvAlreadySettledABonusNum.setText(NumberFormatUtils.formatDecimal(dividendsTotalEntity.getSettled(),2,false,""));
                        txvUnSettledABonusNum.setText(NumberFormatUtils.formatDecimal(dividendsTotalEntity.getUnsettlement(),2,false,""));
                    } else {
                        ToastUtils.showValidToast(getContext(), dividendsTotalEntity.getMsg());
                    }
                }
                break;
            case 37:
                RpDividendsListEntity rpDividendsListEntity = GsonHelper.getInstance().fromJson(response, RpDividendsListEntity.class);

                // A null body or a non-zero code leaves the list, pageNo and the spinners as they
                // are.
                if ( rpDividendsListEntity != null && rpDividendsListEntity.getCode() == 0) {
                    pageNo = rpDividendsListEntity.getPageNo();

                    // The response's add-more flag turns load-more on or off for the next scroll.
                    refreshLayoutMyABonus.setEnableLoadMore(rpDividendsListEntity.isAddMore());

                    // The refresh layout's own state tells the two cases apart. While a load-more
                    // is running, the page is appended. Otherwise it replaces the list: a
                    // pull-to-refresh, a tab or filter change, or the first load.
                    if (refreshLayoutMyABonus.isLoading()) {
                        adapter.addEntities(rpDividendsListEntity.getDataList());
                        refreshLayoutMyABonus.finishLoadMore();
                    } else {
                        adapter.replaceEntities(rpDividendsListEntity.getDataList());
                        if (refreshLayoutMyABonus.isRefreshing()) {
                            refreshLayoutMyABonus.finishRefresh();
                        }
                    }
                }
                break;
        }
    }

    // Reloads the totals and the first page.
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Sends the same two requests as the first load, keeping the current tab, type and time
        // filters.
        RequestSender.sendJson(getContext(), this, 36,
                RequestParams.userIdOnly(UserSession.getUserId(getContext())), this);
        loadData(null);
    }
}
