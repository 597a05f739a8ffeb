package com.velrono.data.server.faq;

import com.velrono.data.server.faq.entity.FAQQuestion;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The questions users asked about a course's lessons, newest first. */
public interface FaqCourseApi {

    @GET("/faq/question/courseList")
    Observable<SCBaseResponseRes<List<FAQQuestion>>> getCourseQuestions(@Query("passport") String passport,
                                                                      @Query("goodsId") int goodsId,
                                                                      @Query("productId") long productId,
                                                                      @Query("lessonId") long lessonId,
                                                                      @Query("secondCategoryId") int secondCategoryId);
}
