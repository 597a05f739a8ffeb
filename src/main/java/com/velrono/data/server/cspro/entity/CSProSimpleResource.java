package com.velrono.data.server.cspro.entity;

import java.io.Serializable;
import java.util.List;

public class CSProSimpleResource implements Serializable {
    public com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes.StudyPlanDetail.getObjName resourceName;

    public void setResourceName(com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes.StudyPlanDetail.getObjName resourceName) {
        this.resourceName = resourceName;
    }
}
