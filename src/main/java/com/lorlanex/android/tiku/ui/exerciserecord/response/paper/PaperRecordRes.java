/*
 * Server reply for one page of paper answer records, with the page in data.
 */
package com.lorlanex.android.tiku.ui.exerciserecord.response.paper;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class PaperRecordRes extends BaseRes implements Serializable {
    public PaperRecordDataBean data;
}
