package com.lorlanex.android.examchannel.model;

import com.velrono.data.server.mall.response.FloatWindowRes;

/** The floating entry (window) of an exam channel page. */
public class FloatModel {

    private final FloatWindowRes floatWindow;

    public FloatModel(FloatWindowRes floatWindow) {
        this.floatWindow = floatWindow;
    }

    public FloatWindowRes getFloatWindow() {
        return floatWindow;
    }
}
