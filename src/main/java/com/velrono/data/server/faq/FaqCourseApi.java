/*
 * Declares two Retrofit GET calls on the same /faq/question/courseList path, each giving an RxJava
 * Observable of SCBaseResponseRes that wraps a FAQQuestion list. Both send passport, goodsId and
 * productId; they differ only in the filter added. The request goes out only when the Observable
 * is subscribed.
 */
package com.velrono.data.server.faq;

import com.velrono.data.server.faq.entity.FAQQuestion;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The questions users asked about a course's lessons, newest first. */
public interface FaqCourseApi {

    /**
     * Filters by one lesson: lessonId and secondCategoryId are added as query parameters next to
     * passport, goodsId and productId.
     */
    @GET("/faq/question/courseList")
    Observable<SCBaseResponseRes<List<FAQQuestion>>> getCourseQuestions(@Query("passport") String passport,
                                                                      @Query("goodsId") int goodsId,
                                                                      @Query("productId") long productId,
                                                                      @Query("lessonId") long lessonId,
                                                                      @Query("secondCategoryId") int secondCategoryId);

    /** The questions asked about the course goodsId in the subject categoryId (0: all its subjects), newest first. */
    @GET("/faq/question/courseList")
    Observable<SCBaseResponseRes<List<FAQQuestion>>> getCategoryQuestions(@Query("passport") String passport,
                                                                        @Query("goodsId") int goodsId,
                                                                        @Query("productId") long productId,
                                                                        @Query("categoryId") int categoryId);
}
