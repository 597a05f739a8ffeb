/*
 * A BaseRes subtype; it adds no members of its own.
 */
package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsDetailFreeLessonVideoRes extends BaseRes implements Serializable {
}
