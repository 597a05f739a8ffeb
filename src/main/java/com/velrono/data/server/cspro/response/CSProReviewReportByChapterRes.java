/*
 * Wraps a chapter's review report in data, but the nested Data type declares no fields, so a reply
 * carries only BaseRes content.
 */
package com.velrono.data.server.cspro.response;

import com.lorlanex.android.platform.server.BaseRes;
import java.io.Serializable;
import java.util.List;

public class CSProReviewReportByChapterRes extends BaseRes implements Serializable {
    public Data data;

    /** The review report of one chapter. */
    public static class Data implements Serializable {
    }
}
