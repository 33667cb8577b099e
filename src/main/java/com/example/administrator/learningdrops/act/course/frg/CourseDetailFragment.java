/*
 * Shows the detail screen for one course. onActivityCreated reads the course id from the arguments
 * and sends a detail request tagged 3. When the string response arrives, it fills the name,
 * prices, agency, address, popularity, description, sign-up state and banner from the parsed
 * entity. That entity stays in curriculumDetail, and the tabs, navigation, dialing, sharing and
 * agency link read it later: while it is null, navigation and dialing show a warning and sharing
 * and the agency link do nothing. The header icon toggle sends a request tagged 4 or 5 and updates
 * its selected state only on success. A receiver for the share-result action reports the outcome
 * of a share, and onDestroyView releases the bindings and asks for this fragment's requests to be
 * cancelled.
 */
package com.example.administrator.learningdrops.act.course.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.agency.AgencyActivity;
import com.example.administrator.learningdrops.act.agency.frg.AgencyDetailFragment;
import com.example.administrator.learningdrops.act.course.AuditionApplyActivity;
import com.example.administrator.learningdrops.act.course.CourseEvaluateActivity;
import com.example.administrator.learningdrops.act.login.LoginActivity;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.other.ConsultActivity;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.ApiUrls;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.dialog.CourseOrderDialogFragment;
import com.example.administrator.learningdrops.dialog.QrCodeBitmapFragment;
import com.example.administrator.learningdrops.entity.CurriculumDetailTableEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.CurriculumDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumDetailEntity;
import com.example.administrator.learningdrops.image.BannerImageLoader;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.WXApiManager;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;

import org.json.JSONObject;

