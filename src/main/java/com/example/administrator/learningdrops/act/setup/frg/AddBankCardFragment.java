/*
 * Lets the user add a bank card or edit an existing one through a form with card number, bank
 * spinner, account name and opening bank. onActivityCreated requests the full bank list (code 22)
 * and, when a userBankId argument is present, the card's details (code 24). onStringResponse fills
 * the spinner and fields as each answer arrives. Because the two answers may come back in either
 * order, both handlers match selectedBankId against the bank list to preselect the spinner.
 * Submitting, by button or the keyboard's done action, validates the form, shows progress and
 * sends code 25, then returns to the previous screen when the server reports code 0.
 */
package com.example.administrator.learningdrops.act.setup.frg;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.adapter.BankCardSpinnerAdapter;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.learningdrops.entity.AllBankCardEntity;
import com.example.administrator.learningdrops.entity.UserBankCardDetailEntity;
import com.example.administrator.learningdrops.entity.response.BaseEntity;
import com.example.administrator.learningdrops.entity.response.RpAllBankCardEntity;
import com.example.administrator.learningdrops.entity.response.RpUserBankCardDetailEntity;
import com.example.administrator.learningdrops.util.BundleUtils;
import com.example.administrator.learningdrops.util.KeyboardAdjuster;
import com.example.administrator.learningdrops.util.SnackbarHelper;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.util.KeyboardUtils;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.StringUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.volley.RequestManager;

import java.util.List;

import org.json.JSONObject;

