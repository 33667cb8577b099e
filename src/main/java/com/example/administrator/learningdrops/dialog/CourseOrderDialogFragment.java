/*
 * Bottom-anchored dialog for choosing how many units of a course to order. show stores the
 * commodity id, and onActivityCreated shows a loading overlay and requests the course details with
 * tag 3. onRequestSuccess fills the views, while onRequestError closes the dialog. The stock from
 * that response caps what the add button can reach. Confirm either opens order confirmation with
 * the id and quantity, or opens login when no user id is stored. The id is also written to saved
 * state so a recreated fragment can repeat the request.
 */
package com.example.administrator.learningdrops.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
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
import com.example.administrator.learningdrops.base.BaseDialogFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.CurriculumDetailEntity;
import com.example.administrator.learningdrops.entity.response.RpCurriculumDetailEntity;
import com.example.administrator.learningdrops.wxapi.WXEntryActivity;
import com.example.administrator.learningdrops.wxapi.WXPayEntryActivity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.DrawableUtil;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.wang.avi.AVLoadingIndicatorView;

import org.json.JSONObject;

public class CourseOrderDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    Unbinder unbinder;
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

    /**
     * Boxed so null can mean "not set". onActivityCreated sends the details request only when it
     * is non-null.
     */
    private Integer commodityId;

    /**
     * Zero until the details response arrives, so the add button cannot raise quantity before
     * then.
     */
    private int stock = 0;
    /**
     * Starts at 1, never drops below 1, and is raised only while below stock. It is sent as
     * commodityNum on confirm.
     */
    private int quantity = 1;

    /**
     * Reuses the instance registered under the class-name tag. Only a new one gets the no-title
     * style and outside-touch cancellation.
     */
    public static CourseOrderDialogFragment getOrCreate(Context context, FragmentManager fragmentManager) {
        String TAG = CourseOrderDialogFragment.class.getName();
        Fragment fragment = fragmentManager.findFragmentByTag(TAG);
        CourseOrderDialogFragment dialog;
        if (fragment == null) {
            dialog = (CourseOrderDialogFragment) Fragment.instantiate(context, TAG);
            dialog.setStyle(STYLE_NO_TITLE, 0);
            dialog.setCanceledOnTouchOutside(true);
        } else {
            dialog = (CourseOrderDialogFragment) fragment;
        }
        return dialog;
    }

    /**
     * The id is set before showDialog so that onActivityCreated can read it when the view is
     * ready.
     */
    public static void show(Context context, FragmentManager fragmentManager, Integer commodityId,
                            boolean now) {
        CourseOrderDialogFragment dialog = getOrCreate(context, fragmentManager);
        dialog.setCommodityId(commodityId);
        dialog.showDialog(fragmentManager, CourseOrderDialogFragment.class.getName(), now);
    }

    public void setCommodityId(Integer commodityId) {
        this.commodityId = commodityId;
    }

    /**
     * Only a non-null id is saved, since putInt takes a primitive. onActivityCreated reads it back
     * under the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (commodityId != null) {
            outState.putInt("commodityId", commodityId);
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // The tag is the value passed to sendJson. Case 3 is the course details request, and other
        // tags fall through untouched.
        switch ((Integer) tag) {
            case 3://课程详情
                // With no details to show, the spinner stops and the dialog closes.
                aviView.hide();
                dismissSafely(this.isResumed());
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject response) {
        super.onRequestSuccess(tag, response);
        switch ((Integer) tag) {
            case 3:
                // Parses the whole JSON body with Gson. A null result skips every view update but
                // still reaches the overlay hiding below.
                RpCurriculumDetailEntity rpCurriculumDetailEntity = GsonHelper.getInstance()
                        .fromJson(response.toString(), RpCurriculumDetailEntity.class);
                if (rpCurriculumDetailEntity != null) {
                    // Code 0 is treated as success. Any other code shows the response message as a
                    // toast and leaves the fields empty.
                    if (rpCurriculumDetailEntity.getCode() == 0) {
                        CurriculumDetailEntity details = rpCurriculumDetailEntity.getDetails();
                        if (details != null) {
                            txvCourseName.setText(details.getCourseName());
                            txvPrice.setText(getString(R.string.money_icon_num, details.getSellingPrice()));
                            txvMarketPrice.setText(getString(R.string.money_icon_num, details.getMarketPrice()));
                            txvAgencyName.setText(details.getAgencyName());
                            txvPopularity.setText(getString(R.string.popularity_num, details.getPopularity() + ""));
                            txvStock.setText(getString(R.string.stock, String.valueOf(details.getStock())));
                            // Confirm is enabled only when stock is above 0. Stock is kept for the
                            // add-button cap; for example, stock 3 lets quantity go 1, 2, 3 and no
                            // higher.
                            btnConfirm.setEnabled(details.getStock() > 0);
                            stock = details.getStock();

                            // Loads the list image into imvPicture with DiskCacheStrategy.ALL disk
                            // caching and center cropping. A placeholder shows while it loads, and
                            // a failure image replaces it on error.
                            ImageLoader.with(this)
                                    .load(details.getListImg())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.mipmap.seize_a_seat)
                                    .error(R.mipmap.load_fail)
                                    .centerCrop()
                                    .into(imvPicture);
                        }
                    } else {
                        ToastUtils.showValidToast(getContext(), rpCurriculumDetailEntity.getMsg());
                    }
                }
                // Runs after every tag-3 success whatever the response code, so the overlay never
                // stays up once a response arrives.
                aviView.hide();
                relAviView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The overlay covers the empty fields until onRequestSuccess hides it.
        aviView.show();
        relAviView.setVisibility(View.VISIBLE);

        //删除线
        txvMarketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        //抗锯齿
        txvMarketPrice.getPaint().setAntiAlias(true);

        // The saved id is restored only when the field is still null, as after the fragment is
        // recreated. An id set through setCommodityId wins.
        if (commodityId == null && savedInstanceState != null
                && savedInstanceState.containsKey("commodityId")) {
            commodityId = savedInstanceState.getInt("commodityId");
        }

        // With no id from either source, no request is sent and the overlay stays visible.
        if (commodityId != null) {
            RequestSender.sendJson(getContext(), this, 3,
                    RequestParams.courseUser(commodityId, UserSession.getUserId(getContext())), this);
        }

        // Each icon is tinted with a color state list so its color follows the view's state.
        imvClose.setImageDrawable(DrawableUtil.tintResourceWithColors(getContext(), R.drawable.ic_clear_black_24dp,
                ContextCompat.getColorStateList(getContext(), R.color.selector_curriculum_detail_table_text_color), false));
        imvRemove.setImageDrawable(DrawableUtil.tintResourceWithColors(getContext(), R.drawable.ic_remove_black_24dp,
                ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));
        imvAdd.setImageDrawable(DrawableUtil.tintResourceWithColors(getContext(), R.drawable.ic_add_black_24dp,
                ContextCompat.getColorStateList(getContext(), R.color.selector_click_and_collect_coupon), false));
    }

    @Override
    @OnClick({R.id.imv_close, R.id.imv_remove, R.id.imv_add, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_close:
                dismissSafely(this.isResumed());
                break;
            case R.id.imv_remove:
                // Decrementing stops at 1, and the text is rewritten only when the value changes.
                if (quantity > 1) {
                    quantity -= 1;
                    txvNum.setText(String.valueOf(quantity));
                }
                break;
            case R.id.imv_add:
                // Incrementing stops at stock. For example, stock 2 with quantity 2 stays at 2,
                // and stock 0 keeps quantity at 1. The text is rewritten either way.
                if (quantity < stock) {
                    quantity += 1;
                }
                txvNum.setText(String.valueOf(quantity));
                break;
            case R.id.btn_confirm:
                // A stored user id decides the route. With one, order confirmation opens inside
                // WXPayEntryActivity with commodityId, type 0 and commodityNum. Without one, the
                // login fragment opens in WXEntryActivity. The dialog closes in both cases.
                if (UserSession.getUserId(getContext()) != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("commodityId", commodityId);
                    bundle.putInt("type", 0);
                    bundle.putInt("commodityNum", quantity);
                    launchActivity(WXPayEntryActivity.class, OrderConfirmFragment.class.getName(), bundle);
                } else {
                    launchActivity(WXEntryActivity.class, LoginFragment.class.getName(), null);
                }
                dismissSafely(this.isResumed());
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_order_dialog, container, false);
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
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // -1 is MATCH_PARENT, so the sheet spans the screen width. Bottom gravity with -2
        // (WRAP_CONTENT) height pins it to the bottom edge at its content height.
        layoutParams.width = -1;
        layoutParams.height = -2;
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.alpha = 1.0F;
        layoutParams.dimAmount = 0.5F;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The dialog_order style supplies the window's enter and exit animations.
        window.setWindowAnimations(R.style.dialog_order);
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
