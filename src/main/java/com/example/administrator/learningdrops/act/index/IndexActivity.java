/*
 * Hosts the main screen: a ViewPager with swiping turned off, whose pages 0 to 4 follow the bottom
 * navigation items and are kept in step through onPageSelected. onCreate picks the starting page
 * from the launch bundle or from saved state and calls showPage. showPage switches page and sends
 * the coupon-popup (72) and version-check (75) requests, and onNewIntent does the same for a new
 * page index. In onRequestSuccess, an unclaimed coupon opens the receive dialog, whose click sends
 * the claim request (73) or opens login, and a newer version code opens the update prompt. Other
 * components change pages through the IndexCallback methods or a type-4 broadcast.
 */
package com.example.administrator.learningdrops.act.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.url.UrlActivity;
import com.example.administrator.learningdrops.adapter.pager.IndexPagerAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.interfaces.IndexCallback;
import com.example.administrator.learningdrops.interfaces.ValueCallback;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.ReceiveCouponDialogFragment;
import com.example.administrator.learningdrops.download.UpdatePromptDialog;
import com.example.administrator.learningdrops.entity.NewVersionEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpCouponEntity;
import com.example.administrator.learningdrops.entity.response.RpNewVersionEntity;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.ApkUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.noscroll.NoScrollViewPager;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.json.JSONObject;

/**
 * 首页
 */
