/*
 * A response type extending BaseRes with no fields or methods added.
 */
package com.velrono.data.server.goodsdetail.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsDetailDistributionRollRes extends BaseRes implements Serializable {
}
