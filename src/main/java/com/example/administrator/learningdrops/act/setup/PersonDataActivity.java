/*
 * Personal data screen: on every resume it shows a progress indicator and requests user info with
 * tag 19, then fills in the nickname, sex radio group, birthday and a circle-cropped avatar from
 * the reply. Sex and birthday edits are sent at once through SetUpRequests.requestWithCallback. A
 * new avatar takes a longer path: TakePhoto (camera or album), then Luban compression, then a file
 * upload with tag 18, then a second request that stores the returned path as "avatar". Replies for
 * tags 18, 19 and 20 are routed by tag in onRequestSuccess and onRequestError, and these close the
 * progress dialog. TakePhoto permission checks park an InvokeParam in invoke and resume it in
 * onRequestPermissionsResult.
 */
package com.example.administrator.learningdrops.act.setup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.setup.frg.IDAutFragment;
import com.example.administrator.learningdrops.act.setup.frg.ModifyNicknameFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.example.administrator.learningdrops.data.CompressConfigFactory;
import com.example.administrator.learningdrops.data.PhotoCaptureHelper;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.TakePhotoDialogFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpGetUserInfoEntity;
import com.example.administrator.learningdrops.entity.response.RpUploadFileEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * Description: 个人资料
 */

public class PersonDataActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener,
        View.OnClickListener, RadioGroup.OnCheckedChangeListener, TakePhoto.TakeResultListener,
        InvokeListener {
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

    @BindView(R.id.imv_head_picture)
    ImageView imvHeadPicture;
    @BindView(R.id.txv_nickname)
    TextView txvNickname;
    @BindView(R.id.rel_nickname)
    RelativeLayout relNickname;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.radio_group_personal)
    RadioGroup radioGroupPersonal;
    @BindView(R.id.txv_birthday)
    TextView txvBirthday;
    @BindView(R.id.rel_birthday)
    RelativeLayout relBirthday;
    @BindView(R.id.txv_my_bank)
    TextView txvMyBank;
    @BindView(R.id.txv_my_identity_authentication)
    TextView txvMyIdentityAuthentication;

    /**
     * Built lazily by showDatePicker and then reused, so its initial date and maximum date stay
     * fixed at the moment of first opening.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Created on first use by getTakePhoto, bound through TakePhotoInvocationHandler with this
     * activity as the InvokeListener.
     */
    private TakePhoto takePhoto;

    /**
     * The tag is unboxed as an int, so it must be an Integer; the switch ignores tags other than
     * 18, 19 and 20.
     */
    @Override
    public void onRequestSuccess(Object tag, JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((int) tag) {
            // Avatar upload reply. The server message is toasted whatever the code; only code 0
            // continues to saving and showing the avatar, any other code just closes the progress
            // dialog.
            case 18:
                RpUploadFileEntity rpUploadFileEntity = GsonHelper.getInstance().fromJson(response.toString(), RpUploadFileEntity.class);
                if (rpUploadFileEntity != null) {
                    ToastUtils.showValidToast(this, rpUploadFileEntity.getMsg());
                    if (rpUploadFileEntity.getCode() == 0) {
                        // The returned src is saved as the user's "avatar" field. The progress
                        // dialog is not dismissed on this path, so it stays up after the upload.
                        SetUpRequests.requestWithCallback(this, this, "avatar",
                                rpUploadFileEntity.getSrc(), this);
                        // The preview URL is fileHttp and src joined with no separator added. The
                        // image is shown at once instead of waiting for the next user info load.
                        ImageLoader.with(this).load(rpUploadFileEntity.getFileHttp() + rpUploadFileEntity.getSrc())
                                .placeholder(R.drawable.ic_account_circle_write_24dp)
                                .error(R.drawable.ic_account_circle_write_24dp)
                                .transform(new CircleCrop())
                                .into(imvHeadPicture);
                    } else {
                        dismissProgressDialog();
                    }
                }
                break;
            // User info reply, requested on every onResume.
            case 19:
                RpGetUserInfoEntity entity = GsonHelper.getInstance().fromJson(response.toString(),
                        RpGetUserInfoEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        txvNickname.setText(entity.getNickName());
                        // The listener is detached before check so that applying the server's sex
                        // value does not fire onCheckedChanged and send a sex update back; it is
                        // reattached right after.
                        radioGroupPersonal.setOnCheckedChangeListener(null);
                        radioGroupPersonal
                                .check(entity.getSex() == 0 ? rbFemale.getId() : rbMale.getId());
                        radioGroupPersonal.setOnCheckedChangeListener(this);
                        txvBirthday.setText(entity.getBirthday());
                        ImageLoader.with(this).load(entity.getAvatar())
                                .placeholder(R.drawable.ic_account_circle_write_24dp)
                                .error(R.drawable.ic_account_circle_write_24dp)
                                .transform(new CircleCrop())
                                .into(imvHeadPicture);
                    } else {
                        ToastUtils.showValidToast(this, entity.getMsg());
                    }
                }
                // Reached whether the code is 0, non-zero, or the reply parsed to null, so the
                // loading indicator from onResume always closes on success.
                dismissProgressDialog();
                break;
            // Only the server message is shown for this tag; no view changes.
            case 20:
                BaseEntity baseEntity = GsonHelper.getInstance().fromJson(response.toString(), BaseEntity.class);
                if (baseEntity != null) {
                    ToastUtils.showValidToast(this, baseEntity.getMsg());
                }
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // On error, all three known tags only close the progress dialog; any error message display
        // is left to super.
        switch ((int) tag) {
            case 18:
            case 19:
            case 20:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This activity is passed to RequestManager.cancel, the same object given as listener and
        // context to the sends in this class.
        RequestManager.getInstance(this).cancel(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_personal_data);
        ButterKnife.bind(this);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        // The header's right icon is hidden; only the back icon and title are used here.
        imvIncHeadRight.setVisibility(View.GONE);
        txvIncHeadCenterTitle.setText(R.string.personal_data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume means a nickname changed on the screen opened from onClick
        // shows up on return.
        showDefaultProgress();
        RequestSender.sendJson(this, this, 19,
                RequestParams.userIdOnly(UserSession.getUserId(this)), this);
    }

    /**
     * newInstance may return null, in which case nothing is shown. Both choices use the shared
     * TakePhoto from getTakePhoto, whose result later reaches takeSuccess.
     */
    private void showTakePhotoDialog() {
        TakePhotoDialogFragment photoDialogFragment =
                TakePhotoDialogFragment.newInstance(this, getSupportFragmentManager());
        if (photoDialogFragment != null) {
            photoDialogFragment.setListener(new TakePhotoDialogFragment.PhotoChoiceListener() {
                @Override
                public void onPhotographClick() {
                    PhotoCaptureHelper.photograph(getTakePhoto());
                }

                @Override
                public void onAlbumClick() {
                    PhotoCaptureHelper.pickFromAlbum(getTakePhoto());
                }
            });
            // isResumed() is passed so the dialog fragment can decide whether it is safe to show.
            photoDialogFragment.showDialog(getSupportFragmentManager(), TakePhotoDialogFragment.class.getName(), isResumed());
        }
    }

    //性别
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Male sends "1" and female "0". This also fires for a user tap but not for the check done
        // in the tag 19 reply, where the listener is removed.
        switch (checkedId) {
            case R.id.rb_male:
                SetUpRequests.requestWithCallback(this, this, "sex", "1", this);
                break;
            case R.id.rb_female:
                SetUpRequests.requestWithCallback(this, this, "sex", "0", this);
                break;
        }
    }

    private void showDatePicker() {
        if (datePickerDialog == null) {
            // The calendar is read once, so the picker opens on today's date and today is the
            // latest date allowed, which rules out future birthdays.
            Calendar calendar = Calendar.getInstance();
            datePickerDialog = new DatePickerDialog(this, this,
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
            datePickerDialog.setCanceledOnTouchOutside(true);
        }
        if (datePickerDialog != null) {
            datePickerDialog.show();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker month is 0-based, so 1 is added, and month and day are padded to two digits;
        // year 1995, month 2, day 7 gives "1995-03-07".
        String date = year + "-" + (month + 1 < 10 ? ("0" + (month + 1)) : String.valueOf(month + 1)) + "-"
                + (dayOfMonth < 10 ? ("0" + dayOfMonth) : String.valueOf(dayOfMonth));
        // The label changes before the request is sent, so it shows the new date even if saving
        // fails.
        txvBirthday.setText(date);
        SetUpRequests.requestWithCallback(this, this, "birthday", date, this);
    }


    @OnClick({R.id.imv_inc_head_left, R.id.rel_birthday, R.id.rel_nickname, R.id.imv_head_picture,
            R.id.txv_my_identity_authentication, R.id.txv_my_bank})
    @Override
    public void onClick(View v) {
        // Wired through @OnClick for the six ids listed above; ids not listed there never reach
        // this switch.
        switch (v.getId()) {
            //头像
            case R.id.imv_head_picture:
                showTakePhotoDialog();
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            //生日
            case R.id.rel_birthday:
                showDatePicker();
                break;
            //昵称
            case R.id.rel_nickname:
                // The nickname and identity screens are fragments hosted by OtherActivity, chosen
                // by class name with no arguments.
                navigateToFragment(OtherActivity.class, ModifyNicknameFragment.class.getName(), null);
                break;
            //我的银行
            case R.id.txv_my_bank:
                navigateTo(MyBankCardActivity.class, (Bundle) null);
                break;
            //身份验证
            case R.id.txv_my_identity_authentication:
                navigateToFragment(OtherActivity.class, IDAutFragment.class.getName(), null);
                break;
        }
    }


    /**
     * Set by invoke only when the permission check answers WAIT, then handed to PermissionManager
     * when the system returns the permission result.
     */
    private InvokeParam pendingInvokeData;


    /**
     * Lazily creates the TakePhoto instance; TakePhotoImpl gets this activity both as host and as
     * TakeResultListener, so results come back to takeSuccess, takeFail and takeCancel.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw grant arrays are turned into a permission type, and the parked InvokeParam is
        // resumed or dropped accordingly.
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults), pendingInvokeData, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The check is made for the TakePhoto method about to run; on WAIT the call is kept until
        // the user answers the permission prompt.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            pendingInvokeData = invokeParam;
        }
        return type;
    }

    /**
     * A cancelled capture or pick needs no handling, since no progress indicator is shown before
     * compression starts.
     */
    @Override
    public void takeCancel() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo result is passed on before super runs, so the capture or album pick reaches
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto's own state is written into the same bundle before the activity state, so a
        // capture in progress can survive the activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void takeSuccess(TResult result) {
        Log.d(getClass().getName(), "result：" + result.getImage().getOriginalPath());
        // The original, uncompressed path is used as Luban's input.
        final String imagePath = result.getImage().getOriginalPath();
        // ignoreBy(100) leaves images under about 100 KB uncompressed. Output goes to the
        // directory CompressConfigFactory gives for index 0.
        Luban.with(this)
                .load(imagePath)
                .ignoreBy(100)
                .setTargetDir(CompressConfigFactory.getDirectoryPath(this, 0))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // The progress dialog opened here stays up through the upload and closes
                        // in the tag 18 or error handling.
                        showDefaultProgress();
                    }

                    // The compressed file is sent with tag 18, key "file" and file name
                    // "head.jpg"; the reply lands in onRequestSuccess case 18.
                    @Override
                    public void onSuccess(File file) {
                        // Note that this here refers to the compression callback, not the
                        // activity, so the activity is named explicitly and passed as the first,
                        // second and last arguments.
                        RequestSender.uploadFile(PersonDataActivity.this, PersonDataActivity.this,
                                18, "file", file,
                                "head.jpg", PersonDataActivity.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A compression failure closes the progress dialog, logs the cause and
                        // toasts a short error, and no upload is made.
                        dismissProgressDialog();
                        LogHelper.getInstance().debug(PersonDataActivity.class.getName(), e.getMessage());
                        ToastUtils.showValidToast(PersonDataActivity.this, "压缩出错");
                    }
                })
                .launch();
    }


    @Override
    public void takeFail(TResult result, String msg) {
        // Failures are only logged; the user sees no message.
        Log.d(getClass().getName(), "fail：" + msg);
    }
}
