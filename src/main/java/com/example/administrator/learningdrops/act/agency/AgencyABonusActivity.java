/*
 * Shows a paged list of dividend records with settled and unsettled totals, filtered by settlement
 * state and an optional date range. Every list fetch goes through requestBonusList, which reads
 * the shared fields userType, settledOnly, startDate, endDate and agencyId. Each filter handler
 * therefore updates those fields first and then asks for page one by passing null. Replies arrive
 * in onRequestSuccess or onRequestError, keyed by request id. The list reply stores the page
 * number that onLoadMore later increments, and onCreate must bind the views and create the adapter
 * before the first requests, because the reply handlers write to both.
 */
package com.example.administrator.learningdrops.act.agency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.AgencyABonusAdapter;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.selector.frg.CustomTimeFragment;
import com.example.administrator.learningdrops.adapter.ScreenDialogAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.ScreenListDialogFragment;
import com.example.administrator.learningdrops.entity.ScreenListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsListEntity;
import com.example.administrator.learningdrops.entity.response.RpDividendsTotalEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.NumberFormatUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Screen listing dividend records for the signed-in user, with totals for settled and unsettled
 * amounts. It implements the refresh layout's load-more and refresh callbacks, and it also
 * receives request results through the callbacks passed to RequestSender. Request ids: 37 is the
 * list, 36 the totals, 19 the user info.
 */
