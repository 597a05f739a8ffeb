/*
 * Declares a Retrofit GET whose address is given on each call through @Url; @Streaming returns the
 * body unbuffered so it can be streamed to disk.
 */
package com.lorlanex.android.tiku.print.pdf.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {


    @GET
    @Streaming
    @NotNull
    Observable<ResponseBody> fetchFile(@Url @NotNull String url);

}
