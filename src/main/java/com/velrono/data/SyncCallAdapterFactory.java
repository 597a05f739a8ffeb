/*
 * Turns Retrofit service methods with a plain return type into blocking calls. get declines Call
 * and RxJava 2 types so that other factories handle them. For any other type it returns an adapter
 * whose adapt runs the call at once on the calling thread. A successful response yields its body,
 * a non-2xx response throws HttpException, and an I/O failure is rethrown as an unchecked
 * RuntimeException.
 */
package com.velrono.data;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets a service method return its answer directly: the call runs on the caller's thread and
 * the body comes back, an unsuccessful HTTP status throwing HttpException.
 */
public final class SyncCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        // Returning null for these types makes Retrofit ask the next registered factory, such as
        // an RxJava adapter.
        if (raw == Call.class || raw == Observable.class || raw == Single.class || raw == Maybe.class
                || raw == Flowable.class || raw == Completable.class) {
            return null;
        }
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return returnType;
            }

            @Override
            public Object adapt(Call<Object> call) {
                try {
                    Response<Object> response = call.execute();
                    if (!response.isSuccessful()) {
                        throw new HttpException(response);
                    }
                    return response.body();
                } catch (IOException e) {
                    // adapt cannot declare IOException, so network failures reach the caller
                    // wrapped in a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        };
    }
}
