/*
 * Shows a dialog with a QR code for a string and lets the user save a copy of the code to the
 * gallery. show stores the content. Once the activity is created, a QrCodeGenerateTask encodes the
 * content off the main thread while a loading indicator spins, and the finished bitmap replaces
 * the indicator. Tapping the save text first checks the write-storage permission through
 * EasyPermissions. When the permission is held, a SaveBitmapTask encodes the content again with
 * the launcher icon, saves it, and shows a toast with the outcome. Both tasks reach the fragment
 * through weak references, and onDestroyView cancels them.
 */
package com.example.administrator.learningdrops.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>描述：二维码弹窗</p>
 */
public class QrCodeBitmapFragment extends BaseDialogFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    private static class QrCodeGenerateTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Held weakly so that a long encode does not keep a closed fragment alive. A cleared
         * reference yields a null bitmap and no UI update.
         */
        private WeakReference<QrCodeBitmapFragment> fragmentRef;

        public QrCodeGenerateTask(QrCodeBitmapFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Bitmap doInBackground(String[] params) {
            return generateBitmap(params);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            onBitmapReady(result);
        }

        /**
         * Encodes params[0] in black with no logo, at the pixel size of dimen_212dp. The result is
         * discarded if cancel was called during the encode.
         */
        protected Bitmap generateBitmap(String... params) {
            String content = params[0];
            QrCodeBitmapFragment fragment = fragmentRef.get();
            Bitmap bitmap = fragment != null ?
                    QRCodeEncoder.syncEncodeQRCode(content, fragment.getResources()
                                    .getDimensionPixelSize(R.dimen.dimen_212dp),
                            Color.BLACK, null) : null;
            if (!isCancelled()) {
                return bitmap;
            }
            return null;
        }

        /**
         * Cancels only while the task is running; a pending or finished task is left alone. After
         * cancel, AsyncTask calls onCancelled instead of onPostExecute, so onBitmapReady does not
         * run.
         */
        protected void cancelTask() {
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        /**
         * Runs on the main thread. A null result (fragment gone, task cancelled or encoding
         * failed) leaves the indicator spinning and the image empty.
         */
        protected void onBitmapReady(Bitmap result) {
            super.onPostExecute(result);
            if (result != null) {
                QrCodeBitmapFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.aviQrCode.hide();
                    fragment.imvQrCode.setImageBitmap(result);
                }
            }
        }
    }

    private static class SaveBitmapTask extends AsyncTask<String, Boolean, Boolean> {

        private WeakReference<QrCodeBitmapFragment> fragmentRef;

        public SaveBitmapTask(QrCodeBitmapFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(String[] params) {
            return saveImage(params);
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            onSaveResult(aBoolean);
        }

        /**
         * Returns TRUE or FALSE from the gallery save, or null when the fragment is gone, encoding
         * failed, or the task was cancelled before or during the save. A null result means
         * onSaveResult shows nothing. The launcher icon is passed as the encoder's fourth
         * argument, which the preview task leaves null, so the saved image differs from the one on
         * screen.
         */
        protected Boolean saveImage(String... params) {
            String content = params[0];
            Bitmap qrBitmap = null;
            Boolean result = null;
            QrCodeBitmapFragment fragment = fragmentRef.get();
            if (fragment != null) {
                qrBitmap = QRCodeEncoder.syncEncodeQRCode(content, fragment.getResources()
                                .getDimensionPixelSize(R.dimen.dimen_212dp),
                        Color.BLACK,
                        BitmapFactory.decodeResource(fragment.getResources(), R.mipmap.ic_launcher));
            }
            if (!isCancelled() && qrBitmap != null) {
                boolean savedToMedia = PhoneUtils.saveImageToGallery(fragment.getContext(), qrBitmap);
                // A save that finished after cancel has still been written, but its outcome is
                // dropped, so no toast follows.
                if (!isCancelled()) {
                    result = savedToMedia;
                }
            }
            return result;
        }

        protected void cancelTask() {
            if (getStatus() == Status.RUNNING) {
                cancel(true);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Maps TRUE to the saved-to-album toast and FALSE to the save-failed toast, using the
         * fragment's context.
         */
        protected void onSaveResult(Boolean result) {
            super.onPostExecute(result);
            if (result != null) {
                QrCodeBitmapFragment fragment = fragmentRef.get();
                ToastUtils.showValidToast(fragment.getContext(), result ? "已保存到相册" : "保存失败");
            }
        }
    }


    Unbinder unbinder;
    @BindView(R.id.imv_qr_code)
    ImageView imvQrCode;
    @BindView(R.id.avi_qr_code)
    AVLoadingIndicatorView aviQrCode;

    /**
     * Must be set before the view is created, because onActivityCreated hands it to the encoder.
     * saveBitmap encodes the same value again.
     */
    private String content;
    /**
     * Kept so that onDestroyView can cancel whichever tasks are still running.
     */
    private QrCodeGenerateTask bitmapTask;
    private SaveBitmapTask saveTask;

    /**
     * The class name is the tag, so this method and show find the same instance. The style and
     * outside-touch cancelling are set only on a new instance; an existing one keeps its settings.
     */
    public static QrCodeBitmapFragment findOrCreate(Context context, FragmentManager fragmentManager) {
        Fragment fragment;
        String mTag = QrCodeBitmapFragment.class.getName();
        fragment = fragmentManager.findFragmentByTag(mTag);
        QrCodeBitmapFragment dialog;
        if (fragment == null) {
            fragment = instantiate(context, mTag);
            dialog = (QrCodeBitmapFragment) fragment;
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog = (QrCodeBitmapFragment) fragment;
        }
        return dialog;
    }

    public static void show(Context context, FragmentManager fragmentManager, String content, boolean cancelable) {
        QrCodeBitmapFragment fragment = findOrCreate(context, fragmentManager);
        fragment.setContent(content);
        String mTag = QrCodeBitmapFragment.class.getName();
        fragment.showDialog(fragmentManager, mTag, cancelable);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView has bound the views, so both the indicator and the task's later
        // setImageBitmap have targets. A new encode starts each time this method runs.
        super.onActivityCreated(savedInstanceState);
        aviQrCode.show();
        bitmapTask = new QrCodeGenerateTask(this);
        bitmapTask.execute(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On return with request code 16061, the permission is checked again and the save runs
            // only if it is now held. Other request codes are ignored.
            case 16061:
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (EasyPermissions.hasPermissions(getContext(), perms)) {
                    //已授权
                    saveBitmap();
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.txv_save_bitmap})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txv_save_bitmap:
                // Goes through the write-storage permission check before any save starts.
                requestLocationPermission();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_bitmap, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first makes AsyncTask route any pending result to onCancelled rather than
        // onPostExecute, so neither task touches the views that unbinding clears.
        if (bitmapTask != null) {
            bitmapTask.cancelTask();
        }
        if (saveTask != null) {
            saveTask.cancelTask();
        }
        unbinder.unbind();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When the user has chosen never to be asked again, a new request would be refused without
        // a prompt, so the app settings dialog is offered instead. An ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The @AfterPermissionGranted method saves once the grant arrives.
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted and
        // onPermissionsDenied. It also calls the @AfterPermissionGranted(2) method again when
        // request code 2 is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // -2 is WRAP_CONTENT, so the window takes the size of the QR layout. A dimAmount of 0.5
        // darkens the screen behind, and the transparent background drawable removes the default
        // frame.
        params.width = -2;
        params.height = -2;
        params.gravity = Gravity.CENTER;
        params.alpha = 1.0f;
        params.dimAmount = 0.5f;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 写sd卡权限申请
     */
    @AfterPermissionGranted(2)
    public void requestLocationPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getContext(), perms)) {
            //已授权
            saveBitmap();
        } else {
            // Request code 2 matches the annotation on this method, so after the user grants the
            // permission EasyPermissions calls the method again and the first branch saves.
            EasyPermissions.requestPermissions(this, "需要sdk权限", 2, perms);
        }
    }

    private void saveBitmap() {
        // Each call starts a new task and replaces the stored reference, so onDestroyView can
        // cancel only the latest save.
        saveTask = new SaveBitmapTask(this);
        saveTask.execute(content);
    }
}
