/*
 * Builds and caches Retrofit service proxies for several backends, sharing one set of static
 * request values: app id, version, user agent, and org and school ids. initServerApi fills these
 * values in. getInstance returns one lazily created factory. Each getter creates its proxy through
 * newRetrofitCreate on the first call and returns that same proxy afterwards. newRetrofitCreate
 * derives a client from the HqDns OkHttp client, puts an interceptor in front that stamps the
 * shared values onto every request, and wires in RxJava2 and Gson. Most of those values are read
 * when each request is sent. The app id, though, is captured when the proxy is built, so
 * initServerApi should run before the first getter call.
 */
package com.lorlanex.android.tiku.data;

import android.text.TextUtils;
import android.util.Log;

import com.velrono.data.TraceParentUtils;
import com.zaltenex.android.hqdns.HqDns;
import com.lorlanex.android.tiku.data.home.reponse.IHomeApi;
import com.lorlanex.android.tiku.net.NetClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import helpcenter.HelpCenterApi;

public class ApiFactory {

    ///////////////////////////////////////////////////////////////////////////
    // static
    ///////////////////////////////////////////////////////////////////////////
    private static String sAppId;
    private static String sAppVersion;
    /**
     * An empty user agent makes the interceptor skip the User-Agent header, so no header is sent
     * until setUserAgent or initServerApi supplies one.
     */
    private static String sUserAgent = "";
    public static boolean sDebug = false;
    /**
     * These org and school id defaults go into every request's query until initServerApi
     * overwrites them.
     */
    private static int sOrgId = 2;
    private static int sPSCHId = 14;
    private static int sSCHId = 2;

