/*
 * Shows the user's share link as a QR code and offers to share the same link over WeChat. The link
 * is the ApiUrls path for 84 with the user id appended. The code image is made on an AsyncTask
 * that holds the fragment only weakly, and tapping it opens QrCodeBitmapFragment with the same
 * link. A receiver registered for WXEntryActivity.ACTION_RESULT turns share results into
 * snackbars. The task starts in onActivityCreated and is cancelled in onDestroyView if it is still
 * running.
 */
package com.example.administrator.learningdrops.act.other.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.ApiUrls;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;

public class MyQrCodeFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;
    @BindView(R.id.txv_share_we_chat)
    TextView txvShareWeChat;
    @BindView(R.id.txv_share_circle_of_friends)
    TextView txvShareCircleOfFriends;
    @BindView(R.id.avi_qr_code)
    AVLoadingIndicatorView aviQrCode;
    Unbinder binder;
    @BindView(R.id.lil_recommend)
    LinearLayout lilRecommend;

    /**
     * Created in onActivityCreated; onDestroyView cancels it only while it is still running.
     */
    private QrCodeTask qrCodeTask;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_qr_code, container, false);
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        // A cancelled AsyncTask does not call onPostExecute, so the bitmap is never set into view
        // fields that unbind has just cleared.
        qrCodeTask.cancelIfRunning();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化状态栏
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here lets onBroadcastReceived receive share results for the life of this
        // fragment.
        registerActionReceiver(WXEntryActivity.ACTION_RESULT);
        //加载图标
        aviQrCode.show();
        //设置我的二维码标题
        txvIncHeadCenterTitle.setText(R.string.my_qr_code);
        //显示二维码
        qrCodeTask = new QrCodeTask(this);
        // The single URL string becomes params[0] in doInBackground.
        qrCodeTask.execute(buildShareUrl());
    }

    private String buildShareUrl(){
        // The user id is appended as a sourceId query pair. For example, user id 7 gives the path
        // followed by sourceId=7.
        String url = ApiUrls.getApiPath(84);
        url += "sourceId=" + UserSession.getUserId(getContext());
        return url;
    }

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.imv_qr_code, R.id.txv_share_we_chat, R.id.txv_share_circle_of_friends})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.imv_qr_code:
                // The link is rebuilt, so the enlarged dialog encodes the same content as the code
                // on screen.
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), buildShareUrl(), isResumed());
                break;
            case R.id.txv_share_we_chat:
                // The two share buttons send the same link and differ only in the scene value
                // passed on.
                shareToWeChat(0);
                break;
            case R.id.txv_share_circle_of_friends:
                shareToWeChat(1);
                break;
        }
    }

    private void shareToWeChat(int scene) {
        WXApiManager wxApiManager = WXApiManager.getInstance(getContext());
        // When the check fails, nothing is shared and no message is shown.
        if (wxApiManager.checkLoginSupport(getContext())) {
            wxApiManager.shareWebpage(
                    buildShareUrl(), "示例推广链接", "", null, scene);
        }
    }

    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (intent != null) {
            // Only results of type 1 are handled. A missing extra defaults to 0 and is ignored.
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                // A missing err_ok defaults to -1, so it counts as cancelled. Only 0 shows the
                // success snackbar.
                int errOk = intent.getIntExtra("err_ok", -1);
                if (errOk == 0) {
                    SnackbarHelper.make(getView(), "分享成功").show();
                } else {
                    SnackbarHelper.make(getView(), "已取消分享").warning().show();
                }
            }
        }
    }

    /**
     * Being static and holding a WeakReference, the task does not keep a destroyed fragment alive
     * while it encodes.
     */
    private static class QrCodeTask extends AsyncTask<String, Object, Bitmap> {

        private WeakReference<MyQrCodeFragment> fragmentRef;

        public QrCodeTask(MyQrCodeFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String content = params[0];
            // If the fragment has already been collected, no code is encoded and null is returned.
            MyQrCodeFragment fragment = fragmentRef.get();
            Bitmap bitmap = null;
            if (fragment != null) {
                // The code is encoded at the pixel size of the dimen_212dp resource, in black.
                bitmap = QRCodeEncoder.syncEncodeQRCode(content,
                        fragment.getResources().getDimensionPixelSize(R.dimen.dimen_212dp),
                        Color.BLACK, null);
            }
            // A task cancelled during encoding returns null, so no finished bitmap is handed on.
            return !isCancelled() ? bitmap : null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // A null result leaves the loading indicator showing and the image empty.
            if (bitmap != null) {
                MyQrCodeFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.aviQrCode.hide();
                    fragment.imvQrCode.setImageBitmap(bitmap);
                }
            }
        }

        protected void cancelIfRunning() {
            // A task that is still pending or already finished is left alone. cancel(true) may
            // interrupt the worker thread while it encodes.
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }
    }
}
