/*
 * Counts the requests passing through an OkHttp interceptor chain and the ones that fail, and logs
 * each one's method, path, status or error, and elapsed milliseconds. The counters are static, so
 * every instance adds to the same totals, which the two getters read.
 */
package netstat;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network statistics: counts requests and failures and logs how long each request took.
 */
public class NetStatInterceptor implements Interceptor {

    private static final String TAG = "NetStat";

    private static final AtomicLong sRequests = new AtomicLong();
    private static final AtomicLong sFailures = new AtomicLong();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // Counted before proceeding, so a request that throws still counts once as a request and
        // once as a failure.
        sRequests.incrementAndGet();
        try {
            Response response = chain.proceed(request);
            // isSuccessful is false outside 200-299, so a 404 reply counts as a failure even
            // though it is returned normally.
            if (!response.isSuccessful()) {
                sFailures.incrementAndGet();
            }
            Log.d(TAG, request.method() + " " + request.url().encodedPath() + " " + response.code() + " "
                    + (System.nanoTime() - start) / 1_000_000 + "ms");
            return response;
        } catch (IOException e) {
            sFailures.incrementAndGet();
            Log.d(TAG, request.method() + " " + request.url().encodedPath() + " failed after "
                    + (System.nanoTime() - start) / 1_000_000 + "ms: " + e);
            throw e;
        }
    }

    public static long getRequestCount() {
        return sRequests.get();
    }

    public static long getFailureCount() {
        return sFailures.get();
    }
}
