/*
 * Wraps a Data with an int countDown and a url as data over BaseRes. CountDownDataBean is an empty
 * nested type, and data does not use it.
 */
package com.lorlanex.android.tiku.data.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CountDownRes extends BaseRes implements Serializable {
    public com.lorlanex.android.tiku.data.response.CountDownRes.Data data;

    public static class CountDownDataBean implements Serializable {
    }

    public static class Data implements Serializable {
        public int countDown;
        public String url;
    }
}
