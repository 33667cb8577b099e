/*
 * Lets the user rate one order with stars and text, and submits both as request 53. The order id
 * comes from the launch bundle, with -10 when the key is missing. On success it opens a result
 * page with fixed title, hint and reply text; other codes show the server message in a snackbar.
 * Submitting shows a progress dialog, which the success or error callback for 53 dismisses.
 */
package com.example.administrator.learningdrops.act.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.other.OtherActivity;
import com.example.administrator.learningdrops.act.other.frg.SuccessfulPaymentFragment;
import com.example.administrator.learningdrops.base.BaseActivity;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.controls.StarGradeView;
import com.example.administrator.shawbevolley.volley.RequestManager;

import org.json.JSONObject;

/**
 * Implements the click listener so that the submit button and the back icon share one handler.
 */
public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener {

  @BindView(R.id.imv_inc_head_left) ImageView imvIncHeadLeft;
  @BindView(R.id.txv_inc_head_center_title) TextView txvIncHeadCenterTitle;
  @BindView(R.id.imv_inc_head_right) ImageView imvIncHeadRight;
  @BindView(R.id.txv_right) TextView txvRight;
  @BindView(R.id.rel_inc_head_content) RelativeLayout relIncHeadContent;
  @BindView(R.id.star_view) StarGradeView starView;
  @BindView(R.id.edt_curriculum_de_evaluate) EditText edtCurriculumDeEvaluate;
  @BindView(R.id.btn_curriculum_audition_submit) Button btnCurriculumAuditionSubmit;
  /**
   * Used as the request tag, so that onDestroy can cancel this screen's requests by it.
   */
  private static final String TAG=OrderEvaluateActivity.class.getName();
  /**
   * Null when there is no launch bundle, and -10 when the key is missing.
   */
  private Integer orderId;

  @Override
  @OnClick({R.id.imv_inc_head_left,R.id.btn_curriculum_audition_submit})
  public void onClick(View v){
    switch (v.getId()){
      case R.id.btn_curriculum_audition_submit://提交
        showProgressDialog(null);
        // The (int) cast drops any fraction of the star progress, so 4.5 is sent as 4. The text is
        // sent as typed, even when empty.
        JSONObject j = RequestParams.orderScore(UserSession.getUserId(this),orderId, (int) starView.getProgress(),edtCurriculumDeEvaluate.getText().toString());
        RequestSender.sendJson(this,TAG,53,j,this);
        break;
      case R.id.imv_inc_head_left:
        onBackPressed();
        break;
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_order_evaluate);
    ButterKnife.bind(this);
    StatusBarUtils.applyDefaultColor(this);
    StatusBarUtils.addPaddingTop(this, relIncHeadContent);
    imvIncHeadRight.setVisibility(View.GONE);
    //标题
    txvIncHeadCenterTitle.setText(R.string.come_here_score);
    //星星初始值
    starView.setStarProgress(5f);
    // The listener does nothing; the rating is read from starView at submit time instead.
    starView.setStarGradeViewListener(new StarGradeView.OnGradeSelectedListener() {
      @Override public void onGradeSelected(int step) {

      }
    });
    Bundle bundle = getBundleArgs();
    if (bundle !=null){
      orderId = BundleUtils.getOptionalInt(bundle, "orderId",-10);
    }
  }

  @Override public void onRequestSuccess(Object arg, JSONObject object) {
    super.onRequestSuccess(arg, object);
    switch ((int)arg){
      case 53:
        BaseEntity base = GsonHelper.getInstance().fromJson(object.toString(),BaseEntity.class);
        if (base!=null){
          // Only code 0 opens the result page.
          if (base.getCode()==0){
            Bundle bundle = new Bundle();
            bundle.putString("title","商品评价");
            bundle.putString("hint","评价成功");
            bundle.putString("reply","您已评价该商品,快去好友分享吧!");
            navigateToFragment(OtherActivity.class, SuccessfulPaymentFragment.class.getName(),
                bundle,true);
          } else {
            SnackbarHelper.make(btnCurriculumAuditionSubmit,base.getMsg()).info().show();
          }
        }
        // Runs for any reply that parses, whatever its code.
        dismissProgressDialog();
        break;
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Cancels requests tagged with TAG, after the base class teardown.
    RequestManager.getInstance(this).cancel(TAG);
  }

  /**
   * For request 53 the error path only dismisses the dialog, so the user stays on the form and can
   * submit again.
   */
  @Override public void onRequestError(Object arg, VolleyError error) {
    super.onRequestError(arg, error);
    switch ((int)arg){
      case 53:
        dismissProgressDialog();
        break;
    }
  }
}
