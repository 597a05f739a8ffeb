package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

/** The material files of the lessons (study path nodes) asked for, one entry a file. */
public class CSProDownloadMaterialFileSimpleRes extends BaseRes implements Serializable {

    public List<Details> data;

    public static class Details implements Serializable {
        /** The node (study path resource) the file belongs to. */
        public long pathId;
        public long resourceId;
        public int resourceType;
        public long objId;
        public String objName;
        public String fileName;
        public String fileUrl;
        public long fileSize;
    }
}