public class AddBankCardFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemSelectedListener, TextView.OnEditorActionListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.edt_bank_no)
    EditText edtBankNo;
    @BindView(R.id.spinner_bank_name)
    Spinner spinnerBankName;
    @BindView(R.id.edt_account_name)
    EditText edtAccountName;
    @BindView(R.id.txv_inc_head_center_title)
    TextView txvIncHeadCenterTitle;
    @BindView(R.id.edt_opening_bank)
    EditText edtOpeningBank;
    @BindView(R.id.imv_inc_head_right)
    ImageView imvIncHeadRight;
    @BindView(R.id.rel_inc_head_content)
    RelativeLayout relIncHeadContent;
    @BindView(R.id.scroll_view_add_bank)
    NestedScrollView scrollViewAddBank;
    /**
     * 选择的银行id
     */
    private Integer selectedBankId;
    /**
     * Created in onActivityCreated before the bank-list request is sent, so the code 22 response
     * has an adapter to fill.
     */
    private BankCardSpinnerAdapter bankAdapter;

    /**
     * 提交银行卡信息
     */
    private void submitBankCard(View v) {
        // Checks run in the order card number, bank, account name, opening bank; the first failure
        // shows an error snackbar anchored to v and nothing is sent.
        String bankNo = edtBankNo.getText().toString();
        if (!StringUtils.isBankCardNo(bankNo)) {
            SnackbarHelper.make(v, "请输入正确银行卡").error().show();
            return;
        }
        if (selectedBankId == null) {
            SnackbarHelper.make(v, "请选择银行").error().show();
            return;
        }
        String accountName = edtAccountName.getText().toString();
        if (StringUtils.isEmpty(accountName)) {
            SnackbarHelper.make(v, "开户名不能为空").error().show();
            return;
        }
        String openingBank = edtOpeningBank.getText().toString();
        if (StringUtils.isEmpty(openingBank)) {
            SnackbarHelper.make(v, "开户行不能为空").error().show();
            return;
        }
        // The progress shown here is dismissed in the code 25 branch of onStringResponse.
        showDefaultProgress();
        Integer userSession = UserSession.getUserId(getContext());
        // bankId is null when adding and holds the card's id when editing, so the same request
        // code 25 serves both.
        JSONObject params = RequestParams.bankCard(userSession, bankId, selectedBankId, bankNo, accountName, openingBank);
        RequestSender.sendJson(getContext(), AddBankCardFragment.this, 25, params, this);
    }

    @Override
    public void onStringResponse(Object tag, String json) {
        super.onStringResponse(tag, json);
        // Switches on the request codes this fragment passes to sendJson: 25 for submit, 22 for
        // the bank list and 24 for the card details.
        switch ((int) tag) {
            //绑定银行卡
            case 25:
                BaseEntity rpibce = GsonHelper.getInstance().fromJson(json, BaseEntity.class);
                if (rpibce != null) {
                    // The server message is shown whether or not the call succeeded; only code 0
                    // leaves the screen.
                    ToastUtils.showValidToast(getContext(), rpibce.getMsg());
                    if (rpibce.getCode() == 0) {
                        popBack();
                    }
                }
                // Runs even when parsing gives null, so any code 25 reply ends the progress.
                dismissProgressDialog();
                break;
            //获取所有银行卡
            case 22:

                RpAllBankCardEntity rpabce = GsonHelper.getInstance().fromJson(json, RpAllBankCardEntity.class);
                if (rpabce != null && rpabce.getCode() == 0) {
                    // The listener is attached here or in the code 24 branch, so spinner
                    // selections made before either answer are not recorded.
                    spinnerBankName.setOnItemSelectedListener(this);
                    bankAdapter.setEntities(rpabce.getList());
                    // selectedBankId is already set only if the details arrived first. For
                    // example, bank ids [3, 7, 9] with selectedBankId 7 select position 1.
                    if (selectedBankId != null) {
                        spinnerBankName.setOnItemSelectedListener(this);
                        //默认回显
                        List<AllBankCardEntity> list = rpabce.getList();
                        AllBankCardEntity e;
                        for (int i = 0, size = list.size(); i < size; i++) {
                            e = list.get(i);
                            if (selectedBankId.equals(e.getBankId())) {
                                spinnerBankName.setSelection(i, true);
                                break;
                            }
                        }
                    } else {
                        // Without a card to match, the spinner starts on the first bank.
                        spinnerBankName.setSelection(0, true);
                    }
                }
                break;
            //获取银行卡详情
            case 24:
                RpUserBankCardDetailEntity rpubcde = GsonHelper.getInstance().fromJson(json, RpUserBankCardDetailEntity.class);
                if (rpubcde != null) {
                    if (rpubcde.getCode() == 0) {
                        UserBankCardDetailEntity userBank = rpubcde.getUserBank();
                        if (userBank != null) {
                            edtBankNo.setText(userBank.getBankCard());
                            edtAccountName.setText(userBank.getOpenName());
                            edtOpeningBank.setText(userBank.getOpenRow());
                            // The detail's bank id replaces any id chosen so far.
                            selectedBankId = userBank.getBankId();
                            int count;
                            // Matching happens here only when the bank list is already loaded;
                            // otherwise the code 22 branch matches later using this id.
                            if (selectedBankId != null && (count = bankAdapter.getCount()) > 0) {
                                AllBankCardEntity e;
                                for (int i = 0; i < count; i++) {
                                    e = bankAdapter.getEntity(i);
                                    if (selectedBankId.equals(e.getBankId())) {
                                        spinnerBankName.setSelection(i, true);
                                        break;
                                    }
                                }
                            }
                            spinnerBankName.setOnItemSelectedListener(this);
                        }
                    } else {
                        // On a non-zero code, only the server message is shown and the form stays
                        // empty.
                        ToastUtils.showValidToast(getContext(), rpubcde.getMsg());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KeyboardAdjuster.adjustForKeyboard(getActivity(), scrollViewAddBank);
        //软键盘弹起事件处理
        edtOpeningBank.setOnEditorActionListener(this);

        bankAdapter = new BankCardSpinnerAdapter();
        spinnerBankName.setAdapter(bankAdapter);
        //加载所有银行卡
        RequestSender.sendJson(getContext(), AddBankCardFragment.this, 22, new JSONObject(), this);
        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("userBankId")) {
            // The id is read only when the argument is present, so an absent id stays null and
            // leads to add mode in the check below.
            bankId = BundleUtils.getOptionalInt(arguments, "userBankId", -1);
        }
        // An empty bankId means add mode. Otherwise the edit title is shown and the details
        // request is sent right after the bank-list request.
        if (StringUtils.isEmpty(bankId)) {
            txvIncHeadCenterTitle.setText(R.string.add_a_bank_card);
        } else {
            txvIncHeadCenterTitle.setText(R.string.edit_a_bank_card);
            //加载银行卡详情
            RequestSender.sendJson(getContext(), AddBankCardFragment.this, 24, RequestParams.userBankIdOnly(bankId), this);
        }
    }

    /**
     * Id of the card being edited; it stays null in add mode and is sent with the submission.
     */
    private Integer bankId;

    @Override
    @OnClick({R.id.imv_inc_head_left, R.id.btn_add_bank_card})
    public void onClick(View view) {
        // Both ids come from the OnClick binding: the add button submits, and the back image calls
        // popBack.
        switch (view.getId()) {
            case R.id.btn_add_bank_card:
                submitBankCard(view);
                break;
            case R.id.imv_inc_head_left:
                popBack();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bank_card, container, false);
        // The unbinder is kept so onDestroyView can clear these fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, then cancels through RequestManager by this fragment, the
        // object each sendJson call here passes as its second argument.
        unbinder.unbind();
        RequestManager.getInstance(getContext()).cancel(this);
    }

    /**
     * 软键盘按下事件
     *
     * @return true隐藏软键盘并提交数据
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the done action submits, after hiding the keyboard. Returning true consumes it,
        // while other actions return false for default handling.
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
                KeyboardUtils.hideKeyboard(getActivity());
                submitBankCard(v);
                return true;
            default:
        }
        return false;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_bank_name:
                // position indexes bankAdapter, so the chosen bank's id becomes the one submitted.
                selectedBankId = bankAdapter.getEntity(position).getBankId();
                LogHelper.getInstance().debug(getClass().getName(), "" + selectedBankId);
                break;
            default:
                break;
        }
    }

    /**
     * Leaves selectedBankId at its previous value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies the default status-bar color and top padding to the header layout.
        StatusBarUtils.applyDefaultColor(getActivity());
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        // The header's right image is not used on this screen.
        imvIncHeadRight.setVisibility(View.GONE);
    }
}
