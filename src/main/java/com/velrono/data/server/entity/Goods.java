package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class Goods implements Serializable {
    public int goods_id;
    public long activityEndTime;
    /** The discount off the price, 0 for none. */
    public double disprice;
}
