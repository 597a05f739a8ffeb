package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProDownloadMaterialFileSimpleRes extends BaseRes implements Serializable {

    public static class Details implements Serializable {
    }
}
