/*
 * Wraps a single shared WeChat SDK IWXAPI, created and registered under one app id. The wrapper
 * builds and sends three kinds of request: payment from a PayOrder, webpage sharing with a
 * thumbnail, and login authorization. Results are not returned by these methods; the client sends
 * them back later to entry activities such as WXPayEntryActivity. checkLoginSupport and
 * checkPaySupport report whether the installed client can do the operation, and show a toast when
 * it cannot.
 */
package com.example.administrator.learningdrops.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.example.administrator.learningdrops.util.BitmapUtils;
import com.example.administrator.shawbeframe.util.ToastUtils;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信API管理类。
 */
public class WXApiManager {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static WXApiManager instance;
    private IWXAPI api;

    public WXApiManager(Context context) {
        // The last argument asks the SDK to check the app signature. The same app id is used for
        // creation and for registration.
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * 获取实例。
     *
     * @param context context。
     * @return 单例。
     */
    public static WXApiManager getInstance(Context context) {
        // Only the context from the first call reaches the constructor; later calls return the
        // existing instance whatever context they pass.
        if (instance == null) {
            synchronized (WXApiManager.class) {
                if (instance == null) {
                    instance = new WXApiManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 生成transaction。
     *
     * @param header 头部说明。可以为空。
     * @return 生成的transaction。
     */
    private String createTransactionId(String header) {
        // With header "webpage", the result is "webpage" followed by the current millisecond
        // count, such as "webpage123456"; with a null header, only the digits remain.
        return null == header ? String.valueOf(System.currentTimeMillis()) : header + System.currentTimeMillis();
    }

    /**
     * 获取微信API。
     *
     * @return 微信API。
     */
    public IWXAPI getApi() {
        return api;
    }

    /**
     * 发送支付请求。
     *
     * @param order 支付订单。
     */
    public void sendPayRequest(PayOrder order) {
        // Copies the seven order fields unchanged into a PayReq; the outcome arrives later through
        // WXPayEntryActivity.onResp.
        PayReq request = new PayReq();
        request.appId = order.getAppId();
        request.partnerId = order.getPartnerId();
        request.prepayId = order.getPrepayId();
        request.packageValue = order.getPackageValue();
        request.nonceStr = order.getNonceStr();
        request.timeStamp = order.getTimeStamp();
        request.sign = order.getSign();
        api.sendReq(request);
    }

    /**
     * 分享网页。
     *
     * @param url         网页链接。
     * @param title       标题。
     * @param description 内容。
     * @param bitmap      要使用的图片。图片会被回收。
     * @param scene       发送的应用。具体参考SendMessageToWX.Req
     */
    public void shareWebpage(String url, String title, String description, Bitmap bitmap, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // Always scaled to 150 by 150, whatever the source aspect ratio, with filtering turned
            // on.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
            //缩放结果可能就是原图，此时不能提前回收
            if (thumbBitmap != bitmap) {
                // When the scale made a copy, the source is recycled now; the thumbnail is
                // recycled after PNG encoding below. Either way, the caller's bitmap is recycled
                // and must not be used afterwards.
                bitmap.recycle();
            }
            msg.thumbData = BitmapUtils.toPngBytes(thumbBitmap, true);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction lets the response that comes back be matched to this share request.
        req.transaction = createTransactionId("webpage");
        req.message = msg;
        // The scene picks the target, using the scene constants of SendMessageToWX.Req.
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * 发送微信拉起授权请求。
     */
    public void sendAuthRequest() {
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for access to the user's profile; the state string is echoed back
        // in the auth response.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * 检查是否支持微信登录。
     *
     * @param context 上下文。
     * @return 是否支持。
     */
    public boolean checkLoginSupport(Context context) {
        // Checks run in order: the client must be installed, then it must report an API level
        // above zero. The first failure shows its toast and returns false.
        boolean result = false;
        if (!api.isWXAppInstalled()) {
            ToastUtils.showValidToast(context, "您还没有安装微信");
        } else if (api.getWXAppSupportAPI() <= 0) {
            ToastUtils.showValidToast(context, "当前微信版本不支持微信登录");
        } else {
            result = true;
        }
        return result;
    }


    /**
     * 检查是否支持微信支付。
     *
     * @param context 上下文。
     * @return 是否支持。
     */
    public boolean checkPaySupport(Context context) {
        boolean result = false;
        if (!api.isWXAppInstalled()) {
            ToastUtils.showValidToast(context, "您还没有安装微信");
        } else if (api.getWXAppSupportAPI() <= 0 || api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
            ToastUtils.showValidToast(context, "当前微信版本不支持微信支付");
        } else {
            result = true;
        }
        return result;
    }
}
