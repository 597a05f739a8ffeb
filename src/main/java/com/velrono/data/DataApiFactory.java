package com.velrono.data;

import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.msgcenter.MsgCenterApi;

/**
 * The data module's services for the app's home pages; they are DataManager's clients.
 */
public class DataApiFactory {

    private static final DataApiFactory INSTANCE = new DataApiFactory();

    public static DataApiFactory getInstance() {
        return INSTANCE;
    }

    public MsgCenterApi getMessageApi() {
        return DataManager.getInstance().getMessageApi();
    }

    public EduServerApi getLiveApi() {
        return DataManager.getInstance().getLiveApi();
    }

    /** The courses' (and home modules') server API of the data module. */
    public com.velrono.data.server.IServerApi getCourseApi() {
        return DataManager.getInstance().getServerApi();
    }
}
