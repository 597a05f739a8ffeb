/*
 * Gson-mapped response for the daily clock-in: a BaseRes wrapper holding one DataBean under the
 * "data" key. DataBean gets counters and ids directly from the JSON. Its remark string holds
 * further JSON, which getUserClockHomeworkInfo parses on first use into a UserClockHomeworkInfo,
 * stamps with the days count and caches for later calls.
 */
package com.lorlanex.android.tiku.ui.home.index.response;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.dayexercise.entity.UserClockHomeworkInfo;

/**
 * 生成每日打卡的信息
 */
public class UserClockInRes extends BaseRes {

    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        @SerializedName("count")
        private int count;
        private long techId;
        @SerializedName("uid")
        private int uid;
        @SerializedName("days")
        private int days;
        @SerializedName("status")
        private int status;
        @SerializedName("clockInNoStop")
        private Integer clockInNoStop;
        private int categoryId;
        private int secondCategoryId;
        private String practiceName;
        private String remark;
        /**
         * The cache for the parsed remark. It has no annotation, but Gson still fills it from a
         * key of the same name. When Gson fills it, the lazy parse below is skipped and daysCount
         * is not stamped.
         */
        UserClockHomeworkInfo userClockHomeworkInfo;

        public int getCategoryId() {
            return categoryId;
        }

        public int getClockInNoStop() {
            return clockInNoStop != null ? clockInNoStop : 0;
        }

        public int getCount() {
            return count;
        }

        public int getDays() {
            return days;
        }

        public String getPracticeName() {
            return practiceName;
        }

        public int getSecondCategoryId() {
            return secondCategoryId;
        }

        public int getStatus() {
            return status;
        }

        public long getTechId() {
            return techId;
        }

        public int getUid() {
            return uid;
        }

        public UserClockHomeworkInfo getUserClockHomeworkInfo() {
            // Parses only when nothing is cached and remark has text. Otherwise it returns the
            // cached object, or null when remark is empty and nothing was set.
            if (userClockHomeworkInfo == null && !TextUtils.isEmpty(remark)) {
                Gson mGson = new Gson();
                userClockHomeworkInfo = mGson.fromJson(remark, UserClockHomeworkInfo.class);
                // The days value is copied at the time of the first parse. A later setDays does
                // not reach the cached object.
                userClockHomeworkInfo.setDaysCount(days);
            }
            return userClockHomeworkInfo;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public void setClockInNoStop(Integer clockInNoStop) {
            this.clockInNoStop = clockInNoStop;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public void setPracticeName(String practiceName) {
            this.practiceName = practiceName;
        }

        public void setSecondCategoryId(int secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTechId(long techId) {
            this.techId = techId;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUserClockHomeworkInfo(UserClockHomeworkInfo userClockHomeworkInfo) {
            // Setting this directly takes the place of the lazy parse, so remark is no longer
            // read.
            this.userClockHomeworkInfo = userClockHomeworkInfo;
        }
    }
}
