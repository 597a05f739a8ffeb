package account;

import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * The signed-in user's id for the study-centre pages.
 */
public class UserInfoHelper {

    private static final UserInfoHelper INSTANCE = new UserInfoHelper();

    public static UserInfoHelper getInstance() {
        return INSTANCE;
    }

    public long getUid() {
        return UserHelper.getUserId();
    }
}
