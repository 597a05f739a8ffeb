package com.lorlanex.android.tiku.model;

import java.io.Serializable;
import java.util.List;

public class CourseComent implements Serializable {
    public java.util.List<com.lorlanex.android.tiku.model.CourseComent.GoodsEvalsBean> goodsEvals;
    public int total;

    /** One user's evaluation of the course, with the official reply to it if there is one. */
    public static class GoodsEvalsBean implements Serializable {
        public String nickName;
        public String faceUrl;
        public int star;
        public String evaluation;
        public long createDate;
        public String commentReply;
        public List<String> pics;
    }
}
