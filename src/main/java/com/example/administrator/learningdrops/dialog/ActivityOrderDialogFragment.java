/*
 * Shows a purchase dialog anchored to the bottom of the screen for one activity. It loads the
 * activity details (endpoint 42), lists the activity's formats in a three-column grid, lets the
 * user pick a format and a quantity, and then opens order confirmation or the login screen. show2
 * stores the activity id on a reused or new instance and shows it; onActivityCreated builds the
 * views and sends the request; onRequestSuccess fills the header and the format list; onItemCheck
 * copies the chosen format's price and stock into the view and limits the quantity. The fields
 * stock and commodityNum are shared between onItemCheck and the plus and minus buttons.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.administrator.learningdrops.ImageLoader;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.login.frg.LoginFragment;
import com.example.administrator.learningdrops.act.order.frg.OrderConfirmFragment;
import com.example.administrator.learningdrops.adapter.CheckAdapter;
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CheckEntity;
import com.example.administrator.learningdrops.entity.response.ActivityDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpActivityDetailEntity;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

/**
 * Acts as its own click listener, format-check listener and request callback, so all three kinds
 * of event arrive on the same instance and share its fields.
 */
public class ActivityOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener, CheckAdapter.OnItemCheckListener {

    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.imv_picture)
    ImageView imvPicture;
    @BindView(R.id.txv_course_name)
    TextView txvCourseName;
    @BindView(R.id.txv_agency_name)
    TextView txvAgencyName;
    @BindView(R.id.txv_price)
    TextView txvPrice;
    @BindView(R.id.txv_market_price)
    TextView txvMarketPrice;
    @BindView(R.id.txv_popularity)
    TextView txvPopularity;
    @BindView(R.id.recycler_view_join_number)
    RecyclerView recyclerViewJoinNumber;
    @BindView(R.id.rel_join)
    LinearLayout relJoin;
    @BindView(R.id.imv_remove)
    ImageView imvRemove;
    @BindView(R.id.txv_num)
    TextView txvNum;
    @BindView(R.id.imv_add)
    ImageView imvAdd;
    @BindView(R.id.lil_add)
    LinearLayout lilAdd;
    @BindView(R.id.txv_stock)
    TextView txvStock;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.lil_content)
    LinearLayout lilContent;
    @BindView(R.id.avi_view)
    AVLoadingIndicatorView aviView;
    @BindView(R.id.rel_avi_view)
    RelativeLayout relAviView;

    Unbinder unbinder;

    /**
     * Set through show2 before the dialog is shown, or restored from saved state after recreation;
     * while it is null, no details request is sent.
     */
    private Integer activityId;
    private CheckAdapter adapter;
    private int commodityNum = 1; // 初始数量为1
    /**
     * Stock of the currently checked format, 0 until a format is checked; while it is 0, the add
     * button cannot raise the quantity.
     */
    private int stock = 0;


    /**
     * Looks the fragment up under its class name, so repeated calls reuse an instance already
     * attached to the manager. Only a new instance gets the no-title style and is made cancelable.
     */
    public static ActivityOrderDialogFragment findOrCreate(Context context,
                                                                 FragmentManager fragmentManager) {
        String tag = ActivityOrderDialogFragment.class.getName();

        ActivityOrderDialogFragment contentDialogFragment = (ActivityOrderDialogFragment) fragmentManager.findFragmentByTag(tag);
        if (contentDialogFragment == null) {
            contentDialogFragment = (ActivityOrderDialogFragment) ActivityOrderDialogFragment.instantiate(context, tag);
            contentDialogFragment.setStyle(STYLE_NO_TITLE, 0);
            contentDialogFragment.setCancelable(true);
        }

        return contentDialogFragment;
    }

    /**
     * Overwrites the activity id even on a reused instance, so the id from the latest call is the
     * one stored.
     */
    public static void show2(Context context, FragmentManager fragmentManager, Integer activityId, boolean isResume) {
        ActivityOrderDialogFragment f = findOrCreate(context, fragmentManager);
        f.setActivityId(activityId);
        f.showDialog(fragmentManager, ActivityOrderDialogFragment.class.getName(), isResume);
    }


    @Override
    public void onItemCheck(CheckEntity entity, int position) {
        if (entity != null) {
            txvPrice.setText(getString(R.string.money_icon_num, String.valueOf(entity.getSellingPrice())));
            txvMarketPrice.setText(getString(R.string.money_icon_num, String.valueOf(entity.getMarketPrice())));
            txvStock.setText(getString(R.string.stock, String.valueOf(entity.getStock())));
            btnConfirm.setEnabled(entity.getStock() > 0);
            stock = entity.getStock();
            // Pulls the quantity down when the newly checked format has less stock. A quantity of
            // 5 on a format with stock 3 becomes 3; with stock 0 it becomes max(0, 1) = 1 while
            // the confirm button stays disabled.
            if (commodityNum > stock) {
                commodityNum = Math.max(stock, 1);
                txvNum.setText(String.valueOf(commodityNum));
            }
            txvAgencyName.setText(entity.getFormatName());
        }
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-null id is saved, because putInt takes a primitive and unboxing null would
        // throw.
        if (activityId != null) {
            outState.putInt("activityId", activityId);
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag is unboxed to int, so every tag delivered here must be an Integer. A failed
        // details load closes the dialog, since there is nothing to show.
        switch ((int) tag) {
            case 42: // 活动详情
                dismissSafely(isResumed());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((int) tag) {
            case 42: // 活动详情
                // Code 0 means success; any other code shows the server message as a toast and
                // leaves the view unfilled.
                RpActivityDetailEntity entity = GsonHelper.getInstance().fromJson(response.toString(), RpActivityDetailEntity.class);
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        ActivityDetailEntity details = entity.getData();
                        if (details != null) {
                            txvCourseName.setText(details.getActivityName());
                            ImageLoader.with(this).load(details.getListImg()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.seize_a_seat).error(R.mipmap.load_fail).centerCrop().into(imvPicture);
                            adapter.setEntities(details.getFormatList());

                            // Selects the first format so one is chosen without a tap. An empty or
                            // missing list leaves nothing selected, and a logged-in confirm then
                            // only dismisses.
                            if (details.getFormatList() != null && details.getFormatList().size() > 0) {
                                adapter.toggleSelection(0);
                            }
                            // 人气
                            txvPopularity.setText(getString(R.string.popularity_num, String.valueOf(details.getPopularity())));
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), entity.getMsg());
                    }
                }
                // The loading overlay is hidden even when parsing gave null or the code was not 0.
                aviView.hide();
                relAviView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The overlay stays visible until the details response arrives; on the error path the
        // dialog is dismissed instead.
        aviView.show();
        relAviView.setVisibility(View.VISIBLE);
        // setFlags replaces any existing paint flags, so anti-aliasing is set again alongside the
        // strike-through.
        txvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); // 删除线
        txvMarketPrice.getPaint().setAntiAlias(true);
        // 关闭按钮
        imvClose.setImageDrawable(DrawableUtil.tintResourceWithColors(getContext(), R.drawable.ic_clear_black_24dp,
                ContextCompat.getColorStateList(getContext(), R.color.selector_curriculum_detail_table_text_color), false));

        // 减按钮
        imvRemove.setImageDrawable(DrawableUtil.tintResourceWithColors(getContext(), R.drawable.ic_remove_black_24dp,
                ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));
        // 加按钮
        imvAdd.setImageDrawable(DrawableUtil.tintResourceWithColors(getContext(), R.drawable.ic_add_black_24dp,
                ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));

        // The adapter must exist before the details request is sent, because onRequestSuccess
        // fills it.
        adapter = new CheckAdapter();
        adapter.setOnItemCheckListener(this);
        recyclerViewJoinNumber.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerViewJoinNumber.setNestedScrollingEnabled(false);
        recyclerViewJoinNumber.setAdapter(adapter);

        // An id given by show2 wins over the saved one. The saved id is used only when the system
        // recreated the fragment without a call to show2.
        if (activityId == null && savedInstanceState != null
                && savedInstanceState.containsKey("activityId")) {
            activityId = savedInstanceState.getInt("activityId");
        }

        if (activityId != null) {
            JSONObject jsonObject = RequestParams.activity(activityId, UserSession.getUserId(getContext()));
            // Id 42 selects the activity details path and is the value the callbacks match in
            // their case 42.
            RequestSender.sendJsonWithMode(getContext(), this, 42, jsonObject, this);
        }
    }

    @Override
    @OnClick({R.id.imv_close, R.id.imv_remove, R.id.imv_add, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismissSafely(isResumed());
                break;
            case R.id.imv_remove:
                // The quantity never goes below 1.
                if (commodityNum > 1) {
                    commodityNum --;
                    txvNum.setText(String.valueOf(commodityNum));
                }
                break;
            case R.id.imv_add:
                // The quantity never exceeds the checked format's stock; the text is refreshed
                // either way.
                if (commodityNum < stock) {
                    commodityNum ++;
                }

                txvNum.setText(String.valueOf(commodityNum));
                break;
            case R.id.btn_confirm:

                // A null user id means nobody is logged in, because UserSession turns the
                // missing-id marker into null.
                if (UserSession.getUserId(getContext()) != null) {
                    CheckEntity entity = adapter.getSelectedEntity();
                    if (entity != null) {
                        // OrderConfirmFragment receives the activity id as commodityId, together
                        // with type 1, the format id and the chosen quantity.
                        Bundle bundle = new Bundle();
                        bundle.putInt("commodityId", activityId);
                        bundle.putInt("type", 1);
                        bundle.putInt("formatId", entity.getFormatId());
                        bundle.putInt("commodityNum", commodityNum);
                        launchActivity(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                    }
                } else {
                    // When the current activity is already WXEntryActivity, the login fragment is
                    // swapped in place; otherwise WXEntryActivity is started with it.
                    if (AppManager.getInstance().currentActivity().getClass().getName().equals(WXEntryActivity.class.getName())) {
                        switchToWithoutTag(LoginFragment.class.getName(), null, true, true);
                    } else {
                        launchActivity(WXEntryActivity.class, LoginFragment.class.getName(), null);
                    }
                }

                // The dialog closes after confirm in every branch, including when no format was
                // selected.
                dismissSafely(isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields to this layout; the returned unbinder is released in
        // onDestroyView.
        View view = inflater.inflate(R.layout.fragment_activity_order_dialog, container, false);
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
        // Window attributes are applied in onStart, once the dialog window exists. The window
        // takes the full width and its content's height, sits at the bottom with the background
        // dimmed by half, and uses a transparent background with the dialog_order animation.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1;
        layoutParams.dimAmount = 0.5f; // 灰度
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.dialog_order);
    }
}
