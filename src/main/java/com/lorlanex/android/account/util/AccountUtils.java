package com.lorlanex.android.account.util;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;

public class AccountUtils {

    public static User toUser(UserResponseRes.UserResponseData data) {
        User user = new User();
        user.id = data.uid;
        user.name = data.name;
        user.passport = data.passport;
        user.nickName = data.nickName;
        user.face = data.face;
        user.mob = data.mob;
        return user;
    }
}
