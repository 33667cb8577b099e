/*
 * Checks that VolleyErrorHelper.getMessageResId picks one string resource for each Volley error
 * class, and falls back to unknown_request_error for a plain VolleyError and for null. It also
 * checks that the ids in AppResources.StringResources name the expected string entries. messageOf
 * turns an error into text through the application context, so the comparisons are made between
 * resolved strings.
 */
package com.example.administrator.shawbevolley;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.example.administrator.shawbevolley.util.VolleyErrorHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VolleyErrorHelperTest {

    private String messageOf(VolleyError error) {
        Context context = RuntimeEnvironment.getApplication();
        // getString throws for an id that has no string, so a bad id from getMessageResId fails
        // the test here.
        return context.getString(VolleyErrorHelper.getMessageResId(error));
    }

    @Test
    public void eachErrorTypeMapsToItsOwnMessage() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(AppResources.StringResources.timeout_error), messageOf(new TimeoutError()));
        assertEquals(context.getString(AppResources.StringResources.server_error), messageOf(new ServerError()));
        assertEquals(context.getString(AppResources.StringResources.auth_failure_error), messageOf(new AuthFailureError()));
        assertEquals(context.getString(AppResources.StringResources.parse_error), messageOf(new ParseError()));
        // NoConnectionError is a NetworkError: the more specific message wins.
        assertEquals(context.getString(AppResources.StringResources.no_connection_error), messageOf(new NoConnectionError()));
        // A plain NetworkError, which is not a NoConnectionError, gets network_error.
        assertEquals(context.getString(AppResources.StringResources.network_error), messageOf(new NetworkError()));
        assertEquals(context.getString(AppResources.StringResources.unknown_request_error), messageOf(new VolleyError()));
        // Null is accepted and gives the unknown-error message.
        assertEquals(context.getString(AppResources.StringResources.unknown_request_error), messageOf(null));
    }

    @Test
    public void pinnedIdsNameTheirOwnStrings() {
        Context context = RuntimeEnvironment.getApplication();
        // getResourceEntryName gives the name an id was declared under, which ties each pinned id
        // to its string's name.
        assertEquals("timeout_error", context.getResources().getResourceEntryName(AppResources.StringResources.timeout_error));
        assertEquals("no_connection_error", context.getResources().getResourceEntryName(AppResources.StringResources.no_connection_error));
        assertEquals("app_name", context.getResources().getResourceEntryName(AppResources.StringResources.app_name));
    }
}
