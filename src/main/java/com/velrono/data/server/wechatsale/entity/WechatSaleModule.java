package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class WechatSaleModule implements Serializable {
    public static final String MODULE_TKOTHER_KSPDY = "";
    public static final String MODULE_TKOTHER_SY = "";
    public static final String MODULE_TK_KSPDY = "";
    public static final String MODULE_TK_SY = "";
}
