/*
 * Base for protocol detail screens that holds the current agreement and builds the web detail page
 * URL. The URL mixes the user token, the agreement id, app and organization identifiers, a
 * timestamp and the agreement's goods and order ids.
 */
package com.lorlanex.android.tiku.ui.protocol;

import com.velrono.data.AppConfig;
import com.velrono.data.server.entity.Agreement;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;

import org.jetbrains.annotations.NotNull;

/**
 * 协议详情
 */
public class ProtocolDetailBaseActivity extends AppBaseActivity {
    protected Agreement agreement;
    protected boolean awaitingSignature;
    protected String agreementId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @NotNull
    protected String buildDetailUrl(String agreementId) {
        String webUrl;
        // This literal has no "-SNAPSHOT" suffix, so the replace leaves it unchanged.
        String version = "5.14.13".replace("-SNAPSHOT", "");
        webUrl = AppConfig.getInstance().getWebHost() +
                "/mobile/v2/agreement/detail?zaltenex_token=" + UserHelper.getAuthorization() +
                "&aid=" + agreementId +
                "&_os=1" +
                "&from=hqqt" +
                "&_t=" + System.currentTimeMillis() +
                "&_v=" + version +
                "&_appid=" + Manifest.getAppId(this) +
                "&org_id=" + Manifest.getOrgId(this)+
                "&pschId=" + Manifest.getPSCHId(this)+
                "&schId=" + Manifest.getSCHId(this)+
                "&goods_id=" + (this.agreement == null ? "" : this.agreement.goodsId) +
                "&order_id=" + (this.agreement == null ? "" : this.agreement.orderId);
        return webUrl;
    }
}
