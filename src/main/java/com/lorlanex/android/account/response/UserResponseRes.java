package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.server.BaseRes;

/**
 * Answer of the sign-in and user calls.
 */
public class UserResponseRes extends BaseRes {

    public UserResponseData data;

    /** The signed-in user the answer describes, or null. */
    public User getUser() {
        return data == null ? null : AccountUtils.toUser(data);
    }

    public static class UserResponseData {
        public long uid;
        public String name;
        /** The session token, sent as zaltenex_token. */
        public String passport;
        public String nickName;
        public String face;
        public String mob;
        public String devToken;
        /** True when this sign-in registered the account. */
        public boolean loginReg;
        /** Set when the account was signed in elsewhere (kicked off); null otherwise. */
        public Object msginfo;
        /** 1 when this device was signed out by a sign-in elsewhere. */
        public int doKick;
        /** The session token of this device (multi-device sign-in check). */
        public String secToken;
    }
}