    public static void setUserAgent(String userAgent) {
        sUserAgent = userAgent;
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    static String getAppId() {
        return sAppId;
    }

    static String getAppVersion() {
        return sAppVersion;
    }

    static String getUserAgent() {
        return sUserAgent;
    }

    static int getOrgId() {
        return sOrgId;
    }

    static int getPSCHId() {
        return sPSCHId;
    }

    static int getSCHId() {
        return sSCHId;
    }

    private static ApiFactory sDataApiFactory = null;

    /**
     * The instance is created lazily, with a second null check inside the class lock so that two
     * racing first callers still end up with one instance.
     */
    public static ApiFactory getInstance() {
        if (sDataApiFactory == null) {
            synchronized (ApiFactory.class) {
                if (sDataApiFactory == null) {
                    sDataApiFactory = new ApiFactory();
                }
            }
        }
        return sDataApiFactory;
    }

    ///////////////////////////////////////////////////////////////////////
    // api
    private IServerApi mServerApi;
    private ITikuApi mTikuApi;
    private JApi mJApi;
    private com.lorlanex.android.tiku.mycourse.StudyCenterApi mIStudyCenterApi;
    private IRetrofitKjApi mIRetrofitKjApi;
    private IHomeApi mIHomeApi;
    private HelpCenterApi mHelpCenterApi;

    public HelpCenterApi getHelpCenterApi() {
        if (mHelpCenterApi == null) {
            // Passes a fixed app id literal instead of sAppId, so help-center requests carry that
            // literal as _appid. Their traceparent header is still built from sAppId.
            mHelpCenterApi = newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), HelpCenterApi.class, "YOUR_APP_ID");
        }
        return mHelpCenterApi;
    }

    public IHomeApi getHomeApi() {
        if (mIHomeApi == null) {
            mIHomeApi = newRetrofitCreate(NetClient.getInstance().getTikuBaseUrl(), IHomeApi.class);
        }
        return mIHomeApi;
    }

    public JApi getJApi() {
        if (mJApi == null) {
            mJApi = newRetrofitCreate(NetClient.getInstance().getJApiBaseUrl(), JApi.class);
        }
        return mJApi;
    }

    public IRetrofitKjApi getRetrofitKjApi() {
        if (mIRetrofitKjApi == null) {
            mIRetrofitKjApi = newRetrofitCreate(NetClient.getInstance().getKjBaseUrl(), IRetrofitKjApi.class);
        }
        return mIRetrofitKjApi;
    }

    /**
     * The field is not created lazily. It stays null until initServerApi has run once.
     */
    public IServerApi getServerApi() {
        return mServerApi;
    }

    public com.lorlanex.android.tiku.mycourse.StudyCenterApi getStudyCenterApi() {
        if (mIStudyCenterApi == null) {
            // Takes its base URL from StudyCenterApi's static field, not from NetClient.
            mIStudyCenterApi = newRetrofitCreate(com.lorlanex.android.tiku.mycourse.StudyCenterApi.baseUrl,
                    com.lorlanex.android.tiku.mycourse.StudyCenterApi.class);
        }
        return mIStudyCenterApi;
    }

    public ITikuApi getTikuApi() {
        if (mTikuApi == null) {
            Log.i("ApiFactory", "getTikuApi: " + sAppId);
            // The proxy captures sAppId as it is at this moment, which is why the log line shows
            // the value that will be sent.
            mTikuApi = newRetrofitCreate(NetClient.getInstance().getTikuBaseUrl(), ITikuApi.class);
        }
        return mTikuApi;
    }

    public void initServerApi(String baseUrl, String kjBaseUrl,
                              String appId,
                              String appVersion,
                              String useAgent,
                              int orgId, int psch, int sch) {
        // Proxies that already exist pick up the new version, user agent and org and school ids on
        // their next request, because the interceptor reads these fields on every call. Their
        // _appid stays as it was captured.
        sAppId = appId;
        sAppVersion = appVersion;
        sUserAgent = useAgent;
        sOrgId = orgId;
        sPSCHId = psch;
        sSCHId = sch;
        // The server API is built only on the first call. Later calls update the static values but
        // keep the first pair of base URLs.
        if (mServerApi == null) {
            mServerApi = new ServerApiOkClientImpl(baseUrl, kjBaseUrl);
        }
    }

    public static <T> T newRetrofitCreate(String baseUrl, Class<T> clazz) {
        // Reads sAppId now and passes it by value into the interceptor, so later changes to sAppId
        // do not reach this proxy's _appid.
        return newRetrofitCreate(baseUrl, clazz, sAppId);
    }

    public static <T> T newRetrofitCreate(String baseUrl, Class<T> clazz, String appId) {
        // Derives the client with newBuilder from the shared HqDns client. It keeps that client's
        // configuration and existing interceptors but gets its own 30-second connect and read
        // timeouts.
        OkHttpClient httpClient = HqDns.getOkHttpClient();
        OkHttpClient.Builder builder = httpClient.newBuilder();
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);

        Interceptor addQueryParameterInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                HttpUrl originalHttpUrl = originalRequest.url();

                // The parameters are appended, not replaced. With the defaults, a request to
                // /a?x=1 goes out as /a?x=1&_os=1&_appid=…&org_id=2&pschId=14&schId=2&_v=…. An
                // endpoint that already declares org_id therefore sends it twice.
                HttpUrl url = originalHttpUrl.newBuilder()
                        .addQueryParameter("_os", "1")
                        .addQueryParameter("_appid", appId)
                        .addQueryParameter("org_id", String.valueOf(getOrgId()))
                        .addQueryParameter("pschId", String.valueOf(getPSCHId()))
                        .addQueryParameter("schId", String.valueOf(getSCHId()))
                        .addQueryParameter("_v", getAppVersion())
                        .build();

                Request.Builder requestBuilder = originalRequest.newBuilder();
                if (!TextUtils.isEmpty(getUserAgent())) {
                    requestBuilder.header("User-Agent", getUserAgent());
                }
                /*
                 * 设置trace_id
                 */
                String traceId = TraceParentUtils.createTraceParent(getAppId());
                // The trace header comes from the current static app id, not from the appId
                // argument. It is added only when a non-empty value comes back.
                if (!TextUtils.isEmpty(traceId)) {
                    requestBuilder.header("traceparent", traceId);
                }
                Request request = requestBuilder.url(url).build();

                return chain.proceed(request);
            }
        };
        // Inserting at index 0 runs this interceptor before the ones inherited from the HqDns
        // client, so they see the rewritten URL and headers.
        builder.interceptors().add(0, addQueryParameterInterceptor);
        // 添加拦截器
        OkHttpClient client = builder.build();

        // Retrofit rejects a base URL whose path does not end in "/". Endpoint paths that start
        // with "/" resolve against the host root, while paths without the slash resolve under the
        // base URL's path.
        Retrofit retrofit = new Retrofit.Builder().client(client)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
}
