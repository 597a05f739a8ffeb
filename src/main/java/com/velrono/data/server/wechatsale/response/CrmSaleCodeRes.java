package com.velrono.data.server.wechatsale.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CrmSaleCodeRes extends BaseRes implements Serializable {
    public com.velrono.data.server.wechatsale.response.CrmSaleCodeRes.Data data;

    public static class Data implements Serializable {
        public int addFlag;
    }
}
