/*
 * Wraps each kind of content in a WeChat media message and hands it to send, which reports to the
 * optional UMShareListener and picks chat or moments from the SHARE_MEDIA value. The app id comes
 * from the static set by setWechatAppId and is read on every send, so it must be set before the
 * first share. The web-page share passes no listener, and the mini program variants always target
 * a chat. A failed install check or a rejected request reaches the listener as onError.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares web pages, images and mini program cards to WeChat chats or moments through the WeChat
 * SDK. The listener hears the start and the outcome; without WeChat the share fails.
 */
public final class ShareUtils {

    /**
     * Read afresh by every send; null until setWechatAppId runs.
     */
    private static String sWechatAppId;

    private ShareUtils() {
    }

    public static void setWechatAppId(String appId) {
        sWechatAppId = appId;
    }

    private static boolean send(Activity activity, SHARE_MEDIA media, WXMediaMessage message,
            UMShareListener listener) {
        if (listener != null) {
            // onStart fires before the install check, so when WeChat is not installed a listener
            // sees onStart followed by onError.
            listener.onStart(media);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, sWechatAppId);
        if (!api.isWXAppInstalled()) {
            ToastUtils2.show(activity, "未安装微信");
            if (listener != null) {
                listener.onError(media, new IllegalStateException("WeChat is not installed"));
            }
            return false;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        // Only WEIXIN_CIRCLE goes to moments; every other value, including null or a non-WeChat
        // platform, goes to a chat.
        req.scene = media == SHARE_MEDIA.WEIXIN_CIRCLE ? SendMessageToWX.Req.WXSceneTimeline
                : SendMessageToWX.Req.WXSceneSession;
        // onResult below means only that sendReq returned true for the request, not that the user
        // finished sharing.
        boolean sent = api.sendReq(req);
        if (listener != null) {
            if (sent) {
                listener.onResult(media);
            } else {
                listener.onError(media, new IllegalStateException("share request not sent"));
            }
        }
        return sent;
    }

    /** A web page with its title, description and the app icon as thumbnail. */
    public static void share(Activity activity, SHARE_MEDIA media, String title, String desc, String url,
            int iconRes) {
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = title;
        message.description = desc;
        // decodeResource returns null when the resource can't be decoded, and the message is then
        // sent without a thumbnail.
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), iconRes);
        if (icon != null) {
            message.thumbData = BitmapUtils2.toByteArray(icon);
        }
        // No listener is passed and the result is dropped, so a caller learns nothing of the
        // outcome.
        send(activity, media, message, null);
    }

    public static void shareImage(Activity activity, Bitmap bitmap, SHARE_MEDIA media, UMShareListener listener) {
        // The bitmap is the image payload itself; no thumbnail is set.
        send(activity, media, new WXMediaMessage(new WXImageObject(bitmap)), listener);
    }

    /** A mini program card opening path, with the web page older WeChat versions open instead. */
    public static void shareMiniProgram(Activity activity, String webpageUrl, String title, String path,
            String userName, Bitmap thumb, boolean withShareTicket, UMShareListener listener) {
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = webpageUrl;
        program.userName = userName;
        program.path = path;
        program.withShareTicket = withShareTicket;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        if (thumb != null) {
            message.thumbData = BitmapUtils2.toByteArray(thumb);
        }
        // Fixed to WEIXIN, so mini program cards always go to a chat.
        send(activity, SHARE_MEDIA.WEIXIN, message, listener);
    }

    public static void share(Activity activity, String webpageUrl, String title, String path, String userName,
            Bitmap thumb, boolean withShareTicket, UMShareListener listener) {
        shareMiniProgram(activity, webpageUrl, title, path, userName, thumb, withShareTicket, listener);
    }

    /** A mini program card of the given program type (0 release, 1 test, 2 preview). */
    public static void shareWechatMiniProgram(Activity activity, int miniProgramType, String title, String path,
            String userName, Bitmap thumb, boolean withShareTicket, UMShareListener listener) {
        // Unlike shareMiniProgram, no webpageUrl is set; the program type selects which build of
        // the mini program the card opens.
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.userName = userName;
        program.path = path;
        program.miniprogramType = miniProgramType;
        program.withShareTicket = withShareTicket;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        if (thumb != null) {
            message.thumbData = BitmapUtils2.toByteArray(thumb);
        }
        send(activity, SHARE_MEDIA.WEIXIN, message, listener);
    }
}
