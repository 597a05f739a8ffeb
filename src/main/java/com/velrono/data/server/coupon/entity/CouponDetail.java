package com.velrono.data.server.coupon.entity;

import java.io.Serializable;
import java.util.List;

public class CouponDetail implements Serializable {
}
