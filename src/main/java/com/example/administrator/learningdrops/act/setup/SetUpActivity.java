/*
 * Settings screen. It shows the app version with a "v" prefix and the internal cache size, and
 * opens the personal data screen. It clears the cache on a background ClearCacheTask and signs out
 * by opening the login fragment with an "isOut" flag. ClearCacheTask holds its context weakly,
 * shows progress before running, then refreshes the size label and closes the progress dialog.
 * onDestroy cancels the latest task if it is still running.
 */
package com.example.administrator.learningdrops.act.setup;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.utils.CacheUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.util.ApkUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;

import java.lang.ref.WeakReference;

/**
 * Description: 设置中心
 */

public class SetUpActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_personal_data)
    TextView txvPersonalData;
    @BindView(R.id.txv_clear_cache)
    TextView txvClearCache;
    @BindView(R.id.txv_clear_cache_num)
    TextView txvClearCacheNum;
    @BindView(R.id.rel_clear_cache)
    RelativeLayout relClearCache;
    @BindView(R.id.txv_current_version)
    TextView txvCurrentVersion;
    @BindView(R.id.txv_current_version_name)
    TextView txvCurrentVersionName;


    @BindView(R.id.btn_sign_out)
    Button btnSignOut;


    /**
     * Holds only the most recent task. Each tap replaces it, so onDestroy can cancel only the
     * latest one.
     */
    private ClearCacheTask clearCacheTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_set_up);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.set_up_center);
        txvCurrentVersionName.setText("v" + ApkUtils.getVersionName(this));
        // If reading the size fails, the stack trace is printed and the label keeps its layout
        // text.
        try {
            txvClearCacheNum.setText(CacheUtils.getFormattedInternalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_personal_data, R.id.rel_clear_cache, R.id.btn_sign_out})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.txv_personal_data:
                navigateTo(PersonDataActivity.class, (Bundle) null);
                break;
            case R.id.rel_clear_cache:
                // A new task is made on each tap, since a single AsyncTask instance can be
                // executed only once.
                clearCacheTask = new ClearCacheTask(this);
                clearCacheTask.execute();
                break;
            //退出登录
            case R.id.btn_sign_out:
                com.c.a.b_2.a();
                //标识
                Bundle bundle = new Bundle();
                bundle.putBoolean("isOut",true); //标识来自退出
                navigateToFragment(LoginActivity.class, LoginFragment.class.getName(),bundle,true);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (clearCacheTask != null) {
            clearCacheTask.cancelTask();
            clearCacheTask = null;
        }
    }


    /**
     * An inner class, so it uses the activity's label and progress methods directly; the Integer
     * params are not read.
     */
    private class ClearCacheTask extends AsyncTask<Integer, Integer, Boolean> {
        private WeakReference<Context> contextRef;

        public ClearCacheTask(Context context) {
            // Only a weak reference is kept, so the running task does not by itself keep the
            // context alive.
            contextRef = new WeakReference<>(context);
        }


        @Override
        protected Boolean doInBackground(Integer... params) {
            boolean success = CacheUtils.clearInternalCache(contextRef.get());
            // A cancelled task yields null; otherwise the result of clearing the internal cache is
            // returned.
            return isCancelled() ? null : success;
        }

        public void cancelTask() {
            Status status = getStatus();
            // Only a running task is cancelled, with interruption; a pending or finished task is
            // left as is.
            if (status == Status.RUNNING) {
                cancel(true);
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // Any non-null result, true or false, shows the completion snackbar, refreshes the
            // label and closes the progress dialog.
            if (aBoolean != null) {
                Context context = contextRef.get();
                SnackbarHelper.make(txvClearCacheNum, "清理完成").applyStyle().show();
                try {
                    // Refreshed with getFormattedCacheSize, unlike onCreate, which uses
                    // getFormattedInternalCacheSize.
                    txvClearCacheNum.setText(CacheUtils.getFormattedCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground, so the progress dialog is up while the
            // cache is being cleared.
            showDefaultProgress();
        }
    }
}
