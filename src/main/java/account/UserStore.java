/*
 * Each getter reads the user UserHelper currently stores, so nothing is cached and a sign-out
 * shows at once; every field answers null, or 0 for the id, while no user is stored.
 */
package account;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * Read view of the signed-in user for the community pages.
 */
public class UserStore {

    private static final UserStore INSTANCE = new UserStore();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    public static UserStore get() {
        return INSTANCE;
    }

    private static User user() {
        return UserHelper.getUser();
    }

    public String getAvatar() {
        User user = user();
        return user == null ? null : user.face;
    }

    public String getAvatarUrl() {
        return getAvatar();
    }

    public String getNickName() {
        User user = user();
        return user == null ? null : user.nickName;
    }

    public String getName() {
        User user = user();
        return user == null ? null : user.name;
    }

    /**
     * 0 stands for "no user" here, the same as for a missing user object.
     */
    public long getUid() {
        User user = user();
        return user == null ? 0L : user.id;
    }
}
