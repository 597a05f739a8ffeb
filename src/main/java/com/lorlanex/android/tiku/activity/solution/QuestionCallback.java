/*
 * Host-side hooks a question page relies on: placing a layout with its sales code data, and
 * applying or reacting to a theme.
 */
package com.lorlanex.android.tiku.activity.solution;

import android.view.View;

import com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean;

import event.ThemeEvent;

/**
 * 试题页对外的回调：主题切换、加微信栏
 */
public interface QuestionCallback {

    void addWechatLayout(View wechatLayout, CrmSaleCodeBean payMessage);

    void applyTheme();

    void onEventMainThread(ThemeEvent event);
}
