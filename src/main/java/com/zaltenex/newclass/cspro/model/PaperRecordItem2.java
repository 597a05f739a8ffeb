package com.zaltenex.newclass.cspro.model;

import java.io.Serializable;
import java.util.List;

public class PaperRecordItem2 implements Serializable {
    public String clickListener;
    public String itemClickListener;
    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean paperRecord;
    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean recordBean;
    public String reviewStatusClickListener;

    public String getClickListener() {
        return clickListener;
    }

    public String getItemClickListener() {
        return itemClickListener;
    }

    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean getPaperRecord() {
        return paperRecord;
    }

    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean getRecordBean() {
        return recordBean;
    }

    public String getReviewStatusClickListener() {
        return reviewStatusClickListener;
    }
}
