/*
 * Maps a Volley error to one of the app's string resource IDs by testing its type in a fixed
 * order, and falls back to a generic unknown-error message.
 */
package com.example.administrator.shawbevolley.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.administrator.shawbevolley.AppResources;

public class VolleyErrorHelper {
	/**
	 * Returns a string resource ID for the error; null and unlisted types map to
	 * unknown_request_error.
	 */
	public static int getMessageResId(VolleyError error){
		// Each instanceof test is false for null, which is how a null error reaches the last
		// branch.
		if(error instanceof TimeoutError){
			return AppResources.StringResources.timeout_error;
        } else if(error instanceof ServerError){
        	return AppResources.StringResources.server_error;
        } else if(error instanceof AuthFailureError){
        	return AppResources.StringResources.auth_failure_error;
        } else if(error instanceof ParseError){
        	return AppResources.StringResources.parse_error;
        } else if(error instanceof NoConnectionError){
        	return AppResources.StringResources.no_connection_error;
        } else if(error instanceof NetworkError){
        	return AppResources.StringResources.network_error;
        } else
        	return AppResources.StringResources.unknown_request_error;
	}
}
