package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UploadImageRes extends BaseRes implements Serializable {
    /** The uploaded images' addresses, in the order of the form's parts. */
    public List<String> data;
}
