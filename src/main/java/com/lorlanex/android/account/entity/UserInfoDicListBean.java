package com.lorlanex.android.account.entity;

import java.io.Serializable;
import java.util.List;

/** The user-info choice lists the server offers, by kind. */
public class UserInfoDicListBean implements Serializable {
    public UserAgentDicMap userAgentDicMap;

    public static class UserAgentDicMap implements Serializable {
        /** Where one applies for the exam (type 2). */
        public List<UserInfoDicItemBean> applayPlaceList;
    }
}
