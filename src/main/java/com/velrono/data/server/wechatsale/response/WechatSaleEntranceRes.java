/*
 * A server response holding one Boolean; being boxed, it stays null rather than false when the
 * value is missing.
 */
package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WechatSaleEntranceRes extends BaseRes implements Serializable {
    /** Whether the sale entry shows. */
    public Boolean data;
}
