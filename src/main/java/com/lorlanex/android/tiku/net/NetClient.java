package com.lorlanex.android.tiku.net;

import com.velrono.data.ServerConfig;
import com.lorlanex.android.tiku.utils.UserHelper;

/**
 * Base URLs of the question-bank services, read from ServerConfig (so -Dtiku.server reaches them).
 */
public class NetClient {

    /** Mini program build type sent with shares: 0 is the released program. */
    public static final int MINI_PROGRAM_TYPE_RELEASE = 0;

    private static final NetClient INSTANCE = new NetClient();

    public static NetClient getInstance() {
        return INSTANCE;
    }

    /** Host of the question-bank API. */
    public String getTikuBaseUrl() {
        return ServerConfig.TIKU_URL;
    }

    /** Same host as getTikuBaseUrl; used as the ServerApi base. */
    public String getTikuApiUrl() {
        return ServerConfig.TIKU_URL;
    }

    public String getJApiBaseUrl() {
        return ServerConfig.JAPI_URL;
    }

    public String getKjBaseUrl() {
        return ServerConfig.KJ_URL;
    }

    /** Host of the shared services (goods, live, banners). */
    public String getCommonApiUrl() {
        return ServerConfig.KJ_URL;
    }

    public String getBaseUrl() {
        return ServerConfig.sBaseUrl;
    }

    public String getShareUrl() {
        return ServerConfig.sBaseUrl;
    }

    /** The signed-in user's token, empty when nobody is signed in. */
    public String getToken() {
        return UserHelper.getAuthorization();
    }

    public int getMiniProgramType() {
        return MINI_PROGRAM_TYPE_RELEASE;
    }
}
