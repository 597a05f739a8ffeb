/*
 * A response whose data carries a single openid string, typed with the fully qualified name of its
 * own nested class.
 */
package com.lorlanex.android.tiku.ui.material.data;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class WxAppOpenIdRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.ui.material.data.WxAppOpenIdRes.Data data;

    public static class Data implements Serializable {
        public String openid;
    }
}
