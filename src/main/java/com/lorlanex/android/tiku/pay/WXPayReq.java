package com.lorlanex.android.tiku.pay;

import java.io.Serializable;

/** A WeChat payment order as the server signs it, in the field names of its answer. */
public class WXPayReq implements Serializable {
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
