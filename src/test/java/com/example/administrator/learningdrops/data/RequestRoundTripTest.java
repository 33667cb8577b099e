package com.example.administrator.learningdrops.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.example.administrator.backend.BackendServer;
import com.example.administrator.learningdrops.entity.response.RpNewVersionEntity;
import com.example.administrator.shawbeframe.core.GsonHelper;
import com.example.administrator.shawbevolley.callback.RequestCallback;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestRoundTripTest {
    private static String backend;

    private Object answeredTag;
    private JSONObject answer;
    private VolleyError error;

    private final RequestCallback callback = new RequestCallback() {
        @Override
        public void onRequestSuccess(Object token, JSONObject json) {
            answeredTag = token;
            answer = json;
        }

        @Override
        public void onRequestError(Object token, VolleyError volleyError) {
            answeredTag = token;
            error = volleyError;
        }
    };

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = BackendServer.start(0);
    }

    @After
    public void restoreHost() {
        System.setProperty("api.host", backend);
    }

    private void send(int apiId, JSONObject params) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        RequestSender.sendJson(context, this, apiId, params, callback);
        long end = System.currentTimeMillis() + 10000;
        while (answeredTag == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void postsToTheConfiguredHostAndParsesTheReply() throws Exception {
        System.setProperty("api.host", backend);
        send(75, RequestParams.platform());
        assertEquals(75, answeredTag);
        assertNotNull(answer);
        RpNewVersionEntity entity = GsonHelper.getInstance().fromJson(answer.toString(), RpNewVersionEntity.class);
        assertEquals(0, entity.getCode());
        assertEquals(Integer.valueOf(0), entity.getVersion().getPlatform());
        assertNotNull(entity.getVersion().getDownUrl());
    }

    @Test
    public void anUnreachableHostReportsTheErrorWithTheRequestTag() throws Exception {
        System.setProperty("api.host", "http://127.0.0.1:1");
        send(75, RequestParams.platform());
        assertEquals(75, answeredTag);
        assertTrue(error instanceof NoConnectionError);
    }
}
