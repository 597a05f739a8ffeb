/*
 * Receives WeChat Pay results for this app and reports them. onCreate and onNewIntent pass each
 * intent to the IWXAPI, whose callbacks reach onResp. The error code picks a toast, and a failure
 * posts a payment-failed event. A success either posts EventBus events or sends a local broadcast,
 * depending on the response's extData. The activity finishes after every response.
 */
package com.lorlanex.android.tiku.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorlanex.android.tiku.AppConstants;
import event.PaymentEvent;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import event.BuyGoodsEvent;
import event.CategoryEventType;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import com.yy.android.educommon.log.Logger;

public class BaseWXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.i("wx entryActivity onCreate ");
        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WECHAT_APP_ID);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        PushAutoTrackHelper.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the latest delivery before it is handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged, and nothing finishes the activity on this path.
        LogUtils.i("wx handler onReq: " + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.i("wx handler onResp: str=" + baseResp.errStr + ", code=" + baseResp.errCode);
        // Each case is named by the toast it shows: -2 cancel, -1 failure, 0 success. Any other
        // code shows an unknown-error toast.
        switch (baseResp.errCode) {
            case -2:
                ToastUtils.showLong(getApplicationContext(), "取消支付");
                break;
            case -1:
                ToastUtils.showLong(getApplicationContext(), "支付失败");
                PaymentEvent paymentEvent = new PaymentEvent(PaymentEvent.Type.WX_PAY_FAIL);
                EventBus.getDefault().post(paymentEvent);
                break;
            case 0:
                ToastUtils.showLong(getApplicationContext(), "支付成功");
                // The cast assumes a PayResp on success. Empty extData sends both the
                // payment-success and purchase-success events over EventBus; any non-empty value
                // goes only to local broadcast receivers instead.
                if (TextUtils.isEmpty(((PayResp) baseResp).extData)) {
                    PaymentEvent paymentEvent1 = new PaymentEvent(PaymentEvent.Type.WX_PAY_SUCCESS);
                    EventBus.getDefault().post(paymentEvent1);
                    EventBus.getDefault().post(new BuyGoodsEvent(CategoryEventType.ON_PAY_SUCCESS));
                    Logger.info(this, "onResp: wechat pay success");
                } else {
                    // A LocalBroadcastManager broadcast reaches only receivers registered with it
                    // inside this process.
                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("zaltenex.intent.action.PAY_SUCCESS"));
                }
                break;
            default:
                ToastUtils.showLong(getApplicationContext(), "未知错误");
                break;
        }
        finish();
    }
}
