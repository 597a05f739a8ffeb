package com.velrono.data;

import android.content.Context;
import android.text.TextUtils;

import com.velrono.data.server.BaseServerApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.goods.GoodsApi;
import com.velrono.data.server.goods.UserGoodsApi;
import com.velrono.data.server.homework.HomeworkApi;
import com.velrono.data.server.homework.QuestionApi;
import com.velrono.data.server.msgcenter.MsgCenterApi;
import com.velrono.data.server.wechatsale.WechatSaleApi;
import com.velrono.data.server.impl.EduServerApi;
import com.velrono.data.server.impl.StudyDetailService;
import com.velrono.data.server.impl.ServerApiImpl;
import com.velrono.data.server.impl.ServerApiService;
import com.velrono.data.server.studycenter.StudyCenterApi;
import com.zaltenex.android.hqdns.HqDns;
import com.zaltenex.android.hqdns.HqHttpClient;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import api.CSProService;
import com.velrono.data.db.AppDatabase;
import com.velrono.data.db.entity.DBQuestionRecordDao;
import com.velrono.data.server.paper.PaperService;
import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry of the study-centre data module: the Retrofit services of its hosts, built on first use.
 * Every request carries the common parameters of {@link BaseServerApi#getCommonParams()}.
 */
public class DataManager {

    private static volatile DataManager sInstance;
    private static boolean sDebug;
    private static String sUserAgent = "";
    private static String sVersion;
    private static String sAppId;
    private static String sBaseUrl = ServerConfig.sBaseUrl;

    private Context mContext;
    private OkHttpClient mClient;
    private IServerApi mServerApi;
    private StudyCenterApi mStudyCenterApi;
    private com.velrono.data.server.course.CourseService mCourseService;
    private CSProService mCSProService;
    private PaperService mPaperService;
    private EduServerApi mEduServerApi;
    private com.velrono.data.server.liveinfo.LiveInfoApi mLiveInfoApi;
    private MsgCenterApi mMsgCenterApi;
    private GoodsApi mGoodsApi;
    private WechatSaleApi mWechatSaleApi;
    private UserGoodsApi mUserGoodsApi;
    private HomeworkApi mHomeworkApi;
    private QuestionApi mQuestionApi;
    private final com.velrono.data.db.DBHelper mDBHelper = new com.velrono.data.db.DBHelper();

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void init(String userAgent, String version, String appId, String baseUrl) {
        sUserAgent = userAgent;
        sVersion = version;
        sAppId = appId;
        if (!TextUtils.isEmpty(baseUrl)) {
            sBaseUrl = baseUrl;
        }
    }

    public static DataManager getInstance() {
        if (sInstance == null) {
            synchronized (DataManager.class) {
                if (sInstance == null) {
                    sInstance = new DataManager();
                }
            }
        }
        return sInstance;
    }

    public void setContext(Context context) {
        mContext = context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    private synchronized OkHttpClient client() {
        if (mClient == null) {
            final BaseServerApi params = new BaseServerApi(HqDns.getInstance().getConfig(),
                    sAppId == null ? "" : sAppId, sVersion == null ? "" : sVersion) {
            };
            mClient = HqHttpClient.getClient().newBuilder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        HttpUrl.Builder url = request.url().newBuilder();
                        for (Map.Entry<String, String> entry : params.getCommonParams().entrySet()) {
                            if (request.url().queryParameter(entry.getKey()) == null) {
                                url.addQueryParameter(entry.getKey(), entry.getValue());
                            }
                        }
                        Request.Builder builder = request.newBuilder().url(url.build());
                        if (!TextUtils.isEmpty(sUserAgent)) {
                            builder.header("User-Agent", sUserAgent);
                        }
                        String traceParent = TraceParentUtils.createTraceParent(sAppId);
                        if (!TextUtils.isEmpty(traceParent)) {
                            builder.header("traceparent", traceParent);
                        }
                        return chain.proceed(builder.build());
                    })
                    .build();
        }
        return mClient;
    }

    /** A client of the service on the data module's host. */
    public <T> T create(Class<T> service) {
        return create(sBaseUrl, service);
    }

    private <T> T create(String baseUrl, Class<T> service) {
        return new Retrofit.Builder()
                .client(client())
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addCallAdapterFactory(new SyncCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public synchronized IServerApi getServerApi() {
        if (mServerApi == null) {
            mServerApi = new ServerApiImpl(create(sBaseUrl, ServerApiService.class));
        }
        return mServerApi;
    }

    /** No service of the module holds a course's study details: the call fails as a failed request does. */
    public StudyDetailService getService() {
        return (courseId, token, userId, type, goodsId) -> Observable.error(new UnsupportedOperationException("getStudyDetail"));
    }

    public synchronized StudyCenterApi getStudyCenterApi() {
        if (mStudyCenterApi == null) {
            mStudyCenterApi = create(StudyCenterApi.apiHost, StudyCenterApi.class);
        }
        return mStudyCenterApi;
    }

    /** The study-centre course endpoints (the downloadable resources of a course). */
    public synchronized com.velrono.data.server.course.CourseService getCourseService() {
        if (mCourseService == null) {
            mCourseService = create(StudyCenterApi.apiHost, com.velrono.data.server.course.CourseService.class);
        }
        return mCourseService;
    }

    /** The signed-in users' course materials and their downloads. */
    public com.velrono.data.db.MaterialDao getMaterialDao() {
        return new com.velrono.data.db.MaterialDao();
    }

    /** The signed-in users' courses kept on this device. */
    public com.zaltenex.newclass.storage.CourseDao getCourseDao() {
        return com.zaltenex.newclass.storage.StorageFacade.getInstance().getCourseDao();
    }

    /** The signed-in users' e-books and their downloads. */
    public com.velrono.data.db.EBookDao getEBookDao() {
        return new com.velrono.data.db.EBookDao();
    }

    /** The study-centre question records kept on this device. */
    public DBQuestionRecordDao getQuestionRecordDao() {
        return AppDatabase.getInstance().getQuestionRecordDao();
    }

    public synchronized PaperService getPaperService() {
        if (mPaperService == null) {
            mPaperService = create(CSProService.baseUrl, PaperService.class);
        }
        return mPaperService;
    }

    /** The paper calls (questions of a paper, answer records, submission). */
    public PaperService getPaperRepo() {
        return getPaperService();
    }

    public PaperService getPaperApi() {
        return getPaperService();
    }

    /** Builds a service of the study-centre module against its base URL, with this client. */
    public <T> T createService(String baseUrl, Class<T> service) {
        return create(baseUrl, service);
    }

    public synchronized CSProService getCSProService() {
        if (mCSProService == null) {
            mCSProService = create(CSProService.baseUrl, CSProService.class);
        }
        return mCSProService;
    }

    public synchronized EduServerApi getEduServerApi() {
        if (mEduServerApi == null) {
            mEduServerApi = create(EduServerApi.baseUrl, EduServerApi.class);
        }
        return mEduServerApi;
    }

    public synchronized com.velrono.data.server.liveinfo.LiveInfoApi getLiveInfoApi() {
        if (mLiveInfoApi == null) {
            mLiveInfoApi = create(EduServerApi.baseUrl, com.velrono.data.server.liveinfo.LiveInfoApi.class);
        }
        return mLiveInfoApi;
    }

    /** The java API host's service (the education host). */
    public EduServerApi getJApi() {
        return getEduServerApi();
    }

    /** The practice pages' data: the data module's own server API. */
    public IServerApi getPracticeDataSource() {
        return getServerApi();
    }

    /** The mall's goods (goods groups, trial and chosen goods) are served by the education host. */
    public EduServerApi getMallServerApi() {
        return getEduServerApi();
    }

    public synchronized UserGoodsApi getUserGoodsApi() {
        if (mUserGoodsApi == null) {
            mUserGoodsApi = create(sBaseUrl, UserGoodsApi.class);
        }
        return mUserGoodsApi;
    }

    public synchronized HomeworkApi getHomeworkApi() {
        if (mHomeworkApi == null) {
            mHomeworkApi = create(sBaseUrl, HomeworkApi.class);
        }
        return mHomeworkApi;
    }

    public synchronized QuestionApi getQuestionApi() {
        if (mQuestionApi == null) {
            mQuestionApi = create(sBaseUrl, QuestionApi.class);
        }
        return mQuestionApi;
    }

    /** The answers kept on the device. */
    private com.velrono.data.db.QuestionStorage mQuestionStorage;

    private com.velrono.data.db.CSProCategoryStorage mCSProCategoryStorage;

    /** The CSPro categories of the courses whose category lists were loaded. */
    public synchronized com.velrono.data.db.CSProCategoryStorage getCSProCategoryStorage() {
        if (mCSProCategoryStorage == null) {
            mCSProCategoryStorage = new com.velrono.data.db.CSProCategoryStorage();
        }
        return mCSProCategoryStorage;
    }

    public synchronized com.velrono.data.db.QuestionStorage getQuestionStorage() {
        if (mQuestionStorage == null) {
            mQuestionStorage = new com.velrono.data.db.QuestionStorage();
        }
        return mQuestionStorage;
    }

    /** The answers kept on the device, as the homework screens name them. */
    public com.velrono.data.db.QuestionStorage getHomeworkDao() {
        return getQuestionStorage();
    }

    /** The homework answers kept on the device (the same store as getQuestionStorage). */
    public com.velrono.data.db.QuestionStorage getHomeworkAnswerDao() {
        return getQuestionStorage();
    }

    /** The questions and answers kept on the device (the same store as getQuestionStorage). */
    public com.velrono.data.db.QuestionStorage getQuestionDao() {
        return getQuestionStorage();
    }

    /** The local question store, as the CSPro homework screens name it. */
    public com.velrono.data.db.QuestionStorage getCSProHomeworkDao() {
        return getQuestionStorage();
    }

    /** The local question store, as the paper screens name it. */
    public com.velrono.data.db.QuestionStorage getIDBInstance() {
        return getQuestionStorage();
    }

    /** Creates the server API and the question store now, for callers about to use both off the main thread. */
    public void ensureInitialized() {
        getServerApi();
        getQuestionStorage();
    }

    /** The server API that answers which questions the user collected. */
    public IServerApi getQuestionCollectService() {
        return getServerApi();
    }

    /** The answering records kept on the device. */
    public com.velrono.data.db.QuestionStorage getDBManager() {
        return getQuestionStorage();
    }

    public com.velrono.data.db.DBHelper getDBHelper() {
        return mDBHelper;
    }

    /** The sale-code (CRM) calls are the WeChat sale service's. */
    public WechatSaleApi getCrmApi() {
        return getWechatSaleApi();
    }

    /** The study centre's CSPro service. */
    public CSProService getCSProApi() {
        return getCSProService();
    }

    /** The live lists and details come from the education host. */
    public EduServerApi getLiveApi() {
        return getEduServerApi();
    }

    private com.velrono.data.server.user.UserApi mUserApi;
    private com.velrono.data.server.share.ShareApi mShareApi;

    public synchronized com.velrono.data.server.user.UserApi getUserApi() {
        if (mUserApi == null) {
            mUserApi = create(sBaseUrl, com.velrono.data.server.user.UserApi.class);
        }
        return mUserApi;
    }

    public synchronized com.velrono.data.server.share.ShareApi getShareApi() {
        if (mShareApi == null) {
            mShareApi = create(sBaseUrl, com.velrono.data.server.share.ShareApi.class);
        }
        return mShareApi;
    }

    public synchronized MsgCenterApi getMessageApi() {
        if (mMsgCenterApi == null) {
            mMsgCenterApi = create(sBaseUrl, MsgCenterApi.class);
        }
        return mMsgCenterApi;
    }

    public MsgCenterApi getMsgApi() {
        return getMessageApi();
    }

    public synchronized GoodsApi getGoodsApi() {
        if (mGoodsApi == null) {
            mGoodsApi = create(sBaseUrl, GoodsApi.class);
        }
        return mGoodsApi;
    }

    public synchronized WechatSaleApi getWechatSaleApi() {
        if (mWechatSaleApi == null) {
            mWechatSaleApi = create(sBaseUrl, WechatSaleApi.class);
        }
        return mWechatSaleApi;
    }

    /** The other (japi) service: the education host's API. */
    public EduServerApi getOtherjApi() {
        return getEduServerApi();
    }

    public static boolean isDebug() {
        return sDebug;
    }
}
