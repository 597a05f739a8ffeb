/*
 * Reply adding no field to BaseRes; its nested DataBean holds a single int total.
 */
package com.velrono.data.server.msgcenter;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UnReadMsgRes extends BaseRes implements Serializable {

    public static class DataBean implements Serializable {
        public int total;
    }
}
