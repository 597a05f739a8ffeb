package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.lorlanex.android.tiku.utils.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens and shares WeChat mini programs through the WeChat SDK. When WeChat is not installed the
 * user is told so and nothing is sent.
 */
public final class MiniProgramLauncher {

    private static String sWechatAppId;

    private MiniProgramLauncher() {
    }

    /**
     * The link a share poster's code leads to: the mini program [appId]'s page [path] opened with
     * [scene] (URL-encoded) for the sharing user, the code drawn [width] px wide.
     */
    public static String buildShareUrl(long userId, String appId, String path, int width, String scene) {
        return path + "?scene=" + scene + "&uid=" + userId + "&appid=" + appId + "&width=" + width;
    }

    /**
     * The link of the code image of mini program [userName]'s page [path] opened with [scene], the
     * code drawn [width] px wide, requested through the app [appId].
     */
    public static String getLaunchUrl(String appId, String userName, String path, int width, String scene) {
        return path + "?scene=" + scene + "&username=" + userName + "&appid=" + appId + "&width=" + width;
    }

    public static void setWechatAppId(String appId) {
        sWechatAppId = appId;
    }

    private static IWXAPI api(Context context, String appId) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, TextUtils.isEmpty(appId) ? sWechatAppId : appId);
        if (!api.isWXAppInstalled()) {
            ToastUtils2.show(context, "未安装微信");
            return null;
        }
        return api;
    }

    /** Opens the mini program at path with the given program type (0 release, 1 test, 2 preview). */
    public static boolean launch(Context context, String userName, int miniProgramType, String path) {
        IWXAPI api = api(context, sWechatAppId);
        if (api == null) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = miniProgramType;
        return api.sendReq(req);
    }

    /** Opens the release version of the mini program at path, through the given app id. */
    public static boolean launch(Context context, String appId, String userName, String path) {
        IWXAPI api = api(context, appId);
        if (api == null) {
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        return api.sendReq(req);
    }

    /**
     * Shares a mini program card into a WeChat chat: its title, thumbnail, page path and the web
     * page older WeChat versions open instead.
     */
    public static boolean shareToMiniProgram(Context context, String webpageUrl, String title, String path,
            String userName, Bitmap thumb, boolean recycleThumb) {
        IWXAPI api = api(context, sWechatAppId);
        if (api == null) {
            return false;
        }
        WXMiniProgramObject program = new WXMiniProgramObject();
        program.webpageUrl = webpageUrl;
        program.userName = userName;
        program.path = path;
        WXMediaMessage message = new WXMediaMessage(program);
        message.title = title;
        if (thumb != null) {
            message.thumbData = Utils.bmpToByteArray(thumb, recycleThumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return api.sendReq(req);
    }

    public static boolean launchMiniProgram(Context context, String webpageUrl, String title, String path,
            String userName, Bitmap thumb, boolean recycleThumb) {
        return shareToMiniProgram(context, webpageUrl, title, path, userName, thumb, recycleThumb);
    }
}
