package com.lorlanex.android.account.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The profile choice lists the server offers, by kind.
 */
public class UserInfoDicListBean implements Serializable {
    public UserAgentDicMap userAgentDicMap;

    public static class UserAgentDicMap implements Serializable {
        /** Where one applies for the exam (provinces). */
        public List<UserInfoDicItemBean> applayPlaceList = new ArrayList<>();
    }
}
