/*
 * Sends the settings-screen JSON request with code 20, built from the current user id, an
 * interface code and a version. One variant takes an explicit tag and callback; the other uses the
 * fragment as context source, tag and callback.
 */
package com.example.administrator.learningdrops.act.setup;

import android.content.Context;

import com.example.administrator.learningdrops.base.BaseFragment;
import com.example.administrator.learningdrops.data.RequestParams;
import com.example.administrator.learningdrops.data.RequestSender;
import com.example.administrator.learningdrops.data.UserSession;
import com.example.administrator.shawbevolley.callback.RequestCallback;

public class SetUpRequests {

    public static void requestWithCallback(Context context, Object tag, String interfaceCode, String version, RequestCallback callback) {
        RequestSender.sendJson(context, tag, 20, RequestParams.keyValue(UserSession.getUserId(context), interfaceCode, version), callback);

    }

    public static void requestForFragment(BaseFragment baseFragment, String interfaceCode, String version) {
        RequestSender.sendJson(baseFragment.getContext(), baseFragment, 20, RequestParams.keyValue(UserSession.getUserId(baseFragment.getContext()), interfaceCode, version), baseFragment);
    }

}
