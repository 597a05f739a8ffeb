package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageDataBean implements Serializable {

    public static class ProAuthInfo implements Serializable {
        public long end_time;
    }

    public static class StageTypeData implements Serializable {
        public java.util.List<com.velrono.data.server.entity.StageEBook> ebooks;
        public com.velrono.data.server.entity.StageDataBean.ProAuthInfo pro_info;
        public int type;
    }
}
