/*
 * Response for a file upload; the nested DataBean holds the url of one uploaded file.
 */
package com.velrono.data.server.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class UploadFileRes extends BaseRes implements Serializable {

    public static class DataBean implements Serializable {
        public String url;
    }
}
