package com.lorlanex.android.tiku.data.brush.entity;

import java.io.Serializable;
import java.util.List;

public class OpPkAnswerInfo implements Serializable {
    public String faceUrl;
    public long id;
    public String uName;
    /** The opponent's answers, in question order. */
    public List<UserPkAnswer> userPkAnswerList;

    public static class UserPkAnswer implements Serializable {
        /** Seconds the opponent took. */
        public int duration;
        /** 1: answered right. */
        public int result;
    }
}