public class AgencyABonusActivity extends BaseActivity implements
        View.OnClickListener, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_already_settled_a_bonus_num)
    TextView txvAlreadySettledABonusNum;
    @BindView(R.id.rel_settled)
    RelativeLayout relSettled;
    @BindView(R.id.txv_un_settled_a_bonus_num)
    TextView txvUnSettledABonusNum;
    @BindView(R.id.rel_un_settled)
    RelativeLayout relUnSettled;
    @BindView(R.id.recycler_view_my_bonus)
    RecyclerView recyclerViewMyBonus;
    @BindView(R.id.refresh_layout_my_a_bonus)
    SmartRefreshLayout refreshLayoutMyABonus;
    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;


    /**
     * Role read from UserSession in onCreate; 2 picks the shareholder title and list position 0,
     * and any other value picks the employee variants.
     */
    private int userType;
    /**
     * 1 asks for settled records and 0 for unsettled; it starts at 1 to match relSettled being
     * selected in onCreate, and only the two tab clicks change it.
     */
    private Integer settledOnly = 1;
    /**
     * Page number from the last successful list reply; it stays null until the first one, and
     * onLoadMore does not page while it is null.
     */
    private Integer pageNo;

    private AgencyABonusAdapter adapter;
    /**
     * Date range bounds sent with every list request; both null means no date filter. They are set
     * by the screen dialog, the custom time result or the today mode in onCreate.
     */
    private String startDate;
    private String endDate;
    /**
     * List index of the last chosen screen option, handed back to the dialog so it marks the
     * current choice.
     */
    private int screenIndex;
    /**
     * Read from the launch bundle with -1 as the fallback and sent unchanged with every list
     * request; it stays null when there is no bundle.
     */
    private Integer agencyId;

    /**
     * Builds the list request from the current filter fields and sends it with id 37. Callers pass
     * null for the first page, and onLoadMore passes the next number. The parameter shadows the
     * field, so this method never changes the stored page.
     */
    private void requestBonusList(Integer pageNo) {
        // user type 2 (shareholder) is sent as 0, everyone else as 1
        int position = userType == 2 ? 0 : 1;
        JSONObject param = RequestParams.agencyOrderList(UserSession.getUserId(this),
                position, settledOnly, startDate, endDate, pageNo, null, agencyId);
        RequestSender.sendJson(this, this, 37, param, this);
    }

    /**
     * Options for the screen dialog in display order. The second value is the code
     * onScreenSelected switches on: null for all records, 3, 4 and 5 for preset ranges, and 6 for
     * a custom range. screenIndex stores the list index, not this code.
     */
    private ArrayList<ScreenListEntity> getScreenList() {
        ArrayList<ScreenListEntity> entities = new ArrayList<>();
        entities.add(new ScreenListEntity(getString(R.string.whole), null));
        entities.add(new ScreenListEntity(getString(R.string.seven_day_bonus), 3));
        entities.add(new ScreenListEntity(getString(R.string.one_month_bonus), 4));
        entities.add(new ScreenListEntity(getString(R.string.three_month_bonus), 5));
        entities.add(new ScreenListEntity(getString(R.string.custom_time), 6));
        return entities;
    }

    /**
     * Opens the screen dropdown just below the header bar with screenIndex preselected; nothing
     * happens if newInstance returns null.
     */
    public void showScreenDialog() {
        ScreenListDialogFragment screenListDialogFragment = ScreenListDialogFragment.newInstance(this, getSupportFragmentManager());
        if (screenListDialogFragment != null) {
            screenListDialogFragment.setYOffset(relIncHeadContent.getBottom());
            screenListDialogFragment.setEntities(getScreenList());
            screenListDialogFragment.setOrderType(screenIndex);
            screenListDialogFragment.setItemListener(new ScreenDialogAdapter.OnItemSelectedListener() {
                @Override
                public void onScreenSelected(int position, Object item) {
                    // The index is stored before the option is handled, so choosing the custom
                    // range marks it as current even if the custom time screen later returns no
                    // result.
                    screenIndex = position;
                    ScreenListEntity entity = (ScreenListEntity) item;
                    if (entity != null) {
                        // The whole-list option clears both dates, so the request carries no
                        // range.
                        if (entity.getPosition() == null) {
                            txvIncHeadCenterTitle.setText(userType == 2 ? "股东分红" : "员工分红");
                            startDate = null;
                            endDate = null;
                            requestBonusList(null);
                        } else if (entity.getPosition() == 6) {
                            // For a custom range, the dates are filled in only when the other
                            // screen returns RESULT_OK under request code 1242; onActivityResult
                            // then requests the list.
                            navigateForResult(OtherActivity.class, 1242, CustomTimeFragment.class.getName(), null);
                        } else {
                            // The title starts as the option's own text; the cases below replace
                            // it with the role title plus a range suffix.
                            txvIncHeadCenterTitle.setText(entity.getTitle());
                            switch (entity.getPosition()) {
                                case 3://最近一周
                                    // Example: the 7-day option sets startDate to seven days
                                    // before today and endDate to now, both in the same format the
                                    // other list dates use.
                                    startDate = TimeUtils.addDaysFormatted(-7, 6);
                                    endDate = TimeUtils.formatNow(6);
                                    txvIncHeadCenterTitle.setText((userType == 2 ? "股东分红" : "员工分红") + "（7天）");
                                    break;
                                case 4://最近一个月
                                    startDate = TimeUtils.addMonthsFormattedFromNow(-1, 6);
                                    endDate = TimeUtils.formatNow(6);
                                    txvIncHeadCenterTitle.setText((userType == 2 ? "股东分红" : "员工分红") + "（1月）");
                                    break;
                                case 5://最近三个月
                                    startDate = TimeUtils.addMonthsFormattedFromNow(-3, 6);
                                    endDate = TimeUtils.formatNow(6);
                                    txvIncHeadCenterTitle.setText((userType == 2 ? "股东分红" : "员工分红") + "（3月）");
                                    break;
                                default:
                                    break;
                            }
                            // Every preset range restarts from page one, including a code that
                            // falls to default.
                            requestBonusList(null);
                        }
                        // Dismissal runs for every non-null option, including the custom range
                        // that has just launched another screen.
                        screenListDialogFragment.dismissSafely(isActivityResumed());
                    }
                }
            });
            screenListDialogFragment.showDialog(getSupportFragmentManager(), ScreenListDialogFragment.class.getName(), isActivityResumed());
        }
    }

    /**
     * Loads the page after the one last returned; if no page is known yet, it only ends the
     * load-more spinner so the footer does not stay stuck.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (pageNo != null) {
            requestBonusList(pageNo + 1);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRequestError(Object identifier, VolleyError error) {
        super.onRequestError(identifier, error);
        // Only list failures are handled here. Both spinners stop because the failed request may
        // have come from either a pull-to-refresh or a load-more. Other ids are left to the base
        // class call above.
        switch ((int) identifier) {
            case 37:
                refreshLayoutMyABonus.finishLoadMore();
                refreshLayoutMyABonus.finishRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object identifier, JSONObject result) {
        super.onRequestSuccess(identifier, result);
        switch ((int) identifier) {
            case 37:
                // The list reply also carries settled and unsettled figures. They overwrite the
                // totals views only when non-empty, and as raw text, without the two-decimal
                // formatting the totals reply uses.
                RpDividendsListEntity rpDividendsListEntity = GsonHelper.getInstance().fromJson(result.toString(), RpDividendsListEntity.class);
                if (rpDividendsListEntity != null) {
                    // A non-zero code leaves the list untouched and only stops the refresh
                    // animations, with no message shown to the user.
                    if (rpDividendsListEntity.getCode() == 0) {
                        if (StringUtils.isNotEmpty(rpDividendsListEntity.getSettled())) {
                            txvAlreadySettledABonusNum.setText(String.valueOf(rpDividendsListEntity.getSettled()));
                        }
                        if (StringUtils.isNotEmpty(rpDividendsListEntity.getUnsettlement())) {
                            txvUnSettledABonusNum.setText(String.valueOf(rpDividendsListEntity.getUnsettlement()));
                        }
                        // Stored so the next onLoadMore asks for pageNo + 1; load-more stays
                        // enabled only while the reply says more pages exist.
                        pageNo = rpDividendsListEntity.getPageNo();
                        refreshLayoutMyABonus.setEnableLoadMore(rpDividendsListEntity.isAddMore());
                        // An active load-more means this reply is a following page, so its rows
                        // are appended. Any other reply, whether from a refresh, a filter change
                        // or the first load, replaces the whole list.
                        if (refreshLayoutMyABonus.isLoading()) {
                            adapter.addEntities(rpDividendsListEntity.getDataList());
                            refreshLayoutMyABonus.finishLoadMore();
                        } else {
                            adapter.setEntities(rpDividendsListEntity.getDataList());
                            if (refreshLayoutMyABonus.isRefreshing()) {
                                refreshLayoutMyABonus.finishRefresh();
                            }
                        }
                    } else {
                        refreshLayoutMyABonus.finishLoadMore();
                        refreshLayoutMyABonus.finishRefresh();
                    }
                }
                break;
            case 36:
                RpDividendsTotalEntity rpDividendsTotalEntity = GsonHelper.getInstance().fromJson(result.toString(), RpDividendsTotalEntity.class);
                if (rpDividendsTotalEntity != null) {
                    if (rpDividendsTotalEntity.getCode() == 0) {
                        // Totals are shown with two decimals. doubleValue is called on both
                        // figures, so a code-0 totals reply is expected to include both.
                        txvAlreadySettledABonusNum.setText(NumberFormatUtils.formatDecimal(rpDividendsTotalEntity.getSettled().doubleValue(), 2, false, ""));
                        txvUnSettledABonusNum.setText(NumberFormatUtils.formatDecimal(rpDividendsTotalEntity.getUnsettlement().doubleValue(), 2, false, ""));
                    } else {
                        // Unlike the list reply, a failed totals or user info reply shows the
                        // server's message.
                        ToastUtils.showValidToast(this, rpDividendsTotalEntity.getMsg());
                    }
                }
                break;
            case 19:
                RpGetUserInfoEntity rpGetUserInfoEntity = GsonHelper.getInstance()
                        .fromJson(result.toString(), RpGetUserInfoEntity.class);
                if (rpGetUserInfoEntity != null) {
                    if (rpGetUserInfoEntity.getCode() == 0) {
                        // The avatar is cropped to a circle, and the same account icon stands in
                        // while it loads and when loading fails.
                        ImageLoader.with(this).load(rpGetUserInfoEntity.getAvatar())
                                .placeholder(R.drawable.ic_account_circle_write_24dp)
                                .error(R.drawable.ic_account_circle_write_24dp)
                                .transform(new CircleCrop())
                                .into(imvHeadPicture);
                    } else {
                        ToastUtils.showValidToast(this, rpGetUserInfoEntity.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pull-to-refresh reloads the totals (id 36) and the first page of the list; only the list
     * reply ends the refresh animation.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RequestSender.sendJson(this, this, 36,
                RequestParams.userIdOnly(UserSession.getUserId(this)), this);
        requestBonusList(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as leaving the custom time screen without confirming, leaves the
        // current dates and list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // custom time range chosen in CustomTimeFragment
                case 1242:
                    if (data != null) {
                        try {
                            // The millisecond extras default to 0 when absent and are formatted
                            // like the preset ranges.
                            startDate = TimeUtils.formatMillis(data.getLongExtra("start_time", 0), 6);
                            endDate = TimeUtils.formatMillis(data.getLongExtra("end_time", 0), 6);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        txvIncHeadCenterTitle.setText(userType == 2 ? "股东分红" : "员工分红自定义");
                        // The list is requested even when formatting threw, using whatever dates
                        // are set at that point.
                        requestBonusList(null);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.rel_settled, R.id.rel_un_settled, R.id.txv_right})
    public void onClick(View view) {
        // Each filter click updates its state first and then reloads page one.
        switch (view.getId()) {
            case R.id.txv_right:
                showScreenDialog();
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.rel_settled:
                // Selection is toggled on both tabs so that exactly one appears selected, matching
                // settledOnly.
                settledOnly = 1;
                view.setSelected(true);
                relUnSettled.setSelected(false);
                requestBonusList(null);
                break;
            case R.id.rel_un_settled:
                settledOnly = 0;
                relSettled.setSelected(false);
                view.setSelected(true);
                requestBonusList(null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before anything below touches them.
        setContentView(R.layout.fragment_my_abonus);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);
        txvRight.setVisibility(View.VISIBLE);
        userType = UserSession.getUserRole(this);
        txvIncHeadCenterTitle.setText(userType == 2 ? "股东分红" : "员工分红");

        txvRight.setText(R.string.screen);
        adapter = new AgencyABonusAdapter(this);
        recyclerViewMyBonus.setNestedScrollingEnabled(false);
        recyclerViewMyBonus.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1, 2, ContextCompat.getColor(this, R.color.color_f8f8f8));
        dividerItemDecoration.setIncludeLastDivider(true);
        recyclerViewMyBonus.addItemDecoration(dividerItemDecoration);
        recyclerViewMyBonus.setAdapter(adapter);
        // The activity itself receives both the refresh and the load-more callbacks.
        refreshLayoutMyABonus.setOnRefreshListener(this);
        refreshLayoutMyABonus.setOnLoadMoreListener(this);
        relSettled.setSelected(true);
        Bundle bundleArgs = getBundleArgs();
        if (bundleArgs != null) {
            // dateType 1 opens on today's records. startDate is today and endDate is tomorrow,
            // each built as a date string and converted to the list's date format. The screen
            // button is hidden so the range cannot be changed.
            int dateType = bundleArgs.getInt("dateType", 0);
            agencyId = BundleUtils.getOptionalInt(bundleArgs, "agencyId", -1);
            if (dateType == 1) {
                try {
                    startDate = TimeUtils.formatString(TimeUtils.formatNow(2), 2, 6);
                    endDate = TimeUtils.formatString(TimeUtils.addDaysFormatted(1, 2), 2, 6);
                    txvRight.setVisibility(View.GONE);
                    txvIncHeadCenterTitle.setText((userType == 2 ? "股东分红" : "员工分红")+"（今日）");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // First load requests page one of the list and the user info for the avatar (id 19).
        // Totals are fetched only on pull-to-refresh, so until then the list reply's figures fill
        // the totals views.
        requestBonusList(null);
        RequestSender.sendJson(this, this, 19,
                RequestParams.userIdOnly(UserSession.getUserId(this)), this);
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests registered under this activity before teardown, so no reply
        // handler writes to the views of a destroyed screen.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
