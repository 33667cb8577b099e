/*
 * Base fragment that reports request errors by toast and log and hands non-null JSON replies as
 * text to onStringResponse. It also shows and releases a progress dialog in the fragment manager,
 * tagged by the subclass's class name.
 */
package com.example.administrator.learningdrops.base;

import com.android.volley.VolleyError;
import com.example.administrator.learningdrops.dialog.ProgressBarDialogFragment;
import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbeframe.frg.ModuleFragment;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.util.VolleyErrorHelper;

import org.json.JSONObject;

public class BaseFragment extends ModuleFragment implements RequestCallback {
    @Override
    public void onRequestError(Object tag, VolleyError error) {
        // Like BaseDialogFragment, a reply arriving after detach is ignored.
        if (getContext() == null) {
            return;
        }
        // Same resource lookup as the activity base, so the toast and the log carry identical
        // text.
        String msg = getString(VolleyErrorHelper.getMessageResId(error));
        ToastUtils.showValidToast(getContext(), msg);
        LogHelper.getInstance().debug(getClass().getName(), msg);
    }

    public void onStringResponse(Object tag, String json) {
    }

    @Override
    public void onRequestSuccess(Object tag, JSONObject json) {
        LogHelper.getInstance().debug(getClass().getName(), json == null ? "json空值" : json.toString());
        // Null replies are logged as a placeholder text and not passed on.
        if (json != null) {
            onStringResponse(tag, json.toString());
        }
    }

    public void showProgressDialog(String msg) {
        // Uses getFragmentManager() and getContext(), both tied to the fragment's attachment, with
        // the class name as tag so dismissProgressDialog finds the same dialog.
        ProgressBarDialogFragment.show(getContext(), getFragmentManager(), getClass().getName(), isResumed(), msg, true);
    }

    public void showDefaultProgress() {
        showProgressDialog(null);
    }

    public void dismissProgressDialog() {
        // Same class-name tag as showProgressDialog; the two must change together.
        ProgressBarDialogFragment.setCancelableByTag(getFragmentManager(), getClass().getName(), isResumed());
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
