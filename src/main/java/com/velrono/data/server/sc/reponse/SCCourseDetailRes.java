/*
 * Response carrying one SCCourseDetailBean as data, which can be read directly or through getData,
 * which returns the field unchanged.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class SCCourseDetailRes extends BaseRes implements Serializable {
    public com.velrono.data.server.sc.entity.SCCourseDetailBean data;

    public com.velrono.data.server.sc.entity.SCCourseDetailBean getData() {
        return data;
    }
}
