/*
 * Item data for a paper-record list: two record beans of the same type and three click listeners,
 * each read through a plain getter. The listeners are transient, so a serialized copy keeps only
 * the records and comes back with null listeners.
 */
package com.zaltenex.newclass.cspro.model;

import java.io.Serializable;
import java.util.List;

public class PaperRecordItem2 implements Serializable {
    public transient android.view.View.OnClickListener clickListener;
    public transient android.view.View.OnClickListener itemClickListener;
    /**
     * Two fields of the same bean type, each with its own getter; nothing in this class ties them
     * together.
     */
    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean paperRecord;
    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean recordBean;
    public transient android.view.View.OnClickListener reviewStatusClickListener;

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public android.view.View.OnClickListener getItemClickListener() {
        return itemClickListener;
    }

    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean getPaperRecord() {
        return paperRecord;
    }

    public com.velrono.data.server.cspro.entity.CSProPaperRecordListBean getRecordBean() {
        return recordBean;
    }

    public android.view.View.OnClickListener getReviewStatusClickListener() {
        return reviewStatusClickListener;
    }
}
