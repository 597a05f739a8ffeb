/*
 * A serializable total count plus a list of CouponDetail items; the count is stored apart from the
 * list's size.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class TypeUserCouponBeanList implements Serializable {
    public int total;
    public List<com.velrono.data.server.coupon.entity.CouponDetail> list;
}
