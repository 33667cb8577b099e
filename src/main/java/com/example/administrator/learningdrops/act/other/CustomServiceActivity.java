/*
 * A form for requesting a custom service: name, gender, phone, city, a child age band and one
 * interest category, plus a button that dials a service number. onCreate wires the radio groups
 * and the interest grid, then sends two requests: tag 69 fetches the service phone and tag 1 loads
 * the interest categories. Responses are dispatched by tag in onRequestSuccess and onRequestError.
 * The city comes back through onActivityResult from a selector opened with cityRequestCode.
 * Submission validates name, phone and city, then sends tag 70. On success it opens a confirmation
 * fragment inside OtherActivity.
 */
package com.example.administrator.learningdrops.act.other;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.act.selector.frg.CitySelectorFragment;
import com.example.administrator.learningdrops.adapter.CheckClassiAdapter;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.CitySelectorEntity;
import com.example.administrator.learningdrops.entity.ClassificationGroupEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpClassificationGroupEntity;
import com.example.administrator.learningdrops.util.KeyboardAdjuster;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.controls.ClearEditText;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.PhoneUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomServiceActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener, CheckClassiAdapter.OnClassiItemCheckListener {

    /**
     * Passed as the tag object of the submission request, whereas the other requests pass the
     * activity itself.
     */
    private static final String TAG = CustomServiceActivity.class.getName();

    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_name)
    ClearEditText edtName;
    @BindView(R.id.radio_group_sex)
    RadioGroup radioGroupSex;
    @BindView(R.id.edt_phone)
    ClearEditText edtPhone;
    @BindView(R.id.txv_city)
    TextView txvCity;
    @BindView(R.id.radio_group_age)
    RadioGroup radioGroupAge;
    @BindView(R.id.recycler_view_interest)
    RecyclerView recyclerViewInterest;
    @BindView(R.id.btn_submit_information)
    Button btnSubmitInformation;
    @BindView(R.id.scroll_view_custom_service)
    NestedScrollView scrollViewCustomService;

    //性别 0 ：女，1 ：男
    private int gender;
    //年龄
    private int childAge;
    /**
     * Null until the tag 69 response succeeds; while it is empty, the telephone button shows a
     * maintenance message instead of dialling.
     */
    private String servicePhone;
    private CheckClassiAdapter interestAdapter;
    /**
     * Holds the type id of the last checked interest item; it stays 0 if no item is ever checked.
     */
    private int interestTypeId;

    /**
     * A final field with a constant initializer is a compile-time constant, which lets it serve as
     * a case label in onActivityResult.
     */
    private final int cityRequestCode = 3001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_custom);
        ButterKnife.bind(this);

        StatusBarUtils.applyDefaultColor(this);
        StatusBarUtils.addPaddingTop(this, relIncHeadContent);

        imvIncHeadRight.setVisibility(View.GONE);

        // Uses the scroll view that wraps the form.
        KeyboardAdjuster.adjustForKeyboard(this, scrollViewCustomService);

        txvIncHeadCenterTitle.setText(R.string.custom_service);
        // Listeners are attached before the default checks below, so those check calls fire
        // onCheckedChanged and set gender to 1 and childAge to 3 from the start.
        radioGroupAge.setOnCheckedChangeListener(this);
        radioGroupSex.setOnCheckedChangeListener(this);
        radioGroupAge.check(R.id.rb_age_3_6);
        radioGroupSex.check(R.id.rb_male);


        interestAdapter = new CheckClassiAdapter();
        interestAdapter.setOnItemCheckListener(this);
        // Turns off the grid's own nested scrolling so that it scrolls together with the
        // surrounding NestedScrollView.
        recyclerViewInterest.setNestedScrollingEnabled(false);
        // Shows the interest categories three per row.
        recyclerViewInterest.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewInterest.setAdapter(interestAdapter);

        // The dialog is dismissed when the tag 1 request finishes, on success or error; the tag 69
        // response does not touch it.
        showDefaultProgress();
        RequestSender.sendJson(this, this, 69, RequestParams.idOnly(), this);
        RequestSender.sendJson(this, this, 1,
                RequestParams.superType((String) null, 1), this);
    }

    @Override
    protected void onDestroy() {
        RequestManager.getInstance(this).cancel(this);
        super.onDestroy();
    }

    @Override
    public void onClassiItemCheck(ClassificationGroupEntity item, int position) {
        // Only the type id is kept, so later checks overwrite earlier ones.
        interestTypeId = item.getTypeId();
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // Only tags 1 and 70 show the progress dialog, so only they need it closed on error.
        switch ((int) tag) {
            case 1:
            case 70:
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject rp) {
        super.onRequestSuccess(tag, rp);
        switch ((int) tag) {
            //兴趣分类
            case 1:
                RpClassificationGroupEntity classificationGroup =
                        GsonHelper.getInstance().getGson().fromJson(rp.toString(),
                                RpClassificationGroupEntity.class);
                if (classificationGroup != null) {
                    // Code 0 means success; any other code shows the server's message and leaves
                    // the grid unfilled.
                    if (classificationGroup.getCode() == 0) {
                        interestAdapter.setEntities(classificationGroup.getList());
                        // Preselects the first category only when the list is non-empty; an empty
                        // or null list leaves nothing selected.
                        if (classificationGroup.getList() != null
                                && classificationGroup.getList().size() > 0) {
                            interestAdapter.toggleSelection(0);
                        }
                    } else {
                        SnackbarHelper.make(btnSubmitInformation, classificationGroup.getMsg())
                                .applyStyle().show();
                    }
                }
                // Runs even if parsing yields null, so the dialog never stays open after a tag 1
                // response.
                dismissProgressDialog();
                break;
            //客服电话
            case 69:
                try {
                    // getInt and getString throw JSONException when a key is missing; that is
                    // caught below, leaving servicePhone unchanged.
                    JSONObject jsonObject = new JSONObject(rp.toString());
                    if (jsonObject.getInt("code") == 0) {
                        servicePhone = jsonObject.getString("content");
                    } else {
                        SnackbarHelper.make(btnSubmitInformation, jsonObject.getString("msg"))
                                .applyStyle().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            //提交定制服务
            case 70:
                BaseEntity baseEntity = GsonHelper.getInstance().fromJson(rp.toString(), BaseEntity.class);
                if (baseEntity != null) {
                    // On code 0 the bundle supplies the title, hint and reply text shown by the
                    // success fragment.
                    if (baseEntity.getCode() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "定制服务");
                        bundle.putString("hint", "提交完成");
                        bundle.putString("reply", "提交成功，我们将尽快与您联系!");
                        navigateToFragment(OtherActivity.class, SuccessfulPaymentFragment.class
                                .getName(), bundle, true);
                    } else {
                        SnackbarHelper.make(btnSubmitInformation, baseEntity.getMsg()).applyStyle().show();
                    }
                }
                // Runs whether or not the body parsed, closing the dialog opened in onClick.
                dismissProgressDialog();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed selections are ignored, so the previously shown city remains.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case cityRequestCode:
                    String json = data.getStringExtra("city_county_entity");
                    if (json != null) {
                        CitySelectorEntity citySelectorEntity = GsonHelper.getInstance().
                                fromJson(json, CitySelectorEntity.class);
                        if (citySelectorEntity != null) {
                            // Prefers the county when the selector returned a county code; with a
                            // county code present it shows the county name, and with a null code
                            // it shows the city name.
                            String city = citySelectorEntity.getCountyCode() == null ?
                                    citySelectorEntity.getCityName() : citySelectorEntity.getCountyName();
                            txvCity.setText(city);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (group.getId()) {
            case R.id.radio_group_sex:
                // Any checked id other than rb_male maps to 0.
                gender = checkedId == R.id.rb_male ? 1 : 0;
                break;
            case R.id.radio_group_age:
                // Maps the age band to its lower bound: rb_age_6_12 gives 6, rb_age_12_18 gives
                // 12, and any other id, including rb_age_3_6, gives 3.
                childAge = checkedId == R.id.rb_age_6_12 ? 6 : (checkedId == R.id.rb_age_12_18 ? 12 : 3);
                break;
        }
    }

    @OnClick({R.id.imv_inc_head_left, R.id.btn_telephone_consultation, R.id.btn_submit_information, R.id.txv_city})
    @Override
    public void onClick(View v) {
        String name, phone, city;
        switch (v.getId()) {
            case R.id.btn_submit_information:
                name = edtName.getText().toString();
                // Validation stops at the first failure, in the order name, phone, city, and shows
                // one message.
                if (StringUtils.isEmpty(name)) {
                    SnackbarHelper.make(v, getString(R.string.input_name_please)).applyStyle().show();
                } else {
                    phone = edtPhone.getText().toString();
                    // Only a non-empty value that StringUtils accepts as a phone number passes.
                    if (StringUtils.isEmpty(phone) || !StringUtils.isPhoneNumber(phone)) {
                        SnackbarHelper.make(v, getString(R.string.input_correct_phone_number_please)).applyStyle().show();
                    } else {
                        city = txvCity.getText().toString();
                        // Blocks submission while no city text is shown.
                        if (StringUtils.isEmpty(city)) {
                            SnackbarHelper.make(v, getString(R.string.selection_region_please)).applyStyle().show();
                        } else {
                            showDefaultProgress();
                            // Sends the current gender, childAge and interestTypeId fields, which
                            // were kept up to date by the listeners rather than read from the
                            // views here.
                            JSONObject parameters = RequestParams.contact(UserSession.getUserId(this), name, gender, phone, city, childAge, interestTypeId);
                            // Tag 70 routes the response to the submission case in
                            // onRequestSuccess and onRequestError.
                            RequestSender.sendJson(this, TAG, 70, parameters, this);
                        }
                    }
                }
                break;
            case R.id.imv_inc_head_left:
                onBackPressed();
                break;
            case R.id.btn_telephone_consultation:
                // The number is only available after the tag 69 response succeeded.
                if (StringUtils.isEmpty(servicePhone)) {
                    SnackbarHelper.make(v, getString(R.string.platform_maintenance)).applyStyle().show();
                } else {
                    PhoneUtils.dial(this, servicePhone);
                }
                break;
            case R.id.txv_city:
                // cityRequestCode ties the selector's result back to the matching case in
                // onActivityResult.
                navigateForResult(OtherActivity.class, cityRequestCode, CitySelectorFragment
                        .class.getName(), null);
                break;

        }
    }
}