/** @noinspection ConstantConditions */
public class CourseDetailFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView unbinds it, which nulls
     * every bound view field below, so those fields are usable only between those two callbacks.
     */
    Unbinder binder;
    @BindView(R.id.imv_inc_head_right)
    AppCompatImageView imvIncHeadRight;
    @BindView(R.id.banner_curriculum_detail)
    Banner bannerCurriculumDetail;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_curriculum_present_price)
    TextView txvCurriculumPresentPrice;
    @BindView(R.id.txv_curriculum_original_price)
    TextView txvCurriculumOriginalPrice;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.txv_introduce_info)
    TextView txvIntroduceInfo;
    @BindView(R.id.txv_sign_up_now)
    TextView txvSignUpNow;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.lil_curriculum_detail_table)
    LinearLayout lilCurriculumDetailTable;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    /**
     * Set only by a tag-3 response with code 0; it stays null until then, and can be null even
     * after such a response if it carries no details.
     */
    private CurriculumDetailEntity curriculumDetail;
    /**
     * Read from the "courseId" argument in onActivityCreated with -1 as the fallback; it goes into
     * the detail, collect, order, consult, audition and evaluate actions and into the share link.
     */
    private Integer courseId;

    /**
     * Lists the four tabs in display order, pairing each view id with its label; onViewCreated
     * inflates one tab per entry and uses the id both as the view id and to mark the introduce tab
     * as initially selected.
     */
    private ArrayList<CurriculumDetailTableEntity> buildTableEntries() {
        ArrayList<CurriculumDetailTableEntity> temp = new ArrayList<>();
        temp.add(new CurriculumDetailTableEntity(R.id.txv_introduce, getString(R.string.introduce)));
        temp.add(new CurriculumDetailTableEntity(R.id.txv_school, getString(R.string.school)));
        temp.add(new CurriculumDetailTableEntity(R.id.txv_audition, getString(R.string.audition)));
        temp.add(new CurriculumDetailTableEntity(R.id.txv_evaluate, getString(R.string.evaluate)));
        return temp;
    }

    /**
     * Shares the course link with the course name as title and the course description as text;
     * flags goes unchanged to shareWebpage. Nothing is sent before the detail has loaded or when
     * checkLoginSupport returns false.
     */
    private void shareTo(int flags){
        WXApiManager manager = WXApiManager.getInstance(getContext());
        if(curriculumDetail != null && manager.checkLoginSupport(getContext())){
            manager.shareWebpage(buildShareUrl(), curriculumDetail.getCourseName(), curriculumDetail.getCourseDesc(), null, flags);
        }
    }

    /**
     * Builds the same link for sharing and for the QR code from the API path at index 80, the
     * course id and the current user id; for course 12 and user 7 it is that path followed by
     * courseId=12&&sourceId=7.
     */
    private String buildShareUrl(){
        return ApiUrls.getApiPath(80) + "courseId=" + courseId + "&&sourceId=" + UserSession.getUserId(getContext());
    }
    /**
     * Selects the tab with resId and hides the other's underline view. Any id other than the
     * introduce tab shows the agency description, so the school tab shows the agency text.
     */
    private void selectTab(int resId){
        // only the first two tabs (introduce, school) switch the text below
        for (int i = 0, len = 2; i < len; i++) {
            View view = lilCurriculumDetailTable.getChildAt(i);
            //noinspection ConstantConditions
            boolean selected = (resId == view.getId());
            view.findViewById(R.id.txv_text).setSelected(selected);
            view.findViewById(R.id.view_label).setVisibility(selected ? View.VISIBLE : View.GONE);
        }
        // Without loaded details, the tab state still changes but the text area keeps whatever it
        // last showed.
        if (curriculumDetail != null) {
            //noinspection ConstantConditions
            txvIntroduceInfo.setText(resId == R.id.txv_introduce ? curriculumDetail.getCourseDesc() : curriculumDetail.getAgencyDesc());
        }
    }

    /**
     * Handles broadcasts for the action registered in onActivityCreated, and only those whose
     * "type" extra is 1. An "err_ok" of 0 shows the plain snackbar; any other value, including the
     * -1 default when the extra is missing, shows the warning one.
     */
    @Override
    protected void onBroadcastReceived(Context context, Intent intent) {
        super.onBroadcastReceived(context, intent);
        if (intent != null && intent.getIntExtra("type", 0) == 1) {
            int errCode = intent.getIntExtra("err_ok", -1);
            if (errCode == 0) {
                SnackbarHelper.make(getView(), "分享成功").show();
            } else {
                SnackbarHelper.make(getView(), "已取消分享").warning().show();
            }
        }
    }

    /**
     * Hides the progress dialog for the three tags this fragment sends (3 for the detail, 4 and 5
     * for the header toggle); any other tag is left to the base class.
     */
    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        switch ((int) tag) {
            case 3:
            case 4:
            case 5:
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Dispatches responses by tag. Tag 3 parses the course detail: code 0 fills the views, and any
     * other code toasts the message and leaves the screen. Tags 4 and 5 parse a BaseEntity, toast
     * its message for any code and, on code 0, update the header icon. Each of these branches
     * dismisses the progress dialog, even when parsing yields null.
     */
    @Override
    public void onStringResponse(Object tag, String result) {
        super.onStringResponse(tag, result);
        switch ((int) tag) {
            case 3:
                RpCurriculumDetailEntity detailEntity = GsonHelper.getInstance().fromJson(result, RpCurriculumDetailEntity.class);
                if (detailEntity != null) {
                    if (detailEntity.getCode() == 0) {
                        curriculumDetail = detailEntity.getDetails();
                        //noinspection ConstantConditions
                        imvIncHeadRight.setSelected(detailEntity.isCollect());
                        if (curriculumDetail != null) {
                            txvCurriculumName.setText(curriculumDetail.getCourseName());
                            txvCurriculumPresentPrice.setText(getString(R.string.money_icon_num, curriculumDetail.getSellingPrice()));
                            txvCurriculumOriginalPrice.setText(getString(R.string.money_icon_num, curriculumDetail.getMarketPrice()));
                            txvCurriculumDetailMechanismName.setText(getString(R.string.teach_mechanism_full, curriculumDetail.getAgencyName()));
                            txvTeachingLocation.setText(getString(R.string.teach_location_full, curriculumDetail.getTeachAddr()));
                            // Concatenating with "" turns the popularity value into a String for
                            // the format argument.
                            txvPopularity.setText(getString(R.string.popularity_num, "" + curriculumDetail.getPopularity()));
                            txvIntroduceInfo.setText(curriculumDetail.getCourseDesc());
                            // Sign-up is enabled only when status is exactly 1; any other status
                            // leaves the button disabled.
                            txvSignUpNow.setEnabled(curriculumDetail.getStatus() == 1);
                            // The banner was already configured and started in onActivityCreated,
                            // so only the image list is supplied here.
                            bannerCurriculumDetail.setImages(curriculumDetail.getImgList());
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), detailEntity.getMsg());
                        // Leaving the screen on a rejected request means an empty detail view is
                        // never left open.
                        popBack();
                    }
                }
                dismissProgressDialog();
                break;
            case 4:
            case 5:
                BaseEntity entity = GsonHelper.getInstance().fromJson(result, BaseEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        // Tag 4 is sent while the icon is unselected and tag 5 while it is
                        // selected, so success flips it: 4 selects it and 5 clears it.
                        imvIncHeadRight.setSelected((int) tag == 4);
                    }
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                }
                dismissProgressDialog();
                break;
        }
    }

    /**
     * Runs after onCreateView has bound the fields, so the title and banner can be set here. The
     * share-result receiver is registered before any share button can be used. The detail request
     * goes out last, after the progress dialog is shown, and its reply arrives in onStringResponse
     * with tag 3.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerActionReceiver(WXEntryActivity.ACTION_RESULT);
        txvIncHeadCenterTitle.setText(R.string.wonderful_lesson_detailed);
        // The banner is configured before its start() call, so the loader, autoplay, delay and
        // indicator settings take effect on that first start.
        bannerCurriculumDetail.setBannerStyle(1);
        bannerCurriculumDetail.setImageLoader(new BannerImageLoader());
        bannerCurriculumDetail.isAutoPlay(true);
        bannerCurriculumDetail.setIndicatorGravity(6);
        bannerCurriculumDetail.setDelayTime(1500);
        bannerCurriculumDetail.setBannerAnimation(Transformer.DepthPage);
        bannerCurriculumDetail.start();

        // A missing argument yields -1, and that value is sent in the request unchanged.
        courseId = BundleUtils.getOptionalInt(getArguments(), "courseId", -1);
        showDefaultProgress();
        RequestSender.sendJson(getContext(),
                this,
                3,
                RequestParams.courseUser(courseId, UserSession.getUserId(getContext())),
                this);
    }

    /**
     * Single handler for the header, the action buttons and the four tabs. ButterKnife wires the
     * ids in the annotation, while onViewCreated sets this fragment as listener on the tab views,
     * which is why the tab ids appear in the switch but not in the annotation. Collect, sign-up,
     * consult and audition first open the login screen when no user id is stored.
     */
    @SuppressWarnings("WrongConstant")
    @Override
    @OnClick({
            R.id.imv_inc_head_left,
            R.id.imv_inc_head_right,
            R.id.txv_sign_up_now,
            R.id.txv_mechanism_navigation,
            R.id.txv_telephone,
            R.id.rel_we_chat_friends,
            R.id.rel_circle_of_friends,
            R.id.rel_qr_code,
            R.id.txv_consultation,
            R.id.txv_more_curriculum
    })
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.imv_inc_head_right:
                if(UserSession.getUserId(getContext()) == null){
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                else if (courseId != null) {
                    showProgressDialog(null);
                    JSONObject params = RequestParams.collect(courseId, UserSession.getUserId(getContext()), 2);
                    // The icon's current state picks the tag: unselected sends 4, selected sends
                    // 5. The icon itself changes only when the response reports code 0.
                    int tag = v.isSelected() ? 5 : 4;
                    RequestSender.sendJson(getContext(), this, tag, params, this);
                }
                break;
            case R.id.txv_sign_up_now:
                if(UserSession.getUserId(getContext()) == null){
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                else {
                    CourseOrderDialogFragment.show(getContext(), getFragmentManager(), courseId, isResumed());
                }
                break;
            case R.id.txv_mechanism_navigation:
                // Navigation needs the loaded detail and both coordinates; if any of the three is
                // missing, a warning is shown on the clicked view instead.
                if (curriculumDetail == null || curriculumDetail.getTeachLat() == null || curriculumDetail.getTeachLng() == null) {
                    SnackbarHelper.make(v, "没有位置信息").warning().show();
                } else {
                    AMapNavi.getInstance(getContext()).setUseInnerVoice(true);
                    // The destination point is built from the coordinates alone with an empty
                    // name, and the route page opens in driving mode.
                    Poi poi = new Poi(null, new LatLng(curriculumDetail.getTeachLat(), curriculumDetail.getTeachLng()), "");
                    AmapNaviPage.getInstance().showRouteActivity(getContext(), new AmapNaviParams(null, null, poi, AmapNaviType.DRIVER), null);
                }
                break;
            case R.id.txv_telephone:
                // Dialing needs loaded details and a non-empty phone number; otherwise a warning
                // snackbar is shown on the clicked view.
                if (curriculumDetail != null && StringUtils.isNotEmpty(curriculumDetail.getPhone())) {
                    //noinspection ConstantConditions
                    PhoneUtils.dial(getContext(), curriculumDetail.getPhone());
                } else {
                    SnackbarHelper.make(v, "机构号未记录").warning().show();
                }
                break;
            case R.id.txv_consultation:
                if(UserSession.getUserId(getContext()) == null){
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("advisoryId", courseId);
                    bundle.putInt("advisoryType", 1);
                    launchActivity(ConsultActivity.class ,bundle);
                }
                break;
            case R.id.txv_more_curriculum:
                if (curriculumDetail != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("agencyId", curriculumDetail.getAgencyId());
                    launchActivityWithTag(AgencyActivity.class , AgencyDetailFragment.class.getName(), bundle);
                }
                break;
            // The two share buttons differ only in the flag passed to shareTo, 0 here and 1 for
            // the next one.
            case R.id.rel_we_chat_friends:
                shareTo(0);
                break;
            case R.id.rel_circle_of_friends:
                shareTo(1);
                break;
            // The QR code dialog encodes the same link as sharing, but unlike sharing it does not
            // wait for the detail to load.
            case R.id.rel_qr_code:
                QrCodeBitmapFragment.show(getContext(),
                        getFragmentManager(),
                        buildShareUrl(),
                        isResumed());
                break;
            // Only these two tabs switch content in place; audition and evaluate open other
            // screens instead.
            case R.id.txv_introduce:
            case R.id.txv_school:
                selectTab(v.getId());
                break;
            case R.id.txv_audition:
                if(UserSession.getUserId(getContext()) == null){
                    launchActivityWithTag(LoginActivity.class, LoginFragment.class.getName(), null);
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", courseId);
                    launchActivity(AuditionApplyActivity.class, bundle);
                }
                break;
            // Evaluation is the only course action here that opens without the login check.
            case R.id.txv_evaluate:
                Bundle bundle = new Bundle();
                bundle.putInt("courseId", courseId);
                launchActivity(CourseEvaluateActivity.class,  bundle);

                break;
        }
    }

    /**
     * Inflates the detail layout and binds the annotated fields and click handlers to it;
     * onDestroyView unbinds the binder stored here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_curriculum_detail, container, false);
        binder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Unbinding nulls the view fields. Cancelling this fragment's requests in RequestManager keeps
     * later responses from running code that uses those nulled views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    /**
     * Autoplay runs only while the fragment is started; onStop pauses it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        bannerCurriculumDetail.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerCurriculumDetail.stopAutoPlay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        // setFlags replaces the whole flag set, so anti-aliasing is OR-ed into the mask next to
        // strike-through to keep it.
        txvCurriculumOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置删除线
        txvCurriculumOriginalPrice.getPaint().setAntiAlias(true);//抗锯齿
        imvIncHeadRight.setImageResource(R.drawable.selector_collection_icon);

        // The strip is filled only while it has no children, so tabs are not added a second time.
        if (lilCurriculumDetailTable.getChildCount() <= 0) {
            for (CurriculumDetailTableEntity entity : buildTableEntries()) {
                // Inflated without a parent, so addView gives the tab default LinearLayout params;
                // these are read back and given weight 1 so the four tabs get equal shares of the
                // strip's spare space.
                View tableView = getLayoutInflater().inflate(R.layout.table_curriculum_detail, null);
                tableView.setId(entity.getId());
                TextView txvText = tableView.findViewById(R.id.txv_text);
                txvText.setText(entity.getText());
                // Only the introduce tab starts selected with its underline visible, matching the
                // course description that onStringResponse puts in the text area.
                txvText.setSelected(entity.getId() == R.id.txv_introduce);
                tableView.findViewById(R.id.view_label).setVisibility(entity.getId() == R.id.txv_introduce ? View.VISIBLE : View.GONE);
                lilCurriculumDetailTable.addView(tableView);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tableView.getLayoutParams();
                params.weight = 1;
                tableView.setLayoutParams(params);
                tableView.setOnClickListener(this);
            }
        }
    }
}
