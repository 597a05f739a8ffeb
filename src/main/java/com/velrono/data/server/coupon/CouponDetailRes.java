/*
 * A server response that carries one coupon's detail in data, in addition to the BaseRes fields.
 */
package com.velrono.data.server.coupon;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CouponDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.coupon.entity.CouponDetail data;
}
