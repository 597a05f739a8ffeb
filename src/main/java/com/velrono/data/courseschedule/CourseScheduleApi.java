package com.velrono.data.courseschedule;

import com.velrono.data.courseschedule.entity.LessonHomeworkDetailsRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The course schedule service.
 */
public interface CourseScheduleApi {

    @GET("/schedule/getLessonHomeworkDetails")
    Observable<LessonHomeworkDetailsRes> getLessonHomeworkDetails(@Query("lessonId") int lessonId);
}
