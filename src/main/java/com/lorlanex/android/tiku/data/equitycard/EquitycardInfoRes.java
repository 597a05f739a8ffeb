/*
 * Wraps one EquityCardInfoModel as data over the shared BaseRes response fields.
 */
package com.lorlanex.android.tiku.data.equitycard;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class EquitycardInfoRes extends BaseRes implements Serializable {
    public EquityCardInfoModel data;
}
