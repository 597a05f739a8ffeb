/*
 * Adds nothing to BaseRes; only its base fields are available.
 */
package com.velrono.data.server.discover.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class GoodsAreaRes extends BaseRes implements Serializable {
}
