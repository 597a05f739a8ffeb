package com.velrono.data.server.coupon.entity;

import java.io.Serializable;
import java.util.List;

public class CouponDetail implements Serializable {
    /** The user's coupon (couponInstId), and the coupon it is of. */
    public long id;
    public long couponId;
    /** 0 a discount (value is the rate, e.g. 0.85), otherwise an amount off (value in yuan). */
    public int type;
    public double value;
    /** The spend the coupon needs, or empty when it has none. */
    public String conditionValue;
    public String name;
    public String description;
    /** Epoch milliseconds. */
    public long beginTime;
    public long endTime;
    /** 0 usable; 1 used up or expired for this user (see status); 2 the activity has ended. */
    public int activityStatus;
    public int status;
}
