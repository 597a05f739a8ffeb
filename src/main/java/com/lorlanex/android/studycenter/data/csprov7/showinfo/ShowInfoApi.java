package com.lorlanex.android.studycenter.data.csprov7.showinfo;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** Asks whether the AI assistant's entry shows for the goods (and the category, when one is given). */
public interface ShowInfoApi {

    @GET("/al/assistant/v2/showInfo/get")
    Observable<ShowInfoRes> getShowInfo(@Query("passport") String passport, @Query("goodsId") int goodsId,
                                        @Query("categoryId") Integer categoryId);
}
