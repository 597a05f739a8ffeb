package com.lorlanex.android.account.util;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.tiku.utils.UserHelper;

public class AccountUtils {

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static Long getUserId() {
        return UserHelper.getUserId();
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static long getCurrentUserId() {
        return UserHelper.getUserId();
    }

    public static long getUid() {
        return UserHelper.getUserId();
    }

    public static String getUidString() {
        return String.valueOf(UserHelper.getUserId());
    }

    /** The session token the API takes as zaltenex_token / passport. */
    public static String getToken() {
        return UserHelper.getAuthorization();
    }

    /** The signed-in account as the study-centre calls send it (its token). */
    public static String getAccountInfo() {
        return UserHelper.getAuthorization();
    }

    public static String getAuthorization() {
        return UserHelper.getAuthorization();
    }

    public static String getAuthToken() {
        return UserHelper.getAuthorization();
    }

    public static String getPassport() {
        return UserHelper.getAuthorization();
    }

    public static String getUserPassport() {
        return UserHelper.getAuthorization();
    }

    public static String getSessionId() {
        String token = UserHelper.getUserSecToken();
        return token == null ? "" : token;
    }

    public static String getNickName() {
        return UserHelper.getNickname();
    }

    public static String getUserName() {
        return UserHelper.getUsername();
    }

    public static String getUserAvatar() {
        User user = UserHelper.getUser();
        return user == null ? null : user.face;
    }

    /** The picture at the top of a share poster: the user's avatar. */
    public static String getTopImageUrl() {
        return getUserAvatar();
    }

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
