/*
 * Gets each request's token back with either its JSON reply or its Volley error.
 */
package com.example.administrator.shawbevolley.callback;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public interface RequestCallback {
    void onRequestSuccess(Object token, JSONObject json);
	void onRequestError(Object token, VolleyError error);
}
