package com.velrono.data.server.paper;

import com.velrono.data.server.response.PaperContentRes;

import io.reactivex.Observable;
import retrofit2.http.GET;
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
}
