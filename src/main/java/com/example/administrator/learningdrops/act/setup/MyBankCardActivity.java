/*
 * Shows a swipe-menu list of bank cards for the user id in UserSession, with pull-to-refresh, and
 * lets the user remove a card or open the add-card screen. The list is fetched with request code
 * 23 on every onResume and on each pull to refresh. onRequestSuccess then fills the adapter and
 * ends the refresh animation. A removal goes from a swipe-menu action through a confirmation
 * snackbar to unbindCard. unbindCard saves the row in pendingPosition and sends request code 29,
 * and a reply code of 0 drops that row from the adapter. The adapter reports count changes through
 * onCountChanged, which offers to add a card when the count is zero or less.
 */
package com.example.administrator.learningdrops.act.setup;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.setup.adapter.BankCardAdapter;
import com.example.administrator.learningdrops.act.setup.frg.AddBankCardFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.controls.DividerItemDecoration;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpUserBackListEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.json.JSONObject;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener,
        BankCardAdapter.ItemChangeListener, OnRefreshListener {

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
    @BindView(R.id.recycler_view_bank_card)
    SwipeMenuRecyclerView recyclerViewBankCard;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private BankCardAdapter adapter;
    // position of the card whose unbind request is in flight
    private int pendingPosition;

    // adds the "unbind" action to each item's right swipe menu
    SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            rightMenu.addMenuItem(createUnbindMenuItem());
        }
    };

    /**
     * A fresh item is built each time the menu creator runs for a row. It fills the row height,
     * and its width is the dimen_80dp resource converted to pixels.
     */
    public SwipeMenuItem createUnbindMenuItem() {
        SwipeMenuItem item = new SwipeMenuItem(this);
        item.setBackground(R.color.color_ff5d57);
        item.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.dimen_80dp);
        item.setWidth(dimensionPixelSize);
        item.setText("\u89e3\u7ed1");
        item.setTextColor(Color.WHITE);
        return item;
    }

    /**
     * The menu is closed first. The adapter position is then captured as a final local for the
     * snackbar action, so no request is sent until the user presses that action.
     */
    SwipeMenuItemClickListener swipeMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final SwipeMenuBridge bridge) {
            bridge.closeMenu();
            final int position = bridge.getAdapterPosition();
            SnackbarHelper.longSnackbar(recyclerViewBankCard, "\u60a8\u786e\u5b9a\u8981\u89e3\u9664\u7ed1\u5b9a\u94f6\u884c\u5361?").applyStyle().setAction("\u786e\u5b9a", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    unbindCard(position);
                }
            }).show();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_my_bank_card);
        // Binding must come before any of the field accesses below, which would otherwise hit null
        // views.
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setImageResource(R.drawable.ic_add_write_24dp);
        smartRefresh.setOnRefreshListener(this);
        txvIncHeadCenterTitle.setText(R.string.my_bank);
        recyclerViewBankCard.setSwipeMenuCreator(swipeMenuCreator);
        recyclerViewBankCard.setSwipeMenuItemClickListener(swipeMenuItemClickListener);
        // Swiping a whole item away is turned off, so a swipe only reveals the right-hand menu.
        recyclerViewBankCard.setItemViewSwipeEnabled(false);
        adapter = new BankCardAdapter(this);
        // Registers this activity to receive onCountChanged and onEditClick from the adapter.
        adapter.setItemListener(this);
        recyclerViewBankCard.setLayoutManager(new LinearLayoutManager(this));
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 2, ContextCompat.getColor(this, R.color.color_f8f8f8));
        recyclerViewBankCard.addItemDecoration(itemDecoration);
        recyclerViewBankCard.setAdapter(adapter);
    }


    /**
     * The progress dialog shown here is dismissed in both the success and the error branch for
     * code 29. pendingPosition is a single field. A second call before the reply arrives
     * overwrites it, and the reply then removes the later position.
     */
    private void unbindCard(int position) {
        showDefaultProgress();
        pendingPosition = position;
        Integer id = adapter.getEntity(position).getUserBankId();
        // The request body carries the current user id together with the card's id, which is read
        // from the adapter entity at this position.
        JSONObject jo = RequestParams.userBank(UserSession.getUserId(this), id);
        RequestSender.sendJson(this, this, 29, jo, this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.imv_inc_head_right:
                // Opens AddBankCardFragment inside OtherActivity with no arguments. onCountChanged
                // uses the same target.
                navigateToFragment(OtherActivity.class,AddBankCardFragment.class.getName(),null);
                break;
        }
    }

    /**
     * Because the list reloads in every onResume, it is also refreshed when the user comes back
     * from the add-card screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RequestSender.sendJson(this, this, 23,
                RequestParams.userIdOnly(UserSession.getUserId(this)), this);
    }

    @Override
    public void onRequestSuccess(Object requestCode, JSONObject response) {
        super.onRequestSuccess(requestCode, response);
        // requestCode arrives as an Object and is cast to int, which matches the int codes passed
        // to every sendJson call in this class.
        switch ((int) requestCode) {
            case 23:
                RpUserBackListEntity result = GsonHelper.getInstance()
                        .fromJson(response.toString(), RpUserBackListEntity.class);
                // A null parse result leaves the list unchanged but still falls through to end the
                // refresh below.
                if (result != null) {
                    if (result.getCode() == 0) {
                        adapter.setEntities(result.getList());
                    } else {
                        SnackbarHelper.make(smartRefresh, result.getMsg()).applyStyle().show();
                    }
                }
                // The check is needed because loads started from onResume run without a pull
                // gesture, so no refresh animation may be running.
                if (smartRefresh.isRefreshing()) {
                    smartRefresh.finishRefresh();
                }
                break;
            case 29:
                BaseEntity res = GsonHelper.getInstance()
                        .fromJson(response.toString(), BaseEntity.class);
                if (res != null) {
                    ToastUtils.showValidToast(this, res.getMsg());
                    // The server message is shown whether or not the removal succeeded. Only code
                    // 0 removes the row, using the position saved in unbindCard.
                    if (res.getCode() == 0) {
                        adapter.removeEntityAt(pendingPosition);
                    }
                }
                dismissProgressDialog();
                break;
        }


    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);
        switch ((int) requestCode) {
            case 23:
                // On failure the list is left as it was, and only the refresh indicator or the
                // progress dialog is closed.
                if (smartRefresh.isRefreshing()) {
                    smartRefresh.finishRefresh();
                }
                break;
            case 29:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onCountChanged(int loadSize) {
        // Any count of zero or below brings up a snackbar offering to open the add-card screen.
        if (loadSize <= 0) {
            SnackbarHelper.longSnackbar(smartRefresh, "\u60a8\u8fd8\u6ca1\u6709\u94f6\u884c\u5361,\u524d\u5f80\u6dfb\u52a0\uff1f").applyStyle().setAction("\u786e\u5b9a", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    navigateToFragment(OtherActivity.class,AddBankCardFragment.class.getName(),null);
                }
            }).show();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        RequestSender.sendJson(this, this, 23,
                RequestParams.userIdOnly(UserSession.getUserId(this)), this);
    }

    @Override
    public void onEditClick(int position) {
        // Opens the right-hand menu for that row in code, giving a second way to reach the remove
        // action besides swiping.
        recyclerViewBankCard.smoothOpenRightMenu(position);
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests registered under this activity before teardown, so their callbacks
        // do not run against a destroyed activity.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
