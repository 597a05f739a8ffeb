package com.lorlanex.android.tiku.activity.solution;

import android.view.View;

import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;

/**
 * A page that can show a sales card (add the teacher's WeChat) under its question.
 */
public interface WechatLayoutHost {
    void addWechatLayout(View view, CrmSaleCodeBean crmSaleCodeBean);
}
