/*
 * Lets the user edit and save a nickname. The header's right text becomes the save action. Tapping
 * it shows a progress dialog and sends the edited text through SetUpRequests.requestForFragment.
 * The reply is handled under tag 20: its msg is shown, and code 0 returns to the previous screen.
 * Any request error only closes the dialog.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.act.setup.SetUpRequests;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

/**
 * 修改昵称：以"nickName"保存个人资料（请求20），成功后返回个人资料页。
 */
public class ModifyNicknameFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.imv_inc_head_left)
    ImageView imvIncHeadLeft;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    /**
     * The header's right text, set to the save label in onActivityCreated and acting as the save
     * button.
     */
    @BindView(R.id.txv_right)
    TextView txvRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.edt_nickname)
    EditText edtNickname;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_modify_nickname, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.modify_nickname);
        // Uses the shared header's right text as the save action.
        txvRight.setText(R.string.save);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding comes before cancelling requests, so nothing may touch bound views after this
        // point.
        unbinder.unbind();
        // Cancelling by this fragment stops a late reply from arriving after the view is gone.
        RequestManager.getInstance(getContext()).cancel(this);
    }

    @OnClick({R.id.imv_inc_head_left, R.id.txv_right})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_right:
                // The dialog is closed by the tag-20 reply or by onRequestError.
                showDefaultProgress();
                // The text is sent exactly as typed; this method does no length or emptiness check
                // and leaves that to the server's reply.
                SetUpRequests.requestForFragment(this, "nickName", edtNickname.getText().toString());
                break;
        }
    }

    @Override
    public void onStringResponse(Object tag, String json) {
        super.onStringResponse(tag, json);
        switch ((int) tag) {
            // Only tag 20 is handled; other tags fall through untouched.
            case 20:
                dismissProgressDialog();
                BaseEntity entity = GsonHelper.getInstance().fromJson(json, BaseEntity.class);
                if (entity != null) {
                    // The server's msg is shown for both success and failure; only code 0 pops
                    // back.
                    ToastUtils.showValidToast(getContext(), entity.getMsg());
                    if (entity.getCode() == 0) {
                        popBack();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestError(Object tag, VolleyError error) {
        super.onRequestError(tag, error);
        // Closes the dialog for a failure of any tag.
        dismissProgressDialog();
    }
}
