/*
 * Shows a paged customer list with a total count and the signed-in user's avatar. It has two
 * modes, chosen by the "type" extra: type 1 lists an agency's customers, and any other value lists
 * the user's own. onCreate binds the views, makes the refresh layout report to this activity for
 * both refresh and load-more, then sends the first list request and a user-info request. Every
 * response returns through onRequestSuccess or onRequestError, keyed by its Integer request code.
 * A list response replaces the rows, or appends them when a load-more is running, and it stores
 * the pageNo that the next load-more reads.
 */
package com.example.administrator.learningdrops.act.agency;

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
import com.example.administrator.learningdrops.act.agency.adapter.AgencyCustomerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.RpFansListEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.json.JSONObject;

// Request codes: 19 user info, 57 agency customers, 66 own customers
public class AgencyCustomerActivity extends BaseActivity implements View.OnClickListener,
                                                                    OnLoadMoreListener,
                                                                    OnRefreshListener {

    @BindView(R.id.txv_inc_head_center_title)
    TextView             txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView            imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout       relIncHeadContent;
    @BindView(R.id.txv_my_customer_count)
    TextView             txvMyCustomerCount;
    @BindView(R.id.recycler_view_customer)
    RecyclerView         recyclerViewCustomer;
    @BindView(R.id.refresh_layout_customer)
    SmartRefreshLayout   refreshLayoutCustomer;
    @BindView(R.id.txv_my_fans_hint)
    TextView             txvMyFansHint;
    @BindView(R.id.imv_head_picture)
    ImageView            imvHeadPicture;

    /**
     * Holds the rows: setFans replaces them on a first load or refresh, and addFans appends them
     * on load-more.
     */
    private AgencyCustomerAdapter customerAdapter;

    /**
     * 1 selects the agency list parameters and code 57. 0, which is also the value when no bundle
     * was passed, selects the own-customer parameters and code 66.
     */
    private int type;
    private Integer agencyId;
    /**
     * Page number echoed by the last successful list response, and null until one arrives. Errors
     * leave it unchanged, so a retried load-more asks for the same page again.
     */
    private Integer pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_agency_customer);
        // Must run before any bound field is used, because it fills the @BindView fields and
        // attaches the back-icon click.
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);

        refreshLayoutCustomer.setOnLoadMoreListener(this);
        refreshLayoutCustomer.setOnRefreshListener(this);
        customerAdapter = new AgencyCustomerAdapter(this);

        // Nested scrolling is turned off so the list does not pass its scroll to an enclosing
        // scrolling parent.
        recyclerViewCustomer.setNestedScrollingEnabled(false);
        recyclerViewCustomer.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this,
                1, 10, ContextCompat.getColor(this, R.color.color_f8f8f8));
        divider.setIncludeFirstDivider(true);
        recyclerViewCustomer.addItemDecoration(divider);
        recyclerViewCustomer.setAdapter(customerAdapter);

        // Without a bundle, type stays 0, agencyId stays null and the count text keeps whatever
        // the layout sets.
        Bundle args = getBundleArgs();
        if (args != null) {
            type = args.getInt("type", 0);
            agencyId = BundleUtils.getOptionalInt(args, "agencyId", -1);
            // Shows the passed-in count at once; each successful list response overwrites it with
            // the server's total.
            txvMyCustomerCount.setText(String.valueOf(args.getInt("CustomerCount", 0)));
        }
        txvIncHeadCenterTitle.setText(type == 1 ?
                R.string.agency_customer_num : R.string.my_customer_num);
        txvMyFansHint.setText(type == 1 ? R.string.agency_customer_num : R.string.my_customer_num);
        // A null page asks for the first page. Its response arrives with neither refresh nor
        // load-more active, so it replaces the adapter content.
        this.loadCustomers(null);
        // Fetches user info under code 19 alongside the list; this screen only uses it for the
        // avatar.
        RequestSender.sendJson(this, this, 19,
                            RequestParams.userIdOnly(UserSession.getUserId(this)), this);
    }

    /**
     * Builds the parameters for the mode picked by type and sends them under the matching code, so
     * the response handler knows which list arrived. A null pageNo means the first page, as used
     * by onCreate and onRefresh.
     */
    private void loadCustomers(Integer pageNo) {
        JSONObject jsonObject = type == 1 ?
                            RequestParams.agencyPageList(agencyId, pageNo, null) :
                            RequestParams.agencyPage(UserSession.getUserId(this), agencyId, pageNo, null);
        RequestSender.sendJson(this, this,
                type == 1 ? 57 : 66, jsonObject, this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: after a response with pageNo 2, this requests page 3. Before any list has
        // loaded it only closes the load-more footer, so the footer does not keep spinning.
        if (pageNo != null)
            loadCustomers(pageNo+1);
        else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // Tags are the Integer request codes; a failed user-info request (19) needs nothing beyond
        // the base handling.
        switch ((Integer) tag) {
            case 57:
            case 66:
                // Only the indicator that is actually running is closed; the rows and pageNo stay
                // as they were.
                if (refreshLayoutCustomer.isLoading())
                    refreshLayoutCustomer.finishLoadMore();
                if (refreshLayoutCustomer.isRefreshing())
                    refreshLayoutCustomer.finishRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject jsonObject) {
        super.onRequestSuccess(tag, jsonObject);
        switch ((Integer) tag) {
            case 19:
                RpGetUserInfoEntity infoEntity = GsonHelper.getInstance().fromJson(
                        jsonObject.toString(), RpGetUserInfoEntity.class);
                if (infoEntity != null) {
                    // Code 0 means success; any other code shows the server message instead of
                    // loading an avatar.
                    if (infoEntity.getCode() == 0) {
                        // The avatar loads with a circle crop, and the account icon covers both
                        // the loading and the failure state.
                        ImageLoader.with(this).load(infoEntity.getAvatar())
                                .placeholder(R.drawable.ic_account_circle_write_24dp)
                                .error(R.drawable.ic_account_circle_write_24dp)
                                .transform(new CircleCrop())
                                .into(imvHeadPicture);
                    } else {
                        ToastUtils.showValidToast(this, infoEntity.getMsg());
                    }
                }
                break;
            case 57:
            case 66:
                RpFansListEntity fansListEntity = GsonHelper.getInstance().fromJson(
                        jsonObject.toString(), RpFansListEntity.class);
                if (fansListEntity != null) {
                    if (fansListEntity.getCode() == 0) {
                        // The stored page becomes the base for the next load-more request.
                        pageNo = fansListEntity.getPageNo();
                        txvMyCustomerCount.setText(String.valueOf(fansListEntity.getTotalNum()));
                        // Load-more is switched off when the server reports no further pages, and
                        // back on when it reports more.
                        refreshLayoutCustomer.setEnableLoadMore(fansListEntity.isAddMore());
                        // isLoading tells a load-more response (append) from an initial or refresh
                        // response (replace), and it is read before either finish call.
                        if (refreshLayoutCustomer.isLoading()) {
                            customerAdapter.addFans(fansListEntity.getDataList());
                            refreshLayoutCustomer.finishLoadMore();
                        } else {
                            customerAdapter.setFans(fansListEntity.getDataList());
                            if (refreshLayoutCustomer.isRefreshing())
                                refreshLayoutCustomer.finishRefresh();
                        }
                    } else {
                        // On a non-zero code both indicators are closed, whichever was running,
                        // and the existing rows are kept.
                        SnackbarHelper.make(refreshLayoutCustomer, fansListEntity.getMsg()).applyStyle().show();
                        refreshLayoutCustomer.finishLoadMore();
                        refreshLayoutCustomer.finishRefresh();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from the first page, and the response replaces the rows
        // because load-more is not active.
        this.loadCustomers(null);
    }

    @OnClick(R.id.imv_inc_head_left)
    @Override
    public void onClick(View v) {
        // Only the back icon reaches this method, through the @OnClick binding.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Asks RequestManager to cancel requests keyed by this activity before the base teardown
        // runs.
        RequestManager.getInstance(this).cancel((Object)this);
        super.onDestroy();
    }
}
