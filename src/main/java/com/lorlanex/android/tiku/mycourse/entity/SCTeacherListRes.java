package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCTeacherListRes extends BaseRes implements Serializable {
    public List<com.lorlanex.android.tiku.mycourse.entity.SCTeacherListRes.GetData> data;

    public List<com.lorlanex.android.tiku.mycourse.entity.SCTeacherListRes.GetData> getData() {
        return data;
    }

    public static class GetData implements Serializable {
    }
}
