package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDetailRes extends BaseRes implements Serializable {
    public Object data;

    public Object getData() {
        return data;
    }
}
