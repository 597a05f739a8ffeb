package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import java.io.Serializable;

/** The optional entries of a CSPro course home: class teacher, training and memory cards. */
public class CSProHomeEntranceRes extends BaseRes implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public ISaleBean saleBean;
        public boolean hasAddTeacher;
        public boolean hasTrainBrushEntrance;
        public boolean hasMemoryCardEntrance;
    }
}
