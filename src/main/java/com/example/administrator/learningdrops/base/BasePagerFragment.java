/*
 * Base pager fragment that handles request callbacks like BaseDialogFragment and offers the same
 * class-name-tagged progress dialog as BaseFragment. Here onStringResponse itself logs the reply
 * text, so overriding it without calling super drops that log.
 */
package com.example.administrator.learningdrops.base;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.dialog.ProgressBarDialogFragment;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.frg.ModulePagerFragment;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorHelper;

import org.json.JSONObject;

public class BasePagerFragment extends ModulePagerFragment implements RequestCallback {
    @Override
    public void onRequestError(Object tag, VolleyError error) {
        String msg = "";
        // Without a context the toast is skipped and an empty string is logged.
        if (getContext() != null) {
            msg = getString(VolleyErrorHelper.getMessageResId(error));
            ToastUtils.showValidToast(getContext(), msg);
        }
        LogHelper.getInstance().debug(getClass().getName(), msg);
    }

    public void onStringResponse(Object tag, String json) {
        LogHelper.getInstance().debug(getClass().getName(), json );
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject json) {
        // Non-null replies are logged once, through onStringResponse; null replies get a
        // placeholder log line.
        if (json != null) {
            onStringResponse(tag, json.toString());
        } else {
            LogHelper.getInstance().debug(getClass().getName(),  "json空值");
        }
    }

    public void showDefaultProgress() {
        showProgressDialog(null);
    }

    public void showProgressDialog(String msg) {
        // Tagged with the class name so dismissProgressDialog finds the same dialog.
        ProgressBarDialogFragment.show(getContext(), getFragmentManager(), getClass().getName(), isResumed(), msg, true);
    }

    public void dismissProgressDialog() {
        ProgressBarDialogFragment.setCancelableByTag(getFragmentManager(), getClass().getName(), isResumed());
    }

}
