/*
 * Tells the user about a new app version, then installs, downloads or closes. showDialog reuses a
 * dialog already attached under the class-name tag or creates one, stores the version data and
 * shows it. onActivityCreated fills in the texts and labels the right button install or download,
 * depending on whether a matching APK already sits in the download directory. The click handler
 * checks the file again. A matching file goes to the installer. Otherwise a forced update
 * downloads in a fragment, and an optional one passes a DownloadInfo, as JSON, to
 * DownloadFileServices.
 */
package com.example.administrator.learningdrops.download;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.dialog.ApkInstallInfoDialog;
import com.example.administrator.learningdrops.entity.NewVersionEntity;
import com.example.administrator.learningdrops.data.CompressConfigFactory;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.ApkUtils;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.PhoneUtils;

import java.io.File;
import java.io.IOException;

public class UpdatePromptDialog extends BaseDialogFragment implements View.OnClickListener {

    @BindView(R.id.txv_title)
    TextView txvTitle;
    @BindView(R.id.txv_text)
    TextView txvText;
    @BindView(R.id.btn_left)
    Button btnLeft;
    @BindView(R.id.btn_right)
    Button btnRight;
    Unbinder unbinder;
    /**
     * Held as Object and cast to NewVersionEntity where it is used, so any other type throws
     * ClassCastException. A null value leaves the texts and buttons as they are.
     */
    private Object entity;

    public UpdatePromptDialog() {
    }

    /**
     * The tag lookup keeps one instance per fragment manager, so repeated calls reuse the dialog
     * already there. New instances cannot be cancelled, so only the buttons close them.
     */
    public static UpdatePromptDialog obtain(Context context, FragmentManager fragmentManager) {
        String tag = UpdatePromptDialog.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        UpdatePromptDialog dialog;
        if (fragment == null) {
            dialog = (UpdatePromptDialog) Fragment.instantiate(context, tag);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCancelable(false);
        } else {
            dialog = (UpdatePromptDialog) fragment;
        }
        return dialog;
    }

    public static void showDialog(Context context, FragmentManager fragmentManager, boolean isResumed, Object obj) {
        UpdatePromptDialog dialog = obtain(context, fragmentManager);
        dialog.setEntity(obj);
        dialog.showDialog(fragmentManager, UpdatePromptDialog.class.getName(), isResumed);
    }

    public void setEntity(Object entity) {
        this.entity = entity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NewVersionEntity versionEntity = (NewVersionEntity) entity;
        if (versionEntity != null) {
            txvTitle.setText(getString(R.string.find_new_version, versionEntity.getVersionName()));
            txvText.setText(getString(R.string.update_content, versionEntity.getVersionDesc()));

            String path = CompressConfigFactory.getDirectoryPath(getContext(), 0);
            String fileName = versionEntity.getVersionName() + ".apk";
            File apkFile = new File(path, fileName);
            // A file counts as a finished download only if it lies inside the directory, exists,
            // and has an archive version code equal to the advertised version number. An older APK
            // left in the directory therefore shows download, not install.
            if (isInsideDir(path, apkFile) && apkFile.exists() && versionEntity.getVersionNum() == ApkUtils.getArchiveVersionCode(getContext(), apkFile)) {
                btnRight.setText(R.string.install_now);
            } else {
                btnRight.setText(R.string.download_now);
            }
        }
    }

    @OnClick({R.id.btn_left, R.id.btn_right})
    @Override
    public void onClick(View v) {
        NewVersionEntity versionEntity = (NewVersionEntity) entity;
        switch (v.getId()) {
            case R.id.btn_left:
                // For a forced update (enforcement 1), declining exits the whole application.
                if (versionEntity != null && versionEntity.getEnforcement() == 1) {
                    AppManager.getInstance().exitApplication();
                }
                dismissSafely(isResumed());
                break;
            case R.id.btn_right:
                if (versionEntity != null) {
                    String path = CompressConfigFactory.getDirectoryPath(getContext(), 0);
                    String fileName = versionEntity.getApkName();
                    File apkFile = new File(path, fileName);
                    // A file name that resolves outside the download directory just closes the
                    // dialog; nothing is installed or downloaded.
                    if (!isInsideDir(path, apkFile)) {
                        dismissSafely(isResumed());
                        break;
                    }
                    if (apkFile.exists() && versionEntity.getVersionNum() == ApkUtils.getArchiveVersionCode(getContext(), apkFile)) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            /** 判断是否安装位置的权限 */
                            if (getContext().getPackageManager().canRequestPackageInstalls()) {
                                PhoneUtils.installApk(getContext(), fileName, path);
                            } else {
                                /** 安装应用的位置尚未被授权，需要手动授权 */
                                ApkInstallInfoDialog.show(getContext(), getFragmentManager(), isResumed());
                            }
                        } else {
                            PhoneUtils.installApk(getContext(), fileName, path);
                        }
                        // the dialog stays open while installing
                        break;
                    } else {
                        // A forced update downloads in a fragment shown in the foreground.
                        // Otherwise the URL and target go to the service as JSON under the extra
                        // key "filePath".
                        if (versionEntity.getEnforcement() == 1) {
                            DownLoadApkFragment.launch(getContext(), getFragmentManager(), isResumed(), fileName, path, versionEntity.getDownUrl());
                        } else {
                            Intent intent = new Intent();
                            DownloadInfo info = new DownloadInfo(fileName, path);
                            info.setUrl(versionEntity.getDownUrl());
                            intent.setClass(getContext(), DownloadFileServices.class);
                            intent.putExtra("filePath", GsonHelper.getInstance().toJson(info));
                            // From Android O an app in the background may not start a plain
                            // service, so startForegroundService is used. That call requires the
                            // service to call startForeground shortly after starting.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getActivity().startForegroundService(intent);
                            } else {
                                getContext().startService(intent);
                            }
                        }
                    }
                }
                // Reached after a download starts or when the version data is null. The install
                // path breaks out earlier and leaves the dialog open.
                dismissSafely(isResumed());
                break;
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. For example, dir
     * "/d/apk" with file "/d/apk/../x.apk" gives "/d/x.apk", which does not start with "/d/apk/",
     * so the result is false. The added trailing separator stops a sibling such as "/d/apk2/x.apk"
     * from matching. Any IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, File file) {
        try {
            String base = new File(dir == null ? "" : dir).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_prompt_dialog, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view references.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is set in onStart because the dialog's window exists by then. Width is the
        // screen width minus 48dp.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = KeyboardUtils.getScreenWidth(getContext()) - getResources().getDimensionPixelOffset(R.dimen.dimen_48dp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1f;
        lp.dimAmount = 0.5f;
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }
}
