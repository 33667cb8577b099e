/*
 * Shows one activity's detail page. It reads the activity id from its arguments, sends a detail
 * request once the host activity exists, and fills the banner, prices, time, place, description
 * and phone from the reply. Every click on the header, share rows and bottom bar goes through
 * onClick, which starts sign-up, favourite toggling, consulting, dialing, or WeChat and QR
 * sharing. Replies and failures come back through onStringResponse and onRequestError, told apart
 * by the integer tag given to each request. activityId, phone and the header icon's selected state
 * are the state these paths share.
 */
package com.example.administrator.learningdrops.act.travel.frg;

import android.graphics.Paint;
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

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.adapter.CheckAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.image.BannerImageLoader;
import com.example.administrator.learningdrops.data.ApiUrls;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.ActivityOrderDialogFragment;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.entity.CheckEntity;
import com.example.administrator.learningdrops.entity.response.ActivityDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpActivityDetailEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import org.json.JSONObject;

/**
 * 活动详情
 */

public class ActivityDetailFragment extends BaseFragment implements View.OnClickListener, CheckAdapter.OnItemCheckListener {
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.banner_activity_detail)
    Banner bannerActivityDetail;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.txv_activity_name)
    TextView txvActivityName;
    @BindView(R.id.txv_activity_present_price)
    TextView txvActivityPresentPrice;
    @BindView(R.id.txv_activity_original_price)
    TextView txvActivityOriginalPrice;
    @BindView(R.id.rel_1)
    RelativeLayout rel1;
    @BindView(R.id.txv_activity_time)
    TextView txvActivityTime;
    @BindView(R.id.txv_activity_location)
    TextView txvActivityLocation;
    @BindView(R.id.lil_curriculum_detail_table)
    TextView lilCurriculumDetailTable;
    @BindView(R.id.view_divider_2)
    View viewDivider2;
    @BindView(R.id.txv_introduce_info)
    TextView txvIntroduceInfo;
    @BindView(R.id.rel_table_info)
    RelativeLayout relTableInfo;
    @BindView(R.id.rel_we_chat_friends)
    RelativeLayout relWeChatFriends;
    @BindView(R.id.rel_qr_code)
    RelativeLayout relQrCode;
    @BindView(R.id.rel_circle_of_friends)
    RelativeLayout relCircleOfFriends;
    @BindView(R.id.lil_share)
    LinearLayout lilShare;
    @BindView(R.id.view_rel_bottom_divider)
    View viewRelBottomDivider;
    @BindView(R.id.txv_telephone)
    TextView txvTelephone;
    @BindView(R.id.txv_consultation)
    TextView txvConsultation;
    @BindView(R.id.txv_sign_up_now)
    TextView txvSignUpNow;
    @BindView(R.id.rel_bottom)
    RelativeLayout relBottom;

    /**
     * 活动ID
     */
    private Integer activityId;
    /**
     * Held from onCreateView so onDestroyView can clear the bound views; a second unbind throws,
     * so it is released once per created view.
     */
    private Unbinder unbinder;
    /**
     * 电话
     */
    private String phone;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        // Binding must happen here, before onViewCreated and onActivityCreated read any of the
        // annotated fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are cleared first, then pending requests sent with this fragment are cancelled, so
        // a late reply does not call setText on a field that is now null.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The banner cycles only while the fragment is started; onStop halts it so it does not
        // keep scrolling off screen.
        bannerActivityDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerActivityDetail.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        // setFlags replaces every paint flag, so anti-aliasing is passed together with
        // strike-through; the old price is drawn crossed out beside the present price.
        txvActivityOriginalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        txvActivityOriginalPrice.getPaint().setAntiAlias(true);
        // The selector picks the icon by selected state, which the detail reply and the favourite
        // replies set from the server's collect result.
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.activity_detail);
        // The banner is configured and started with no images; setImages in the detail reply
        // supplies them later.
        bannerActivityDetail.setBannerStyle(1);
        bannerActivityDetail.setImageLoader(new BannerImageLoader());
        bannerActivityDetail.isAutoPlay(true);
        bannerActivityDetail.setIndicatorGravity(6);
        bannerActivityDetail.setDelayTime(1500);
        bannerActivityDetail.setBannerAnimation(Transformer.DepthPage);
        bannerActivityDetail.start();
        // Without an activityId argument the id falls back to -1 and that value is still sent; the
        // click handlers read this field, so it must be set before they run.
        activityId = BundleUtils.getOptionalInt(getArguments(), "activityId", -1);
        // This dialog is closed only by the tag 42 branch of onStringResponse or by
        // onRequestError.
        showDefaultProgress();
        // The user id is null when signed out; the request is sent anyway, and its reply's collect
        // value drives the header icon.
        JSONObject params = RequestParams.activity(activityId, UserSession.getUserId(getContext()));
        // Tag 42 routes the reply to the detail branch of onStringResponse, which this fragment
        // receives as the listener.
        RequestSender.sendJson(getContext(), this, 42, params, this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.imv_inc_head_right, R.id.rel_circle_of_friends, R.id.rel_qr_code,
            R.id.rel_we_chat_friends, R.id.txv_telephone, R.id.txv_consultation, R.id.txv_sign_up_now})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left: {
                popBack();
                break;
            }
            case R.id.txv_sign_up_now: {
                // Signing up needs a user id; when signed out a LoginActivity is launched instead,
                // tagged with the login fragment's class name.
                if (UserSession.getUserId(getContext()) != null) {
                    ActivityOrderDialogFragment.show2(getContext(), getFragmentManager(), activityId, isResumed());
                } else {
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                break;
            }
            case R.id.rel_we_chat_friends: {
                // 0: WeChat friends
                shareToWeChat(0);
                break;
            }
            case R.id.rel_qr_code: {
                QrCodeBitmapFragment.show(getContext(), getFragmentManager(), buildShareUrl(), isResumed());
                break;
            }
            case R.id.rel_circle_of_friends: {
                // 1: WeChat moments
                shareToWeChat(1);
                break;
            }
            case R.id.txv_telephone: {
                // phone stays null until the detail reply sets it, so a tap before the data
                // arrives, or with no number recorded, shows the toast instead of dialing.
                if (!StringUtils.isNotEmpty(phone)) {
                    ToastUtils.showValidToast(getContext(), "主办方未记录联系方式");
                } else {
                    PhoneUtils.dial(getContext(), phone);
                }
                break;
            }
            case R.id.imv_inc_head_right: {
                if (UserSession.getUserId(getContext()) != null) {
                    // activityId is null before onActivityCreated runs. The icon's selected state
                    // picks the request: selected (already collected) sends tag 5, unselected
                    // sends tag 4, and the reply branch turns that tag into the new state.
                    if (activityId != null) {
                        showDefaultProgress();
                        JSONObject params = RequestParams.collect(activityId, UserSession.getUserId(getContext()), 3);
                        RequestSender.sendJson(getContext(), this, v.isSelected() ? 5 : 4, params, this);
                    }
                } else {
                    // Unlike sign-up, which launches LoginActivity, this switches to the login
                    // fragment inside the current host.
                    switchToWithoutTag(LoginFragment.class.getName(), null, true, true);
                }
                break;
            }
            case R.id.txv_consultation: {
                if (UserSession.getUserId(getContext()) != null) {
                    // The consult screen receives this activity's id as advisoryId, with
                    // advisoryType 2 passed alongside it.
                    Bundle bundle = new Bundle();
                    bundle.putInt("advisoryId", activityId);
                    bundle.putInt("advisoryType", 2);
                    launchActivity(ConsultActivity.class, bundle);
                } else {
                    switchToWithoutTag(LoginFragment.class.getName(), null, true, true);
                }
                break;
            }
        }
    }

    /**
     * Builds the shared link from URL 81 plus the activity and the sharing user's id; when signed
     * out the id is appended as "null".
     */
    private String buildShareUrl() {
        return ApiUrls.getApiPath(81) + "activityId=" + activityId + "&&sourceId=" + UserSession.getUserId(getContext());
    }

    /**
     * Shares this page as a web link through WXApiManager, passing mode straight on; when
     * checkLoginSupport returns false nothing happens and no message is shown.
     */
    private void shareToWeChat(int mode) {
        WXApiManager wxApiManager = WXApiManager.getInstance(getContext());
        if (wxApiManager.checkLoginSupport(getContext())) {
            // Title and description are read back from the text views, so before the detail reply
            // arrives they carry whatever text those views held.
            wxApiManager.shareWebpage(buildShareUrl(), txvActivityName.getText().toString(), txvIntroduceInfo.getText().toString(), null, mode);
        }
    }

    @Override
    public void onStringResponse(Object requestTag, String response) {
        super.onStringResponse(requestTag, response);
        // The tag is the int given to sendJson; tags other than 42, 4 and 5 fall through with no
        // action.
        switch ((int) requestTag) {
            case 42: {
                // A reply that does not parse skips all UI work but still reaches
                // dismissProgressDialog below.
                RpActivityDetailEntity entity = GsonHelper.getInstance().fromJson(response, RpActivityDetailEntity.class);
                if (entity != null) {
                    // Code 0 means success; any other code shows the server's message and closes
                    // the page through popBack.
                    if (entity.getCode() == 0) {
                        ActivityDetailEntity data = entity.getData();
                        if (data != null) {
                            // A collect value of 1 selects the header icon, which later decides
                            // whether a tap sends tag 4 or 5.
                            imvIncHeadRight.setSelected(data.getCollect() == 1);
                            txvActivityName.setText(data.getActivityName());
                            txvActivityPresentPrice.setText(getString(R.string.money_icon_num, String.valueOf(data.getSellingPrice())));
                            txvActivityOriginalPrice.setText(getString(R.string.money_icon_num, String.valueOf(data.getMarketPrice())));
                            txvPopularity.setText(getString(R.string.popularity_num, String.valueOf(data.getPopularity())));
                            phone = data.getPhone();
                            // Sign-up stays enabled only for status 1; any other status disables
                            // the button.
                            txvSignUpNow.setEnabled(data.getStatus() == 1);
                            // A formatting error is caught so the remaining fields are still
                            // filled, and the time view keeps its previous text. Example: start
                            // and end formatted as A and B fill the resource with "A~B".
                            try {
                                String startDate = TimeUtils.formatMillis(data.getStartTime(), 2);
                                String endDate = TimeUtils.formatMillis(data.getEndTime(), 2);
                                txvActivityTime.setText(getString(R.string.activity_time_full, startDate + "~" + endDate));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            txvActivityLocation.setText(getString(R.string.activity_location_full, data.getAddress()));
                            txvIntroduceInfo.setText(data.getActivityDesc());
                            bannerActivityDetail.setImages(data.getImgList());
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                        popBack();
                    }
                }
                dismissProgressDialog();
                break;
            }
            case 5:
            case 4: {
                BaseEntity entity = GsonHelper.getInstance().fromJson(response, BaseEntity.class);
                if (entity != null) {
                    // The server message is shown for success and failure alike; only code 0
                    // changes the icon.
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                    if (entity.getCode() == 0) {
                        // Tag 4 selects the icon and tag 5 clears it; for example, a selected icon
                        // sends tag 5, and a code 0 reply leaves it unselected.
                        imvIncHeadRight.setSelected((int) requestTag == 4);
                    }
                }
                dismissProgressDialog();
                break;
            }
        }
    }

    @Override
    public void onRequestError(Object requestTag, VolleyError error) {
        // Failures only close the progress dialog; the icon state and the page's fields stay as
        // they were.
        super.onRequestError(requestTag, error);
        switch ((int) requestTag) {
            case 42:
            case 5:
            case 4: {
                dismissProgressDialog();
                break;
            }
        }
    }

    @Override
    public void onItemCheck(CheckEntity checkEntity, int position) {
        // A checked entry replaces both prices with its own selling and market price; a null entry
        // leaves the current prices.
        if (checkEntity != null) {
            txvActivityPresentPrice.setText(getString(R.string.money_icon_num, String.valueOf(checkEntity.getSellingPrice())));
            txvActivityOriginalPrice.setText(getString(R.string.money_icon_num, String.valueOf(checkEntity.getMarketPrice())));
        }
    }
}
