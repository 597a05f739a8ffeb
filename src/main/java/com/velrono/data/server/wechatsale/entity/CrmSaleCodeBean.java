package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

public class CrmSaleCodeBean implements Serializable {
    public int bindNum;
    public int fromPage;
    public String jsonString;
    public String resource;
    public int ruleType;
    public int terminalPage;
    public int terminalType;

    public String getJsonString() {
        return jsonString;
    }
}