public class IndexActivity extends BaseActivity
        implements BottomNavigationView.OnNavigationItemSelectedListener, ViewPager.OnPageChangeListener, IndexCallback {
    @BindView(R.id.view_pager_index)
    NoScrollViewPager viewPagerIndex;
    @BindView(R.id.btn_navigation_view_index)
    BottomNavigationViewEx btnNavigationViewIndex;

    // 适配器
    private IndexPagerAdapter pagerAdapter;

    /**
     * 显示优惠券领取对话框
     */
    private void showReceiveCouponDialog(Object coupon) {
        // When findOrCreate returns null, the coupon is not shown. Otherwise the dialog is
        // configured and its listener is set before it is shown.
        final ReceiveCouponDialogFragment dialog = ReceiveCouponDialogFragment.findOrCreate(this, getSupportFragmentManager());

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCoupon(coupon);
            dialog.setCouponListener(new ReceiveCouponDialogFragment.CouponReceiveListener() {
                @Override
                public void onCouponClick(Integer couponRecord) {
                    // A coupon can be claimed only with a user id. Without one the click opens
                    // login and no request is sent.
                    if (UserSession.getUserId(IndexActivity.this) != null) {
                        // 点击领取
                        IndexActivity.this.showDefaultProgress();
                        // 优惠券领取
                        JSONObject params = RequestParams.couponUser(UserSession.getUserId(IndexActivity.this), couponRecord);
                        RequestSender.sendJson(IndexActivity.this, IndexActivity.this, 73, params, IndexActivity.this);
                    }
                    else {
                        IndexActivity.this.navigateToFragment(LoginActivity.class, LoginFragment.class.getName(), null);
                    }
                }
            });
            dialog.showDialog(getSupportFragmentManager(), ReceiveCouponDialogFragment.class.getName(), this.isResumed());
        }
    }

    // 显示某一个Tab界面
    private void showPage(int coverFrgCode) {
        // Both requests are sent on every call, so each onNewIntent repeats the coupon and version
        // checks along with the page switch.
        viewPagerIndex.setCurrentItem(coverFrgCode);

        // 弹出优惠券
        RequestSender.sendJson(this, this, 72, RequestParams.userIdOnly(UserSession.getUserId(this)), this);

        // 版本更新
        RequestSender.sendJson(this, this, 75, RequestParams.platform(), this);
    }

    // 切换到首页中的某一个界面
    @Override
    public void onIndex(int page) {
        btnNavigationViewIndex.setCurrentItem(page);
    }

    /**
     * 切换到首页中的某一个界面，并传递值
     * @param page  目标界面的索引
     * @param value 用于回调的值
     */
    @Override
    public void onIndexValue(int page, Object value) {
        btnNavigationViewIndex.setCurrentItem(page);

        // Only page 1 receives the value, and only if its fragment already exists and implements
        // ValueCallback. On other pages the value is dropped.
        if (page == 1) {
            Fragment fragment = pagerAdapter.findFragment((long) page);

            if (fragment != null && fragment instanceof ValueCallback) {
                ((ValueCallback) fragment).onValue(value);
            }
        }
    }

    @Override
    protected void onActionReceived(Context context, Intent intent) {
        super.onActionReceived(context, intent);

        if (intent != null) {
            // Broadcasts of any other type, including those without the extra (which default to
            // 0), are ignored.
            switch (intent.getIntExtra("key_broadcast_type", 0)) {
                case 4:
                    // 加载某一个fragment
                    int cotainerCode = intent.getIntExtra("frgCode", 0);
                    // This moves the pager directly. If the page actually changes, onPageSelected
                    // checks the matching navigation item.
                    viewPagerIndex.setCurrentItem(cotainerCode, false);
                    break;
            }
        }
    }

    @Override
    public void onRequestError(Object requestCode, VolleyError error) {
        super.onRequestError(requestCode, error);

        // Only the coupon claim shows a progress dialog, so only its failure dismisses one.
        // Failures of 72 and 75 are handled by the base class alone.
        switch ((int) requestCode) {
            case 73:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object requestCode, JSONObject response) {
        super.onRequestSuccess(requestCode, response);

        // A null response is ignored for every request code.
        if (response != null) {
            switch ((int) requestCode) {
                case 72:
                    RpCouponEntity popCoupon = GsonHelper.getInstance().fromJson(response.toString(), RpCouponEntity.class);

                    if (popCoupon != null) {
                        if (popCoupon.getCode() == 0) {
                            if (popCoupon.getPopCoupon() != null) {
                                // Only status 0 opens the receive dialog; any other status, or a
                                // missing popCoupon, shows nothing.
                                if (popCoupon.getPopCoupon().getStatus() == 0) {
                                    showReceiveCouponDialog(popCoupon.getPopCoupon());
                                }
                            }
                        }
                        else {
                            SnackbarHelper.make(viewPagerIndex, popCoupon.getMsg()).applyStyle().show();
                        }
                    }
                    break;
                case 75:
                    // 获取新的版本
                    RpNewVersionEntity newVersion = GsonHelper.getInstance().fromJson(response.toString(), RpNewVersionEntity.class);

                    if (newVersion != null) {
                        if (newVersion.getCode() == 0) {
                            NewVersionEntity version = newVersion.getVersion();

                            if (version != null) {
                                if (version.getPlatform() == 0) {
                                    // Only platform-0 entries are compared, and the prompt appears
                                    // only when the server's number is strictly greater than the
                                    // installed version code. For example, 12 against 11 prompts,
                                    // but 11 against 11 does not.
                                    if (version.getVersionNum() > ApkUtils.getVersionCode(this)) {
                                        UpdatePromptDialog.showDialog(this, getSupportFragmentManager(), this.isResumed(), version);
                                    }
                                }
                            }
                        }
                        else {
                            SnackbarHelper.make(viewPagerIndex, "查询版本" + newVersion.getMsg()).applyStyle().show();
                        }
                    }
                    break;
                case 73:
                    BaseEntity receiveCoupon = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);

                    if (receiveCoupon != null) {
                        // The code is not checked, so the server's message is shown for a
                        // successful claim and a refused claim alike.
                        SnackbarHelper.make(viewPagerIndex, receiveCoupon.getMsg()).applyStyle().show();
                    }

                    // Pairs with showDefaultProgress in the coupon click and runs even when the
                    // body could not be parsed.
                    this.dismissProgressDialog();
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        ButterKnife.bind(this);

        StatusBarUtils.applyDefaultColor(this);

        btnNavigationViewIndex.enableAnimation(false);
        btnNavigationViewIndex.enableShiftingMode(false);
        btnNavigationViewIndex.enableItemShiftingMode(false);
        btnNavigationViewIndex.setOnNavigationItemSelectedListener(this);

        pagerAdapter = new IndexPagerAdapter(this, this.getSupportFragmentManager(), viewPagerIndex.getId());
        viewPagerIndex.setAdapter(pagerAdapter);
        viewPagerIndex.addOnPageChangeListener(this);

        pagerAdapter.populateFragments();
        // With swiping off, pages change only through the navigation bar, broadcasts and the
        // callbacks. The offscreen limit of 4 keeps up to four pages on each side of the current
        // one.
        viewPagerIndex.setNoScroll(true);
        viewPagerIndex.setOffscreenPageLimit(4);

        // 处理传入的参数
        Intent intent = getIntent();
        // 提示的fragment索引，默认是首页
        int coverFrgCode = 0;

        if (intent != null) {
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));

            if (bundle != null) {
                // srcType sets the start page: 2 gives page 3, 3 gives page 1 and 4 gives page 2.
                // A value of 1 opens UrlActivity with the src string and leaves page 0 underneath
                // it, and any other value keeps page 0.
                switch (bundle.getInt("srcType", 0)) {
                    case 1:
                        // 链接
                        String url = bundle.getString("src");
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("url", url);
                        // The URL screen opens only on a fresh start, so recreating the activity
                        // does not launch it a second time.
                        if (savedInstanceState == null) {
                            navigateTo(UrlActivity.class, bundle2);
                        }
                        break;
                    case 2:
                        // 机构界面
                        coverFrgCode = 3;
                        break;
                    case 3:
                        // 课程界面
                        coverFrgCode = 1;
                        break;
                    case 4:
                        // 活动界面
                        coverFrgCode = 2;
                        break;
                }
            }
        }

        // A saved page takes precedence over the launch bundle. For example, a restore with
        // curItemId 1 shows page 1 even if srcType asked for page 3.
        if (savedInstanceState != null) {
            coverFrgCode = savedInstanceState.getInt("curItemId", coverFrgCode);
        }

        // 显示具体的项
        showPage(coverFrgCode);
    }

    /**
     * Requests tied to this activity are cancelled before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        // 取消所有请求
        RequestManager.getInstance(this).cancel(this);

        super.onDestroy();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The return value tells the navigation bar whether to check the tapped item. It is false
        // only when the last item is tapped without a user id, so the previous item stays checked
        // while login opens.
        boolean needSelected = true;

        switch (item.getItemId()) {
            case R.id.item_index_main:
                // 首页
                viewPagerIndex.setCurrentItem(0, false);
                break;
            case R.id.item_index_curriculum:
                // 课程
                viewPagerIndex.setCurrentItem(1, false);
                break;
            case R.id.item_index_activity:
                // 活动
                viewPagerIndex.setCurrentItem(2, false);
                break;
            case R.id.item_index_mechanism:
                // 机构
                viewPagerIndex.setCurrentItem(3, false);
                break;
            case R.id.item_index_my:
                // 我的
                if (UserSession.getUserId(this) != null) {
                    viewPagerIndex.setCurrentItem(4, false);
                }
                else {
                    needSelected = false;
                    this.navigateToFragment(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
        }
        return needSelected;
    }

    // 重新设置intent，获取到的还是onCreate()中的getIntent()
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent != null) {
            // This path reads frgCode directly instead of srcType. A missing bundle or a missing
            // key falls back to page 0, so an intent without extras returns to the first page.
            Bundle bundle = intent.getBundleExtra(BundleKeys.getKeyName(0));
            // 目标fragment索引
            int tarFrgCode = bundle != null ? bundle.getInt("frgCode", 0) : 0;

            showPage(tarFrgCode);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the navigation bar in step when the page is changed from code. getItem(position)
        // expects a menu item at every pager position.
        btnNavigationViewIndex.getMenu().getItem(position).setChecked(true);

            // Page 0 gets the default status bar color. Every other page calls setDarkStatusIcon
            // with false instead.
            if (position == 0) {
            StatusBarUtils.applyDefaultColor(this);
        }
        else {
            StatusBarUtils.setDarkStatusIcon(this, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate, where it overrides the page chosen from the launch bundle.
        outState.putInt("curItemId", viewPagerIndex.getCurrentItem());
    }
}
