/*
 * Server reply whose data is a list of StrategyBean recommendation strategies, exposed both as a
 * public field and through getData.
 */
package com.velrono.data.server.mall.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class StrategyRes extends BaseRes implements Serializable {
    public java.util.List<com.velrono.data.server.mall.bean.StrategyBean> data;

    public java.util.List<com.velrono.data.server.mall.bean.StrategyBean> getData() {
        return data;
    }
}
