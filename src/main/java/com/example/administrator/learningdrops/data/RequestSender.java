/*
 * Static entry points that resolve an endpoint id through ApiUrls and hand the URL, parameters and
 * callback to the shared RequestManager for the given context. Every apiId is cast to int, so
 * callers must pass an Integer; any other object fails with ClassCastException before a request is
 * made.
 */
package com.example.administrator.learningdrops.data;

import android.content.Context;

import java.io.File;

import org.json.JSONObject;

import com.example.administrator.shawbeframe.core.LogHelper;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.volley.RequestManager;

public class RequestSender {

    /**
     * Logs the parameters before sending, so params must not be null here; sendJsonWithMode
     * tolerates null.
     */
    public static void sendJson(Context context, Object tag, Object apiId, JSONObject params, RequestCallback callback) {
        LogHelper.getInstance().debug(RequestSender.class.getName(), params.toString());
        String url = ApiUrls.getApiPath((int)apiId);
        RequestManager.getInstance(context).requestJsonDefault(tag, apiId, url, params, callback);
    }

    public static void sendJsonWithMode(Context context, Object tag, Object apiId, JSONObject params, RequestCallback callback){
        LogHelper.getInstance().debug(RequestSender.class.getName(), params == null ? "" : params.toString());
        String url = ApiUrls.getApiPath((int)apiId);
        RequestManager.getInstance(context).postJson(tag, apiId, url, params, -1, callback);
    }

    /**
     * Uses tag both as the request tag and as the endpoint id, so tag must be an Integer id known
     * to ApiUrls.
     */
    public static void sendJsonById(Context context, Object tag, JSONObject params, RequestCallback callback) {
        String url = ApiUrls.getApiPath((int)tag);
        RequestManager.getInstance(context).requestJsonDefault(tag, tag, url, params, callback);
    }

    public static void uploadFile(Context context, Object tag, Object apiId, String paramName, File file, String remoteFolder, RequestCallback back){
        String url = ApiUrls.getApiPath((int)apiId);
        RequestManager.getInstance(context).uploadFile(tag, apiId, url, paramName, file, remoteFolder, back);
    }
}
