package com.lorlanex.android.studycenter.response;

import com.lorlanex.android.platform.server.BaseRes;

import java.io.Serializable;

/** Whether a new weekly or monthly study report of a course waits to be announced. */
public class UserReportRedRes extends BaseRes implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        /** 1 when the notice is to be shown. */
        public int isShow;
        /** Which report the notice announces. */
        public boolean isLastMonthReport;
    }
}
