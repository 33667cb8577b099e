/*
 * Lets the user pick a start date and an end date and sends both back to the hosting activity as
 * long values under the extras "start_time" and "end_time". One DatePickerDialog serves both
 * sides. A click on a time label stores the chosen side in pickerType and then shows the dialog,
 * and onDateSet reads pickerType to decide which label and which field to update. The confirm
 * button checks the order of the two values before returnResult sets the result and finishes the
 * activity. Views are bound in onCreateView and released in onDestroyView.
 */
package com.example.administrator.learningdrops.act.selector.frg;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.administrator.learningdrops.R;
import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.shawbeframe.manager.AppManager;
import com.example.administrator.shawbeframe.util.StatusBarUtils;
import com.example.administrator.shawbeframe.util.TimeUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;

import java.util.Calendar;

public class CustomTimeFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener,
        View.OnClickListener {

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
    @BindView(R.id.txv_start_time)
    TextView txvStartTime;
    @BindView(R.id.txv_end_time)
    TextView txvEndTime;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private DatePickerDialog datePicker;
    Unbinder binding;

    /**
     * Each side stays 0 until a date for it parses successfully, so returnResult sends 0 for any
     * side that was never picked.
     */
    private long startTime=0;
    private long endTime=0;

    // 0 = picking the start time, 1 = picking the end time
    private int pickerType = 0;


    /**
     * The dialog is built on the first call with today's date as its initial selection and is
     * reused afterwards rather than rebuilt. pickerType must be set before show() because this
     * fragment is the dialog's listener, and onDateSet uses pickerType to route the chosen date.
     */
    private void showDatePicker(int type) {
        pickerType = type;
        if (datePicker == null) {
            Calendar calendar = Calendar.getInstance();
            datePicker = new DatePickerDialog(getContext(), this,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datePicker.setCanceledOnTouchOutside(true);
        }
        if (datePicker != null) {
            datePicker.show();
        }
    }


    /**
     * setResult must come before the activity finishes, because the result is delivered to the
     * caller when the activity finishes. getActivity() is dereferenced directly, so this only
     * works while the fragment is attached.
     */
    public void returnResult() {
        Intent intent=new Intent();
        intent.putExtra("start_time",startTime);
        intent.putExtra("end_time",endTime);
        getActivity().setResult(Activity.RESULT_OK,intent);
        AppManager.getInstance().finishCurrentActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        txvIncHeadCenterTitle.setText(R.string.custom_time);
    }

    /**
     * The binding class attaches listeners for these four IDs and routes them all to this method.
     */
    @OnClick({R.id.imv_inc_head_left, R.id.txv_start_time, R.id.txv_end_time, R.id.btn_confirm})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_inc_head_left:
                popBack();
                break;
            case R.id.txv_start_time:
                showDatePicker(0);
                break;
            case R.id.txv_end_time:
                showDatePicker(1);
                break;
            case R.id.btn_confirm:
                // Equal values pass, so the same day on both sides is accepted. Unset sides are 0:
                // confirming with neither date, or with only an end date, also passes. Setting
                // only a start date makes endTime (0) smaller than startTime, so the toast is
                // shown and nothing is returned.
                if (endTime<startTime){
                    ToastUtils.showValidToast(getContext(),"\u7ed3\u675f\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e\u5f00\u59cb\u65f6\u95f4");
                    return;
                }
                returnResult();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_time, container, false);
        // The Unbinder is kept so onDestroyView can release the view references, because the view
        // tree can be destroyed and recreated while the fragment itself lives on.
        binding = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, so month 0 and day 5 give a string ending in "-1-5".
        // The parts carry no zero padding.
        String time = year + "-" + (month + 1) + "-" + day;
        if (pickerType == 0) {
            txvStartTime.setText(time);
            // If parsing throws, the exception is only printed, and startTime keeps its previous
            // value while the label already shows the new text.
            try {
                startTime = TimeUtils.parseToMillis(time, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (pickerType == 1) {
            txvEndTime.setText(time);
            try {
                endTime = TimeUtils.parseToMillis(time, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound view fields are null, so nothing may touch them until the view
        // is created and bound again.
        binding.unbind();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.applyDefaultColor(getActivity());
        // Pads the header by the status bar height so its content sits below the bar.
        StatusBarUtils.addPaddingTop(getContext(), relIncHeadContent);
        imvIncHeadRight.setVisibility(View.GONE);

    }
}
