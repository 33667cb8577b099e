/*
 * Wraps one shared Volley request queue and turns its listener calls into RequestCallback calls
 * that carry a caller-chosen token. getInstance creates the manager once, and later calls reuse
 * it. JSON requests go through requestJson, whose wrappers pick POST and a timeout. uploadFile
 * builds a single FilePart and defers to uploadFiles, which sends a MultipartRequest and parses
 * its reply as JSON. Every request carries a tag, so cancel can drop all requests that share it.
 */
package com.example.administrator.shawbevolley.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.administrator.shawbevolley.callback.RequestCallback;
import com.example.administrator.shawbevolley.util.FilePart;
import com.example.administrator.shawbevolley.util.MultipartRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestManager {
	private static RequestManager instance;
	private RequestQueue requestQueue;
	
	private RequestManager(Context context) {
		// The application context is used so that the queue does not keep the caller's Activity
		// alive.
		requestQueue = Volley.newRequestQueue(context.getApplicationContext());
	}
	
	public static RequestManager getInstance(Context context) {
		// The second null check inside the lock stops two threads that both saw null from each
		// creating a manager; the context passed in later calls is ignored.
		if (instance == null){
			synchronized (RequestManager.class) {
				if (instance == null){
					instance = new RequestManager(context);
				}
			}
		}
		return instance;
	}
	
	/**
	 * Milliseconds; requestJson uses it whenever the given timeout is zero or negative.
	 */
	public static int defaultTimeout = 10000;
	
	public void requestJson(int method, Object tag, final Object token, String url, JSONObject sendJson, int timeout, final RequestCallback callback){
		JsonObjectRequest jr = new JsonObjectRequest(method, url, sendJson,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						callback.onRequestSuccess(token, response);
					}
				}, new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						callback.onRequestError(token, error);
					}
				});
		
		// For example, a timeout of -1 gives 10000 ms, while 5000 stays 5000.
		int finalTimeout = timeout <= 0 ? defaultTimeout : timeout;
		
		// Zero retries with a multiplier of 1.0 means each request is tried once and fails after
		// the timeout.
		jr.setRetryPolicy(new DefaultRetryPolicy(finalTimeout, 
				0, 1.0f));
		jr.setTag(tag);
		requestQueue.add(jr);
	}
	
	public void cancel(Object tag) {
		// Volley cancels every queued or running request with an equal tag, and cancelled requests
		// get no callback.
		requestQueue.cancelAll(tag);
	}
	
	public void uploadFiles(Object tag, final Object token, String url,
			ArrayList<FilePart> files,
			final RequestCallback callback) {
		MultipartRequest mutipartRequest = new MultipartRequest(Request.Method.POST,
				url                    ,
				files,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// If the reply is not JSON, onRequestError is called with a ParseError.
						try {
							JSONObject json = new JSONObject(response);
							callback.onRequestSuccess(token, json);
						} catch (JSONException e) {
							e.printStackTrace();
							callback.onRequestError(token, new ParseError(e));
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						callback.onRequestError(token, error);
					}
				}) {
			// Every upload also sends a text field named path with the value /avatar ahead of the
			// files.
			protected Map<String, String> getParams() {
				//post 请求参数
				Map<String, String> map = new HashMap<String, String>();
				map.put("path", "/avatar");
				
				return map;
			}
		};
		

		//设置超时时间
		mutipartRequest.setRetryPolicy(new DefaultRetryPolicy(20000, 
				0, 1.0f));
		mutipartRequest.setTag(tag);

		requestQueue.add(mutipartRequest);
	}

	public void uploadFile(Object tag, final Object token, String url, String fieldName, File file,
			String fileName,
			RequestCallback callback) {
		FilePart filePart = new FilePart(file, fieldName, fileName);
		ArrayList<FilePart> parts = new ArrayList<FilePart>();
		parts.add(filePart);
		uploadFiles(tag, token, url, parts, callback);
	}

	public void requestJsonDefault(Object tag, final Object token, String url, JSONObject sendJson, final RequestCallback callback) {
		// Passing -1 makes requestJson use defaultTimeout.
		sendJson(tag, token, url, sendJson, -1, callback);
	}
	
	public void sendJson(Object tag, final Object token, String url, JSONObject sendJson, int timeout, final RequestCallback callback) {
		requestJson(Request.Method.POST, tag, token, url, sendJson, timeout, callback);
	}
	
	public void postJson(Object tag, final Object token, String url, JSONObject sendJson, int timeout, final RequestCallback callback) {
		requestJson(Request.Method.POST, tag, token, url, sendJson, timeout, callback);
	}
}
