/*
 * Shows one order's details. onCreate reads the order id and type from the launch bundle and sends
 * request 49, and onRequestSuccess fills the screen from the reply. That reply also stores the
 * status, phone, coordinates and commodity id in fields. onClick later reads those fields to dial,
 * start AMap driving navigation, open the course or activity page, or run the action matching the
 * status. Cancelling a refund goes through a confirming snackbar and then request 51, whose
 * success disables the right button. onDestroy asks the request manager to cancel pending requests
 * keyed by this activity.
 */
package com.example.administrator.learningdrops.act.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.learningdrops.act.course.CourseActivity;
import com.example.administrator.learningdrops.act.course.frg.CourseDetailFragment;
import com.example.administrator.learningdrops.act.index.IndexActivity;
import com.example.administrator.learningdrops.act.order.frg.OrderPayFragment;
import com.example.administrator.learningdrops.act.travel.PlatformActivity;
import com.example.administrator.learningdrops.act.travel.frg.ActivityDetailFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.OrderDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpOrderDetailEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * One onClick serves the back icon, the phone button, the navigation row, the product row and the
 * two bottom buttons; the binding class forwards clicks from those six views here.
 */
public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.imv_more)
    ImageView imvMore;
    @BindView(R.id.txv_curriculum_name)
    TextView txvCurriculumName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.rel_course_detail)
    RelativeLayout relCourseDetail;
    @BindView(R.id.txv_curriculum_detail_mechanism_name)
    TextView txvCurriculumDetailMechanismName;
    @BindView(R.id.txv_teaching_location)
    TextView txvTeachingLocation;
    @BindView(R.id.rel_agency_info)
    RelativeLayout relAgencyInfo;
    @BindView(R.id.txv_mechanism_navigation)
    TextView txvMechanismNavigation;
    @BindView(R.id.lil_navi)
    LinearLayout lilNavi;
    @BindView(R.id.txv_order_no)
    TextView txvOrderNo;
    @BindView(R.id.txv_order_type)
    TextView txvOrderType;
    @BindView(R.id.txv_order_time)
    TextView txvOrderTime;
    @BindView(R.id.txv_order_total)
    TextView txvOrderTotal;
    @BindView(R.id.btn_tel)
    Button btnTel;
    @BindView(R.id.btn_center)
    Button btnCenter;
    @BindView(R.id.btn_right)
    Button btnRight;
    @BindView(R.id.lil_btn)
    LinearLayout lilBtn;
    @BindView(R.id.txv_order_num)
    TextView txvOrderNum;


    /**
     * Set only from the request 49 reply, so it is null until that reply arrives, and the phone
     * branch passes it to PhoneUtils.dial as it stands.
     */
    private String phone;
    /**
     * Boxed so that null can mean no coordinates; the navigation branch will not start when either
     * lng or lat is null.
     */
    private Double lng;
    private Double lat;
    /**
     * Comes from the launch bundle, with -1 when the key is missing; 0 means a course order and
     * any other value is treated as an activity.
     */
    private Integer orderType;
    /**
     * Comes from the launch bundle, with -1 when missing; it is sent in requests 49 and 51 and
     * passed on to the pay, refund and evaluate screens.
     */
    private Integer orderId;
    private Integer commodityId;
    /**
     * Server status code from request 49; the same values pick the right button's label in
     * onRequestSuccess and its action in onClick.
     */
    private Integer status;

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_tel, R.id.lil_navi, R.id.rel_course_detail, R.id.btn_center, R.id.btn_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_tel://电话
                PhoneUtils.dial(this, phone);
                break;

            case R.id.lil_navi://导航
                // Both coordinates come from the detail reply, so this check also blocks
                // navigation before that reply has arrived.
                if (lat == null || lng == null) {
                    SnackbarHelper.make(v, "没有位置坐标").info().show();
                    return;
                }

                // Turns on the navigation SDK's built-in voice before the route page opens.
                AMapNavi.getInstance(this).setUseInnerVoice(true);
                // LatLng takes latitude first, then longitude.
                Poi end = new Poi(null, new LatLng(lat, lng), "");


                //传入起点和终点
                AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER);
                // Only an end point is given, with a null start and a null waypoint list, and
                // DRIVER asks for a driving route.
                AmapNaviPage.getInstance().showRouteActivity(this, params, null);

                break;
            case R.id.rel_course_detail://详情
                if (commodityId == null) break;
                // Only orderType 0 opens the course page under key courseId; any other value,
                // including null or the -1 default, opens the activity page under key activityId.
                if (orderType != null && orderType == 0) {//课程
                    Bundle bundle = new Bundle();
                    // putInt unboxes commodityId, so a tap before request 49 succeeds does nothing.
                    bundle.putInt("courseId", commodityId);
                    navigateToFragment(CourseActivity.class, CourseDetailFragment.class.getName(), bundle);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("activityId", commodityId);
                    navigateToFragment(PlatformActivity.class, ActivityDetailFragment.class.getName(), bundle);
                }
                break;
            case R.id.btn_center:
                // Sends a local broadcast whose action is IndexActivity's class name, with event
                // type 4 and frgCode 2 for non-course orders or 1 for course orders (orderType 1
                // gives frgCode 2); the current activity is then finished.
                Intent intent = new Intent();
                intent.setAction(IndexActivity.class.getName());
                intent.putExtra("key_broadcast_type", 4);
                intent.putExtra("frgCode", (orderType !=0)?2:1);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.btn_right:
                // status is unboxed, so a tap before request 49 succeeds does nothing. The
                // branches here match the button labels set in onRequestSuccess: 0 pay, 10 refund,
                // 11 evaluate, 20 cancel refund.
                if (status == null) break;
                // Payment runs in OrderPayFragment hosted by WXPayEntryActivity, which gets both
                // the order id and the order type.
                if (status==0){//立即付款
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putInt("orderType", orderType);
                    navigateToFragment(WXPayEntryActivity.class, OrderPayFragment.class.getName(), bundle);
                }else if (status==10){//申请退款
                    // Applying for a refund needs both the id and the type; the evaluate branch
                    // below passes only the order id.
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    bundle.putInt("orderType", orderType);
                    navigateTo(OrderApplyRefundActivity.class, bundle);
                }else if (status==11){//我要评价
                    Bundle bundle = new Bundle();
                    bundle.putInt("orderId", orderId);
                    navigateTo(OrderEvaluateActivity.class, bundle);
                }else if (status==20){//取消申请退款
                    // The cancel request is sent only when the user taps the snackbar's confirm
                    // action, not when the snackbar appears.
                    SnackbarHelper.longSnackbar(v, "您确定要取消退款申请?").info().setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getName2();
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order_detail);
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);
        imvIncHeadRight.setVisibility(View.GONE);
        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);
        txvIncHeadCenterTitle.setText(R.string.order_detail);

        // Without launch arguments no request is sent and the screen keeps its layout defaults.
        Bundle bundle = getBundleArgs();
        if (bundle != null) {
            orderId = BundleUtils.getOptionalInt(bundle, "orderId", -1);
            orderType = BundleUtils.getOptionalInt(bundle, "orderType", -1);
            // Callers pass isHideBtn true to hide the bottom button row; by default the row is
            // shown.
            boolean isHideBtn = bundle.getBoolean("isHideBtn", false);
            lilBtn.setVisibility(isHideBtn ? View.GONE : View.VISIBLE);
            JSONObject jsonObject = RequestParams.orderType(UserSession.getUserId(this), orderId, orderType);
            // Request code 49 comes back as arg to onRequestSuccess, which is how this reply
            // reaches case 49.
            RequestSender.sendJson(this, this, 49, jsonObject, this);
        }
    }

    @Override
    public void onRequestSuccess(Object arg, JSONObject object) {
        super.onRequestSuccess(arg, object);

        // arg is the request code given to sendJson, so each case handles the reply to one kind of
        // request.
        switch ((int) arg) {
            case 49:
                RpOrderDetailEntity entity = GsonHelper.getInstance().fromJson(object.toString(), RpOrderDetailEntity.class);
                // A reply without details returns here, before the code check, so its message is
                // never shown.
                if (entity.getDetails() == null) return;
                if (entity.getCode() == 0) {
                    OrderDetailEntity details = entity.getDetails();
                    if (details != null) {
                        //图片
                        ImageLoader.with(this).load(details.getCommodityImg()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).into(imvPicture);
                        //状态
                        txvState.setText(details.getStatusStr());
                        //课程名称
                        txvCurriculumName.setText(details.getCommodityName());
                        //价格
                        txvPrice.setText(getString(R.string.money_icon_num,String.valueOf(details.getUnitPrice())));
                        //数量
                        txvOrderNum.setText("x"+details.getCommodityNum());
                        //培训地址
                        txvTeachingLocation.setText(getString(details.getOrderType()==0?R.string.teach_location_full:R.string.activity_location_full,details.getAddress()));
                        //培训机构
                        txvCurriculumDetailMechanismName.setText(getString(details.getOrderType()==0?R.string.teach_mechanism_full:R.string.activity_mechanism_full,details.getAgencyName()));
                        //状态
                        status = details.getStatus();
                        //电话
                        phone = details.getPhone();
                        //经度
                        lng = details.getLng();
                        //纬度
                        lat = details.getLat();
                        //商品
                        commodityId = details.getCommodityId();
                        // For status 11, an activity order (type 1) hides the button, while a
                        // course order enables it only when getEvaluate() is 0, so an evaluate
                        // value of 1 leaves it disabled. Any status not handled here hides the
                        // button.
                        if (status == 0) {
                            btnRight.setText("立即支付");
                        } else if (status == 10) {
                            btnRight.setText("申请退款");
                        } else if (status == 11) {
                            if (details.getOrderType()==1){
                                btnRight.setVisibility(View.GONE);
                            }else {
                                btnRight.setText("我要评价");
                                btnRight.setEnabled(details.getEvaluate()==0);
                            }
                        } else if (status == 20) {
                            btnRight.setText("取消申请退款");
                        } else {
                            btnRight.setVisibility(View.GONE);
                        }
                        //订单号
                        txvOrderNo.setText(getString(R.string.order_no,details.getOrderNum()));
                        //类型
                        txvOrderType.setText(getString(R.string.order_type,details.getOrderType()==0?"课程":"活动"));
                        //总计
                        txvOrderTotal.setText(getString(R.string.order_total,String.valueOf(details.getRealPrice())));
                        //时间
                        try {
                            // If formatting the create time throws, the stack trace is printed and
                            // the time row keeps its layout text.
                            txvOrderTime.setText(getString(R.string.order_time,TimeUtils.formatMillis(details.getCreateTime(), 6)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    ToastUtils.showValidToast(this, entity.getMsg());
                }
                break;
            // Reply to the refund-cancel request sent by getName2.
            case 51:
            BaseEntity base = GsonHelper.getInstance().fromJson(object.toString(), BaseEntity.class);
            if(base!=null){
                ToastUtils.showValidToast(this, base.getMsg());
                if (base.getCode()==0){
                    // Disabling the button on success stops the cancel request from being sent a
                    // second time; the label is left unchanged.
                    btnRight.setEnabled(false);
                }
            }
            // Dismisses the progress shown by getName2, even when the reply parses to null.
            dismissProgressDialog();
            break;
        }
    }

    /**
     * Shows a progress dialog, then sends request 51 with the user id and order id; case 51 in
     * onRequestSuccess dismisses the dialog.
     */
    private void getName2(){
        showDefaultProgress();
        JSONObject f = RequestParams.userOrder(UserSession.getUserId(this), orderId);
        RequestSender.sendJson(this,this,51,f,this);
    }

    @Override
    protected void onDestroy() {
        // Cancels requests keyed by this activity before the base class teardown runs.
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }
}
