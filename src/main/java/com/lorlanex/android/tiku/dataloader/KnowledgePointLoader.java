/*
 * Fetches knowledge points for a question-id string on RxJava's io scheduler and reports them to
 * the caller's DataCallback. Both load methods wrap the caller's callback in a
 * ResultProxyCallback, and wrap that in a PaperAnswerCallback that targets List<KnowledgePoint>.
 * loadKnowledgePoints sends the request asynchronously, then blocks an io thread polling the
 * proxy's volatile received flag, and turns a failure into an exception so retry(3) sends again.
 * loadKnowledgeByQuestionIds executes the request synchronously against its own URL and feeds the
 * raw okhttp Response into the PaperAnswerCallback by hand. In both methods the observer only logs
 * or forwards, and the caller hears back through the proxy.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.velrono.data.ServerConfig;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.callback.PaperAnswerCallback;
import com.lorlanex.android.tiku.net.request.QuestionIdsRequest;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import okhttp3.Response;

import loader.BaseDataLoader;
import callback.DataCallback;
import callback.DataError;

public class KnowledgePointLoader extends BaseDataLoader {
    private static KnowledgePointLoader instance;

    private KnowledgePointLoader() {
    }

    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static KnowledgePointLoader getInstance() {
        if (instance == null) {
            instance = new KnowledgePointLoader();
        }
        return instance;
    }

    public void loadKnowledgePoints(final String questionIds, final Context ctx, final BaseRequest2 baseRequest, final DataCallback callback) {
        // One proxy serves every retry of this call. It records the latest outcome for the polling
        // loop and still forwards each onDataBack or onDataFail to the caller, so a failed attempt
        // followed by retries can reach the caller's onDataFail more than once.
        ResultProxyCallback resultProxyCallback = new ResultProxyCallback(callback);
        final PaperAnswerCallback answerCallback = new PaperAnswerCallback(ctx, resultProxyCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<KnowledgePoint>>() {
                }.getType();
            }

            @Override
            protected boolean isResponseValid(String response) {
                return false;
            }
        };

        // Each subscription runs this body again and so sends a fresh request. That includes each
        // of the up to three resubscriptions that retry(3) makes after onError.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                Callable callable = new Callable<Object>() {
                    @Override
                    public Object call() throws Exception {
                        QuestionIdsRequest request = new QuestionIdsRequest(questionIds);
                        request.withEnvironment(baseRequest.getEnvironmentTag());
                        // Reset before sending, because the proxy is shared across retries and a
                        // flag left true by an earlier attempt would end the wait below at once.
                        resultProxyCallback.received = false;
                        ApiClient.send(request, answerCallback);

                        // wait until the proxy callback reports data
                        while (!resultProxyCallback.received) {
                            // Checks every 200 ms with no upper bound, so this io thread stays
                            // blocked until the proxy's onDataBack or onDataFail runs. Because
                            // received is volatile, the write from the callback's thread is seen
                            // here.
                            LogUtils.d(this, "callable, sleep a while");
                            Thread currentThread = Thread.currentThread();
                            currentThread.sleep(200);

                        }
                        ResultProxyCallback delegate = resultProxyCallback;
                        // The proxy writes success and data before the volatile received flag, so
                        // once the loop exits they hold this attempt's values. A failure becomes
                        // an exception, so the FutureTask reports it and retry resends.
                        if (!delegate.success) {
                            throw new IllegalArgumentException("test throw");
                        }
                        return delegate.data;
                    }
                };

                FutureTask<Object> future = new FutureTask<>(callable);
                // run() executes the callable right here on the current io thread, so get() below
                // never waits. Its only effect is to wrap an exception from call() in an
                // ExecutionException.
                future.run();
                try {
                    emitter.onNext(future.get());
                } catch (InterruptedException|ExecutionException e) {
                    e.printStackTrace();
                    // An ExecutionException, including the one wrapping the failure thrown above,
                    // goes to onError and makes retry(3) resubscribe. Only after the third retry
                    // fails does the error reach the observer's onError.
                    emitter.onError(e);
                }

                emitter.onComplete();
            }
        }).retry(3L).subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<Object>() {
                    // No observeOn is applied, so these observer methods run on the io thread.
                    // They only log; the caller's callback is reached solely through the proxy.
                    @Override
                    public void onComplete() {
                        LogUtils.d(this, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.w(this, "onError");
                    }

                    @Override
                    public void onNext(Object result) {
                        System.out.println("onNext");
                        LogUtils.i(this, "onNext result=" + result);
                    }
                });

    }

    /**
     * Volatile so that a write is seen by other threads. The polling loops in this class wait on
     * their own ResultProxyCallback.received flag.
     */
    protected volatile boolean callbackReceived;

    /**
     * 记录结果并转发给原回调
     */
    class ResultProxyCallback implements DataCallback {

        /**
         * Written before received in both callbacks. Because received is volatile, a thread that
         * reads received as true also sees these values.
         */
        public boolean success;
        public Object data;
        public DataCallback delegate;
        public volatile boolean received;

        public ResultProxyCallback(DataCallback delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onDataBack(Object data) {
            LogUtils.d(this, "proxy dataBack");
            this.data = data;
            this.success = true;
            this.delegate.onDataBack(data);

            // Set last, after the caller's callback has returned, so the polling loop resumes only
            // once the delegate has handled the data.
            received = true;
        }

        @Override
        public void onDataFail(DataError error) {
            LogUtils.d(this, "proxy dataFail");
            this.delegate.onDataFail(error);
            // Set after the caller has been notified. Clearing data leaves the loop with a failed
            // outcome and no value.
            this.success = false;
            this.data = null;
            received = true;
        }
    }

    /**
     * Calls ApiClient.execute on the io thread against the get_knowledge_by_qids path under
     * ServerConfig.TIKU_URL. It then drives the PaperAnswerCallback itself from the observer.
     */
    public  void loadKnowledgeByQuestionIds(final String questionIds, final Context ctx, final BaseRequest2 baseRequest, final DataCallback callback) {
        ResultProxyCallback resultProxyCallback = new ResultProxyCallback(callback);
        final PaperAnswerCallback answerCallback = new PaperAnswerCallback(ctx, resultProxyCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<KnowledgePoint>>() {
                }.getType();
            }

            @Override
            protected boolean isResponseValid(String response) {
                return false;
            }
        };

        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                try {
                    // The result of execute is emitted unchanged and cast to an okhttp Response in
                    // onNext. An IOException goes to onError, and retry(3) repeats the request,
                    // for four attempts in all.
                    emitter.onNext(ApiClient.execute(new QuestionIdsRequest(questionIds) {
                        @Override
                        public String getUrl() {
                            return ServerConfig.TIKU_URL + "qbox_api/v1/record/get_knowledge_by_qids";
                        }
                    }.withEnvironment(baseRequest.getEnvironmentTag())));
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }

                emitter.onComplete();
            }
        }).retry(3L).subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {
                        LogUtils.d(this, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.w(this, "onError");
                        // Reached only after the retries are used up. A non-IOException error is
                        // wrapped so it fits the IOException parameter, and null is passed as the
                        // call argument.
                        answerCallback.onFailure(null, t instanceof IOException ? (IOException) t : new IOException(t));
                    }

                    @Override
                    public void onNext(Object result) {
                        System.out.println("onNext");
                        LogUtils.i(this, "onNext result=" + result);
                        try {
                            // Feeds the raw Response into the PaperAnswerCallback with a null call
                            // argument. An IOException thrown while it handles the response is
                            // passed to its onFailure.
                            answerCallback.onResponse(null, (Response) result);
                        } catch (IOException e) {
                            answerCallback.onFailure(null, e);
                        }
                    }
                });


    }
}
