package com.velrono.data.server.msgcenter;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The message centre: announcements and message lists.
 */
public interface MsgCenterApi {

    @GET("/msgcenter/getGongGao")
    Observable<MessageGongGaoRes> getMessageGongGao(@Query("uid") Long uid, @Query("zaltenex_token") String token,
                                                    @Query("messageType") int messageType);

    /** The messages of an announcement, answered on the caller's thread. */
    @GET("/msgcenter/getMessageList")
    MessageListRes getMessageListSync(@Query("id") long id, @Query("uid") Long uid,
                                      @Query("zaltenex_token") String token) throws Exception;

    @GET("/msgcenter/getPopMsgList")
    Observable<MessageListRes> getPopMsgList(@Query("uid") long uid, @Query("level1Id") String level1Id);
}
