package com.velrono.data.server.wechatsale.entity;

/** The sales-assistant module a page asks for: the app variant and where the entry sits. */
public enum WechatSaleModule {
    MODULE_TKOTHER_KSPDY("tkother_kspdy"),
    MODULE_TKOTHER_SY("tkother_sy"),
    MODULE_TK_KSPDY("tk_kspdy"),
    MODULE_TK_SY("tk_sy");

    public final String wechatModule;

    WechatSaleModule(String wechatModule) {
        this.wechatModule = wechatModule;
    }
}
