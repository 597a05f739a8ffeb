package com.velrono.data.server.material.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class MaterialDetailListRes extends BaseRes implements Serializable {
    /** The files of the material group, with where to download each. */
    public List<com.velrono.data.db.entity.DBMaterialDetailInfo> data;
}
