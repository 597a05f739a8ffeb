/*
 * Wraps the WeChat Open SDK for payment and sharing. The constructor creates the SDK handle for an
 * app id and registers it. The other methods build a request, fill its message and scene, and hand
 * it to that handle with sendReq. shareImage and the byte-array shareWebPage first check that
 * WeChat is installed; if it is not, they post a toast on the UI thread and return. The Bitmap
 * overload of shareWebPage scales the icon into a thumbnail and converts it to bytes before
 * delegating.
 */
package com.lorlanex.android.tiku.activity.brushquestion;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.lorlanex.android.tiku.pay.WXPayReq;
import com.lorlanex.android.tiku.utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXApi {

    /**
     * Created and registered in the constructor and released by detach.
     */
    private IWXAPI mApi;

    /**
     * Context for the install toasts; this is the constructor's activity, not the one passed to
     * each share call.
     */
    private Context mContext;

    /**
     * Edge length in pixels of the square thumbnails; createScaledBitmap stretches to 150×150
     * without keeping the aspect ratio.
     */
    public static final int THUMB_SIZE = 150;

    public WXApi(final Activity activity, final String wxAppId) {
        mContext = activity;
        // false turns off the SDK's signature check; registerApp follows so that WeChat knows the
        // app id before any request is sent.
        mApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
        mApi.registerApp(wxAppId);
    }

    private String buildTransaction(final String type) {
        // Returns the type followed by the current milliseconds, e.g. img plus the timestamp, or
        // the milliseconds alone for a null type; two calls in the same millisecond get the same
        // id.
        return type == null ? String.valueOf(System.currentTimeMillis())
                : type + System.currentTimeMillis();
    }

    public void detach() {
        mApi.detach();
    }

    public boolean isSupportWXPay() {
        // Requires WeChat to be installed and its reported API level to be at or above a fixed
        // minimum.
        return mApi.isWXAppInstalled() && mApi.getWXAppSupportAPI() >= 570425345;
    }

    public boolean isWXAppInstalled() {
        return mApi.isWXAppInstalled();
    }

    public void pay(WXPayReq wxPayReq) {
        // Null is rejected up front; the fields are then copied one to one into the SDK request
        // without further checks.
        if (wxPayReq == null) {
            throw new IllegalArgumentException("WxPayReq is null");
        }

        PayReq payReq = new PayReq();
        payReq.appId = wxPayReq.appid;
        payReq.partnerId = wxPayReq.partnerid;
        payReq.prepayId = wxPayReq.prepayid;
        payReq.packageValue = wxPayReq.packageValue;
        payReq.nonceStr = wxPayReq.noncestr;
        payReq.timeStamp = wxPayReq.timestamp;
        payReq.sign = wxPayReq.sign;

        mApi.sendReq(payReq);
    }

    public void shareImage(Activity activity, int scene, Bitmap imgBitmap) {
        // Without WeChat, a toast is posted to the UI thread, since callers may be on another
        // thread, and nothing is sent.
        if (!mApi.isWXAppInstalled()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "请安装最新版本的微信!", Toast.LENGTH_LONG)
                            .show();
                }
            });
            return;
        }

        // The full bitmap is sent as the image, with no thumbnail set on the message.
        WXImageObject imgObj = new WXImageObject(imgBitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        mApi.sendReq(req);
    }

    public void shareImg(Activity activity, int scene, Bitmap imgBitmap) {
        Bitmap thumbBit = Bitmap.createScaledBitmap(imgBitmap, THUMB_SIZE, THUMB_SIZE, true);
        // Sends the original bitmap through shareImage, so the install check applies.
        shareImage(activity, scene, imgBitmap);
    }

    public void shareText(int scene, String text) {
        // No install check here; the text serves as both content and description, and the
        // transaction id is the bare milliseconds.
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        mApi.sendReq(req);
    }

    /**
     * 直接跳转分享小程序
     */
    public void shareToWebPage(String webpageUrl, String path, byte[] thumbData, String title) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl;
        miniProgramObj.path = path;              //路径
        miniProgramObj.userName = "YOUR_MINIPROGRAM_USERNAME"; //小程序原始ID
        miniProgramObj.miniprogramType = 0;   // 正式版
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        // Title and thumbnail are set only when they are given.
        if (title !=null) {
            msg.title = title;
        }   //标题
        if (thumbData!=null) {
            msg.thumbData = thumbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        // Always goes to a chat session, unlike the other share methods, which take the scene as a
        // parameter.
        req.scene = SendMessageToWX.Req.WXSceneSession;  //会话
        req.message = msg;
        mApi.sendReq(req);
    }

    public void shareWebPage(Activity activity, int scene, String title, String webpageUrl,
                             byte[] thumbData, String description) {
        if (!mApi.isWXAppInstalled()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mContext, "请安装最新版本的微信!", Toast.LENGTH_LONG).show();
                }
            });
            return;
        }
        // The URL, title, description and thumbnail bytes are passed through as given.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = webpage;
        msg.description = description;
        msg.thumbData = thumbData;
        msg.title = title;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        mApi.sendReq(req);
    }

    public void shareWebPage(Activity activity, int scene, String title, String webpageUrl,
                             Bitmap icon, String description) {
        // Scales the icon to the thumbnail size and converts it with Utils.bmpToByteArray before
        // delegating; a null icon fails here, before the install check.
        Bitmap thumbBit = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
        shareWebPage(activity, scene, title, webpageUrl, Utils.bmpToByteArray(thumbBit, true),
                description);
    }
}
