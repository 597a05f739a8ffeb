package com.lorlanex.android.tiku.mycourse.entity;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCTeacherListRes extends BaseRes implements Serializable {
    public Object data;

    public Object getData() {
        return data;
    }
}
