package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the profile choice lists call.
 */
public class UserInfoDicRes extends BaseRes {
    public UserInfoDicListBean data;
}
