package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CrmSaleCodeRes extends BaseRes implements Serializable {
    public com.velrono.data.server.wechatsale.response.CrmSaleCodeRes.Data data;

    /** The sales adviser's code, shown like any other sale entry. */
    public static class Data extends com.velrono.data.server.wechatsale.entity.CrmSaleCodeBean implements Serializable {
    }
}
