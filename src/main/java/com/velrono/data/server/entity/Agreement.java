/*
 * Describes an agreement tied to an order and its goods; isSigned reads the signed flag, and every
 * other field is read directly.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Agreement implements Serializable {
    public String aid;
    public long endTime;
    public long goodsId;
    public String goodsName;
    public boolean isSigned;
    public long orderId;
    public int second_category;
    public int status;
    public String title;

    public boolean isSigned() {
        return isSigned;
    }
}
