/*
 * Response wrapping one page of bought courses as DBUserGoods, with a count in total.
 */
package com.lorlanex.android.tiku.mycourse.entity;

import com.velrono.data.db.entity.DBUserGoods;
import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the user's bought courses.
 */
public class SCUserCourseListV2Res extends BaseRes implements Serializable {
    public Data data;

    public Data getData() {
        return data;
    }

    /**
     * The page payload: the courses in dataList and the count in total; either may be absent if
     * the server omits it.
     */
    public static class Data implements Serializable {
        public List<DBUserGoods> dataList;
        public int total;

        public List<DBUserGoods> getDataList() {
            return dataList;
        }
    }
}
