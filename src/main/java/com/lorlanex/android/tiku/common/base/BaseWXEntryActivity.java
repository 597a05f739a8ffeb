/*
 * Receives callbacks from the WeChat SDK for this app. Each intent that arrives in onCreate or
 * onNewIntent is handed to the IWXAPI, which calls back onReq or onResp on this object. A
 * show-message request may open a mini program page. An auth response is broadcast as a login code
 * to this app's own package, and a share response shows a toast and, on success, posts a
 * HomeworkEvent. Every onResp call ends by finishing the activity.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.lorlanex.android.tiku.AppConstants;
import event.HomeworkEvent;
import com.lorlanex.android.tiku.utils.MiniProgramRedirection;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tanodxyz.itext722g.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import com.yy.android.educommon.log.Logger;

public class BaseWXEntryActivity extends Activity implements IWXAPIEventHandler {

    //    微信第三方登录结果
    public static final String ACTION_WX_THIRD_LOGIN = "action_wx_third_login";
    /**
     * Key under which sendLoginResult puts the auth code in the ACTION_WX_THIRD_LOGIN broadcast.
     */
    public static final String EXTRA_WX_CODE_RESULT = "extra_wx_code_result";

    private IWXAPI wxApi;

    private void handleShowMessage(ShowMessageFromWX.Req req) {
        try {
            WXMediaMessage wxMsg = req.message;
            WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
            // Only an extension string starting with "miniprogram" opens a page. An exception,
            // such as a media object of another type, still finishes the activity.
            if (!TextUtils.isEmpty(wxMsg.messageExt)) {
                String jumpInfo = wxMsg.messageExt;

                if (jumpInfo.startsWith("miniprogram")) {
                    // MiniProgramRedirection receives the whole extension string, prefix included.
                    startActivity(MiniProgramRedirection.createRedirectIntent(this, jumpInfo, null));
                }
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    private void sendLoginResult(String code) {
        Intent intent = new Intent(ACTION_WX_THIRD_LOGIN);
        // Limiting the broadcast to this app's package keeps the login code from reaching other
        // apps' receivers.
        intent.setPackage(getPackageName());
        intent.putExtra(EXTRA_WX_CODE_RESULT, code);
        sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The last argument turns off signature checking in the SDK.
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID, false);
        if (wxApi != null) {
            wxApi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // Replacing the intent matters because onResp rebuilds the auth response from getIntent().
        setIntent(intent);
        if (wxApi != null) {
            wxApi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Other request types are ignored and leave the activity open.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
            handleShowMessage((ShowMessageFromWX.Req) baseReq);
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        int result;
        int type = baseResp.getType();
        Logger.debug(this, "wx resp " + type);
        switch (type) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                // Built from the current intent's extras rather than cast from baseResp, to read
                // the auth fields code and state.
                SendAuth.Resp resp = new SendAuth.Resp(getIntent().getExtras());
                Logger.info(this, "auth result is " + resp.errCode + "/" + resp.errStr + "/" + resp.state);
                // A non-zero error code means no login code is sent, and the user sees a toast
                // with that code.
                if (resp.errCode != 0) {
                    ToastUtils.showShort(getApplicationContext(), "用户授权失败！" + resp.errCode);
                } else {
                    sendLoginResult(resp.code);
                }
                break;

            // A share result maps each SDK error code to a toast text; any unlisted code shows the
            // unknown-result text.
            case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                switch (baseResp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // result holds a string resource id, so the log below prints that id, not
                        // the text.
                        result = R.string.share_success;
                        HomeworkEvent homeworkEvent = new HomeworkEvent(HomeworkEvent.Type.ON_SHARE_COURSE_WX_SUCCESS);
                        EventBus.getDefault().post(homeworkEvent);
                        Logger.info(this, "wx share success!");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        result = R.string.share_cancel;
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        result = R.string.share_deny;
                        break;
                    default:
                        result = R.string.share_unknown;
                        break;
                }
                Log.e("TAG", "BaseWXEntryActivity onResp result:" + result);
                ToastUtils.show(this, result, Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
        // Reached for every response type, including the ones the switch ignores.
        finish();
    }
}
