package com.velrono.data.server.wechatsale.entity;

import java.io.Serializable;
import java.util.List;

/** A sales adviser's code (a sale entry of the CRM): the sale, with how the code was handed out. */
public class CrmSaleCodeBean extends ISaleBean implements Serializable {
    public int bindNum;
    public int resource;
    public int ruleType;
    public String terminalPage;
    public int terminalType;
}
