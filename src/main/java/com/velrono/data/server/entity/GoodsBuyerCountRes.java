/*
 * A BaseRes response subtype that adds no fields or methods.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsBuyerCountRes extends BaseRes implements Serializable {
}
