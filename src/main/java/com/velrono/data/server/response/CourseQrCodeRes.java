package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CourseQrCodeRes extends BaseRes implements Serializable {
    /** The picture of the course's QR code. */
    public String data;

    public String getQrCodeUrl() {
        return data;
    }
}
