package com.example.administrator.shawbevolley.callback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * token is passed back unchanged so the caller can tell which request answered.
 */
public interface RequestCallback {
    void onSuccess(Object token, JSONObject json);
	void onError(Object token, VolleyError error);
}
