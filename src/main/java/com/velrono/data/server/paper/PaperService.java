package com.velrono.data.server.paper;

import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperRelationResultEntityRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The paper calls of the study centre.
 */
public interface PaperService {

    /**
     * The questions of one paper.
     */
    @GET("/al/paper/getContent")
    Observable<PaperContentRes> getPaperContent(@Query("paperId") int paperId, @Query("passport") String passport);

    /** The questions of a paper as homework, only those of [ids] when given. */
    @GET("/al/paper/homeworkAllList")
    Observable<HomeworkListRes> getHomeworkAllList(@Query("paperId") int paperId, @Query("passport") String passport,
                                                   @Query("uid") long uid, @Query("questionIds") List<Long> ids);

    /** The user's latest answer record of the paper, keyed by the paper id. */
    @GET("/al/paper/answerInfo")
    Observable<PaperRelationResultEntityRes> getPaperAnswerInfo(@Query("paperId") int paperId, @Query("passport") String passport,
                                                                @Query("objType") int objType, @Query("source") int source,
                                                                @Query("objId") int objId, @Query("productId") int productId);

    /** Submits the user's answers of a paper (passport authorized); data is the new answer record. */
    @FormUrlEncoded
    @POST("/paper/submitPaper")
    Observable<SCBaseResponseRes<Object>> submitPaperAnswer(@Field("passport") String passport, @Field("ePaperId") int ePaperId,
                                                            @Field("paperId") int paperId, @Field("paperType") int paperType,
                                                            @Field("isSubmit") int isSubmit, @Field("productId") int productId,
                                                            @Field("goodsId") int goodsId, @Field("startTime") long startTime,
                                                            @Field("endTime") long endTime, @Field("jsonAnswerList") String jsonAnswerList,
                                                            @Field("source") int source, @Field("categoryId") int categoryId,
                                                            @Field("objId") int objId, @Field("usetime") int usetime);
}
