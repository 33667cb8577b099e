/*
 * Shows the details of one trial application and offers two follow-ups: opening the course detail
 * page and starting driving navigation to the teaching location. onCreate sends request 60 with
 * the id from the launch bundle. onRequestSuccess fills the views and stores the course id and
 * coordinates that the click handlers depend on. Until that reply arrives, the course row does
 * nothing and the navigation row reports that there are no coordinates.
 */
package com.example.administrator.learningdrops.act.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.TryCourseEntity;
import com.example.administrator.learningdrops.entity.response.RpTryCourseEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * 试听申请详情: loads one trial application by the "tryId" of the launch bundle (request 60).
 */
public class AuditionApplyDetailActivity extends BaseActivity implements View.OnClickListener {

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
    @BindView(R.id.txv_state)
    TextView txvState;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.txv_apply_no)
    TextView txvApplyNo;
    @BindView(R.id.txv_apply_datetime)
    TextView txvApplyDatetime;
    @BindView(R.id.txv_apply_content)
    TextView txvApplyContent;
    @BindView(R.id.txv_reply)
    TextView txvReply;

    /**
     * These three stay null until request 60 succeeds with details, and onClick checks them before
     * acting.
     */
    private Integer courseId;
    private Double lat;
    private Double lng;

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.lil_course_detail, R.id.rel_mechanism_navigation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.lil_course_detail://课程详情
                // Before the detail reply arrives the id is null and the tap is ignored.
                if (courseId != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseId", courseId);
                    // Hands CourseActivity the detail fragment's class name together with a bundle
                    // carrying "courseId".
                    navigateToFragment(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                }
                break;
            case R.id.rel_mechanism_navigation://导航
                // If either coordinate is missing, the handler stops here with a snackbar, because
                // navigation needs both.
                if (lat == null || lng == null) {
                    SnackbarHelper.make(v, "没有位置坐标").info().show();
                    return;
                }
                // Turns on the navigation SDK's built-in voice guidance before the route page
                // opens.
                AMapNavi.getInstance(this).setUseInnerVoice(true);
                // The destination Poi is built from the coordinates alone, with a null name and an
                // empty id.
                Poi end = new Poi(null, new LatLng(lat, lng), "");
                // No start point or waypoints are given, only the end point, and the route type is
                // driving.
                AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER);
                AmapNaviPage.getInstance().showRouteActivity(this, params, null);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audition_apply_detail);
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText(R.string.audition_apply_detail);

        // With no bundle, no request is sent and the screen keeps its layout defaults.
        Bundle bundle = getBundleArgs();
        if (bundle != null) {
            // A missing "tryId" becomes -1, and that value is still sent as the id.
            Integer tryId = BundleUtils.getOptionalInt(bundle, "tryId", -1);
            JSONObject params = RequestParams.tryUser2(UserSession.getUserId(this), tryId);
            RequestSender.sendJson(this, this, 60, params, this);
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject object) {
        super.onRequestSuccess(tag, object);
        switch ((int) tag) {
            case 60:
                // The JSON object is turned back into text for Gson, and a null parse result is
                // ignored.
                RpTryCourseEntity entity = GsonHelper.getInstance().fromJson(object.toString(), RpTryCourseEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        TryCourseEntity details = entity.getTryDetails();
                        // If the code is 0 but there are no details, nothing is filled and the
                        // stored ids stay null.
                        if (details != null) {
                            ImageLoader.with(this).load(details.getListImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvPicture);
                            txvState.setText(details.getStatusStr());
                            txvCurriculumName.setText(details.getCourseName());
                            // The price is turned into text with String.valueOf before it fills
                            // the money_icon_num format.
                            txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(details.getPrice())));
                            txvCurriculumDetailMechanismName.setText(getString(R.string.teach_mechanism_full, details.getAgencyName()));
                            txvTeachingLocation.setText(getString(R.string.teach_location_full, details.getTeacAddress()));
                            txvApplyNo.setText(getString(R.string.apply_no_info, details.getTryNum()));
                            // Formatting the apply time may throw. The exception is only printed,
                            // so the date text stays unchanged while the rest of the fields still
                            // fill.
                            try {
                                txvApplyDatetime.setText(TimeUtils.formatMillis(details.getApplyTime(), 6));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            txvApplyContent.setText(details.getTryDesc());
                            txvReply.setText(details.getAuditMag());
                            // Saved after the views are filled, for use by the course-detail and
                            // navigation clicks.
                            courseId = details.getCourseId();
                            lat = details.getTeacLat();
                            lng = details.getTeacLng();
                        }
                    } else {
                        // A nonzero code shows the server's message as a toast and leaves the
                        // fields unfilled.
                        ToastUtils.showValidToast(this, entity.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Requests registered under this activity, such as request 60, are cancelled before the
        // rest of the teardown runs.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
