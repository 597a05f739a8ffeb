/*
 * Serializable notice settings for one goods: its id and name, an end time, a buy order id, a buy
 * type and a goods type.
 */
package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class NoticeSettingBean implements Serializable {
    public int goodsId;
    public String goodsName;
    public long endTime;
    public long buyOrderId;
    public int buyType;
    public int goodsType;
}
