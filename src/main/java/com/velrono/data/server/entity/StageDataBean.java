/*
 * Declares no fields of its own and only hosts two nested types. StageTypeData groups one stage's
 * content as lists of StageEBook, StageLive, StageMoKao, StageEPaper and StageSercetResource,
 * alongside an id, a type and a ProAuthInfo. StageOneTypeDataBean wraps one StageTypeData, and any
 * list left unset is null, not empty.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;
import java.util.List;

public class StageDataBean implements Serializable {

    public static class ProAuthInfo implements Serializable {
        public long end_time;
    }

    public static class StageTypeData implements Serializable {
        public java.util.List<com.velrono.data.server.entity.StageEBook> ebooks;
        public int id;
        public java.util.List<com.velrono.data.server.entity.StageLive> lives;
        public java.util.List<com.velrono.data.server.entity.StageMoKao> mokaos;
        public java.util.List<com.velrono.data.server.entity.StageEPaper> papers;
        public java.util.List<com.velrono.data.server.entity.StageSercetResource> resources;
        /**
         * Carries only end_time; it is null when not set.
         */
        public com.velrono.data.server.entity.StageDataBean.ProAuthInfo pro_info;
        public int type;
    }
}
