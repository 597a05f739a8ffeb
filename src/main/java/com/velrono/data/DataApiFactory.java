package com.velrono.data;

import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.msgcenter.MsgCenterApi;

/** The data layer's service clients by what they serve; the clients are DataManager's. */
public final class DataApiFactory {

    private static final DataApiFactory INSTANCE = new DataApiFactory();

    private DataApiFactory() {
    }

    public static DataApiFactory getInstance() {
        return INSTANCE;
    }

    /** Messages: the message centre and the pop-up messages. */
    public MsgCenterApi getMessageApi() {
        return DataManager.getInstance().getMessageApi();
    }

    /** Live lessons, on the education host. */
    public EduServerApi getLiveApi() {
        return DataManager.getInstance().getLiveApi();
    }
}
