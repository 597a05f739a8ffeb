/*
 * Server answer with a UserInfoDicListBean as its data, beside the BaseRes fields.
 */
package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoDicListBean;
import com.lorlanex.android.platform.server.BaseRes;

public class UserInfoDicRes extends BaseRes {
    public UserInfoDicListBean data;
}
