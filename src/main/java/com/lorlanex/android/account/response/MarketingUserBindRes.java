package com.lorlanex.android.account.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** How an app user and a marketing (sales) user are bound: the marketing id cuid and the bound user's buid. */
public class MarketingUserBindRes extends BaseRes implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public long cuid;
        public long buid;
    }
}
