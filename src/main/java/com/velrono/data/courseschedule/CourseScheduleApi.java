package com.velrono.data.courseschedule;

import com.velrono.data.courseschedule.entity.LessonHomeworkDetailsRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The course schedule service.
 */
public interface CourseScheduleApi {

    @GET("/schedule/getLessonHomeworkDetails")
    Observable<LessonHomeworkDetailsRes> getLessonHomeworkDetails(@Query("lessonId") int lessonId);

    /** The official account an exam's users are invited to follow, for a page (module) of the app. */
    @GET("/uc/study/getOfficialAccount")
    Observable<WechatSaleRes> getOfficialAccount(@Query("module") String module,
                                                 @Query("secondCategory") int secondCategory,
                                                 @Query("platform") int platform,
                                                 @Query("source") String source);
}
