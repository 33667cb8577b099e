/*
 * Holds the login steps shared between fragments: storing a signed-in user and moving to the index
 * screen, handling the reply to an SMS code request, and a countdown that locks the get-code
 * button between requests. The two static methods keep no state of their own. CodeCountDown holds
 * the button it updates and is passed into handleSmsResponse so a failed request can end it early.
 */
package com.example.administrator.learningdrops.act.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.UserInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpSendSmsEntity;
import com.example.administrator.shawbeframe.core.BundleKeys;
import com.example.administrator.shawbeframe.core.GsonHelper;

import com.example.administrator.shawbeframe.util.BroadcastHelper;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.stats.agent.StatsAgent;

public class LoginHelper {

    /**
     * A null user or a null id only shows a toast; otherwise id, role type and phone are stored
     * under BundleKeys names, the id is reported to StatsAgent as text, and IndexActivity is
     * launched with the current screen finished.
     */
    public static void saveUserAndEnter(BaseFragment fragment, UserInfoEntity user) {
        if (user == null || user.getUserId() == null) {
            ToastUtils.showValidToast(fragment.getContext(), "空用户信息,登录错误");
        } else {
            BroadcastHelper.putInt2(fragment.getContext(), BundleKeys.getKeyName(4), user.getUserId());
            BroadcastHelper.putInt2(fragment.getContext(), BundleKeys.getKeyName(6), user.getRoleType());
            BroadcastHelper.putString2(fragment.getContext(), BundleKeys.getKeyName(5), user.getPhone());
            Bundle bundle = new Bundle();
            bundle.putInt("frgCode", 0);
            StatsAgent.onSignIn(String.valueOf(user.getUserId()));
            fragment.launchActivityAndFinish(IndexActivity.class, bundle, true);
        }
    }

    /**
     * Parses the reply; when parsing yields null nothing happens, a nonzero code ends the
     * countdown so the button can be used again, and the server message is shown in both remaining
     * cases.
     */
    public static void handleSmsResponse(ModuleFragment fragment, CodeCountDown timer, String rsp) {
        RpSendSmsEntity entity = GsonHelper.getInstance().fromJson(rsp, RpSendSmsEntity.class);
        if (entity != null) {
            if (entity.getCode() != 0) {
                timer.finish();
            }
            ToastUtils.showValidToast(fragment.getContext(), entity.getMsg());
        }
    }

    public static class CodeCountDown extends CountDownTimer {

        private TextView button;

        public CodeCountDown(TextView button, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.button = button;
        }

        /**
         * Stops the countdown at once and gives the button back, as when the time runs out.
         */
        public void finish() {
            // Cancelling before onFinish means no tick that is still pending can overwrite the
            // restored button text.
            cancel();
            onFinish();
        }

        @Override
        public void onFinish() {
            //结束时将按钮修改为启用状态
            this.button.setSelected(false);
            this.button.setText(R.string.get_code);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds are truncated, so 59500 ms left gives 59 and the text "59秒后可再次获取".
            this.button.setText((millisUntilFinished / 1000) + "秒后可再次获取");
        }
    }
}
