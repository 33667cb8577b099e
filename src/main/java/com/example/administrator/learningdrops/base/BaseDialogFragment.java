/*
 * Base dialog fragment that shows request errors as toasts, logs every reply, and forwards
 * non-null JSON replies as text to onStringResponse for subclasses to override.
 */
package com.example.administrator.learningdrops.base;

import com.android.volley.VolleyError;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.frg.ModuleDialogFragment;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorHelper;

import org.json.JSONObject;

public class BaseDialogFragment extends ModuleDialogFragment implements RequestCallback {
    @Override
    public void onRequestError(Object tag, VolleyError error) {
        String msg = "";
        // A detached fragment has no context, so the toast is skipped and an empty message is
        // logged.
        if (getContext() != null) {
            msg = getString(VolleyErrorHelper.getMessageResId(error));
            ToastUtils.showValidToast(getContext(), msg);
        }
        LogHelper.getInstance().debug(getClass().getName(), msg);
    }

    /**
     * Empty hook; subclasses receive the reply text here.
     */
    public void onStringResponse(Object tag, String json) {
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject json) {
        LogHelper.getInstance().debug(getClass().getName(), json == null ? "json空值" : json.toString());
        // A null reply is logged as a placeholder but not forwarded.
        if (json != null) {
            onStringResponse(tag, json.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        com.c.a.b_2.a(getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        com.c.a.b_2.b(getClass().getName());
    }
}
