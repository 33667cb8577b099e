/*
 * Lists the agencies of the user held in UserSession, and opens a screen for the agency on each
 * kind of tap on a row. onCreate sets up the header and list, sets the adapter's mode from the
 * user's role, registers this activity as the adapter's click listener, then sends request 56 with
 * the user id. onRequestSuccess replaces the list on code 0, or shows the server message in a
 * snackbar. Each click handler passes the row's agencyId as a launch argument, plus one value from
 * the row where the handler has one.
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

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.adapter.MyAgencyAdapter;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.AgencyCensusEntity;
import com.example.administrator.learningdrops.entity.MyAgencyListEntity;
import com.example.administrator.learningdrops.entity.response.RpMyAgencyListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONObject;

/**
 * 我的机构
 */
public class MyAgencyActivity extends BaseActivity implements View.OnClickListener, MyAgencyAdapter.OnAgencyClickListener {

    @BindView(R.id.recycle_view_agency)
    RecyclerView recycleViewAgency;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.refresh_layout_agency)
    SmartRefreshLayout refreshLayoutAgency;
    /**
     * Created in onCreate with this activity as both its context and its click listener.
     */
    private MyAgencyAdapter agencyAdapter;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_mechanism);
        // Must follow setContentView, so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);

        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);

        txvIncHeadCenterTitle.setText(R.string.my_mechanism);
        agencyAdapter = new MyAgencyAdapter(this);
        // The role is unboxed here, so UserSession must hold a role before this screen opens.
        agencyAdapter.setMode(UserSession.getUserRole(this).intValue());
        agencyAdapter.setListener(this);
        recycleViewAgency.setLayoutManager(new LinearLayoutManager(this));
        recycleViewAgency.addItemDecoration(new DividerItemDecoration(this, 1, 16, ContextCompat.getColor(this, R.color.color_f8f8f8)));
        // The list stays empty until the reply to request 56 arrives.
        recycleViewAgency.setAdapter(agencyAdapter);

        JSONObject agencyParams = RequestParams.userIdOnly(UserSession.getUserId(this));
        // Tag 56 marks this request; onRequestSuccess handles only that tag.
        RequestSender.sendJson(this, this, 56, agencyParams, this);
    }

    @Override
    public void onRequestSuccess(final Object tag, final JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((int) tag) {
            case 56:
                // A reply that does not parse to an entity is ignored, leaving the list as it was.
                RpMyAgencyListEntity newEntity = GsonHelper.getInstance().fromJson(response.toString(), RpMyAgencyListEntity.class);
                if (newEntity != null) {
                    if (newEntity.getCode() == 0) {
                        // On code 0 the whole list is replaced, not appended to.
                        agencyAdapter.replaceEntities(newEntity.getAgencyList());
                    } else {
                        // The snackbar is anchored on the refresh layout, which is why that layout
                        // is bound.
                        SnackbarHelper.make(refreshLayoutAgency, newEntity.getMsg()).applyStyle().show();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @OnClick({R.id.imv_inc_head_left})
    public void onClick(final View v) {
        // Only the header's back button is routed here.
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCustomerClick(final int position, final int amount, final MyAgencyListEntity entity) {
        // The customer screen opens only when the row carries census data; otherwise the tap does
        // nothing.
        AgencyCensusEntity AgencyDataRbean = entity.getAgencyDataRbean();
        if (AgencyDataRbean != null) {
            Bundle args = new Bundle();
            // The row position goes under "type", and the census client count under
            // "CustomerCount".
            args.putInt("type", position);
            args.putInt("agencyId", entity.getAgencyId());
            args.putInt("CustomerCount", AgencyDataRbean.getAgencyClient());
            navigateTo(AgencyCustomerActivity.class, args);
        }
    }

    @Override
    public void onSaleClick(int position, MyAgencyListEntity entity) {
        Bundle args = new Bundle();
        // The "agencyId" key matches the one AgencySaleReportActivity reads from its launch
        // arguments.
        args.putInt("agencyId", entity.getAgencyId());
        navigateTo(AgencySaleReportActivity.class, args);
    }

    @Override
    public void onOrderClick(int order, int position, MyAgencyListEntity entity) {
        Bundle args = new Bundle();
        // The order value from the row is passed under the key "day".
        args.putInt("day", order);
        args.putInt("agencyId", entity.getAgencyId());
        navigateTo(AgencyOrderActivity.class, args);
    }

    @Override
    public void onDividendsClick(int dividends, int position, MyAgencyListEntity entity) {
        Bundle args = new Bundle();
        // The dividends value from the row is passed under the key "dateType".
        args.putInt("dateType", dividends);
        args.putInt("agencyId", entity.getAgencyId());
        navigateTo(AgencyABonusActivity.class, args);
    }

    @Override
    public void onShopClick(int position, MyAgencyListEntity entity) {
        Bundle args = new Bundle();
        args.putInt("agencyId", entity.getAgencyId());
        // Unlike the other handlers, this one hosts AgencyDetailFragment inside AgencyActivity,
        // passing the fragment by class name.
        navigateToFragment(AgencyActivity.class, AgencyDetailFragment.class.getName(), args);
    }

    @Override
    protected void onDestroy() {
        // Cancels this activity's pending requests before the superclass teardown.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
