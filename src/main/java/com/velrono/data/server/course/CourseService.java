package com.velrono.data.server.course;

import com.velrono.data.server.sc.reponse.SCCourseDownloadListRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The study-centre course endpoints.
 */
public interface CourseService {

    /**
     * The downloadable resources of a course's category: type 1 the lesson videos, type 2 the
     * teaching files.
     */
    @GET("/uc/study/getCourseDownloadList")
    Observable<SCCourseDownloadListRes> getCourseDownloadList(@Query("zaltenex_token") String token,
                                                              @Query("type") int type,
                                                              @Query("firstCategoryId") int firstCategoryId,
                                                              @Query("secondCategoryId") int secondCategoryId);
}
