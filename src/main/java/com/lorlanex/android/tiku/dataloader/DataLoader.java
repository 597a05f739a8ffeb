/*
 * Fetches the question-bank app's server data, mostly paired with a response type, and delivers it
 * through a DataCallback. Most instance methods build a request object, tag it with the
 * environment from the given BaseRequest2, and pass it to ApiClient.execute with an anonymous
 * PaperAnswerCallback. That callback either names a Gson target type in getType or returns true
 * from isRawResponse and parses the payload itself in onParseResponse. The static helpers instead
 * call requestRawWithBody synchronously once per chapter to collect knowledge points, and
 * preloadKnowledgeOfChapters writes them into KnowledgeStore and ChapterStore. A few methods
 * (loadErrorRecordTotals, saveQuestionCollect, the offline branch of loadPaperRecords) touch only
 * local stores. The blocking helpers must run off the main thread.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.model.AnswerReportDetail;
import com.lorlanex.android.tiku.model.AnswerTrendDetail;
import com.lorlanex.android.tiku.model.Banner;
import com.lorlanex.android.tiku.model.WelsaNexRecord;
import com.lorlanex.android.tiku.model.CommentCount;
import com.lorlanex.android.tiku.model.CourseActivity;
import com.lorlanex.android.tiku.model.CourseComent;
import com.lorlanex.android.tiku.model.CourseDetail;
import com.lorlanex.android.tiku.model.CourseList;
import com.lorlanex.android.tiku.model.GoodDetails;
import com.lorlanex.android.tiku.model.GoodsComment;
import com.lorlanex.android.tiku.model.HQCourse;
import com.lorlanex.android.tiku.model.HomeLive;
import com.lorlanex.android.tiku.model.IntentCourseCategory;
import com.lorlanex.android.tiku.model.KnowledgePoint;
import com.lorlanex.android.tiku.model.LessonAllListRes;
import com.lorlanex.android.tiku.model.OnLiveClassDetail;
import com.lorlanex.android.tiku.model.OnlineCoureList;
import com.lorlanex.android.tiku.model.PaperAnswerDetail;
import com.lorlanex.android.tiku.model.PaperInfo;
import com.lorlanex.android.tiku.model.PaperRecord;
import com.lorlanex.android.tiku.model.PaperUserAnswer;
import com.lorlanex.android.tiku.model.PaperUserAnswerBrief;
import com.lorlanex.android.tiku.model.Recommend;
import com.lorlanex.android.tiku.model.RecommendActivityInfo;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.model.TempCourse;
import com.lorlanex.android.tiku.model.TempErrorRecordTotal;
import com.lorlanex.android.tiku.model.TempLesson;
import com.lorlanex.android.tiku.model.TempPermissionOfCourseId;
import com.lorlanex.android.tiku.model.TempPraticeTotal;
import com.lorlanex.android.tiku.model.TenThousandExamModel;
import com.lorlanex.android.tiku.model.TotalQuestionIds;
import com.lorlanex.android.tiku.model.UdbToken;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.HomeworkAnswer;
import com.lorlanex.android.tiku.model.wrapper.PaperContent;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.callback.PaperAnswerCallback;
import com.lorlanex.android.tiku.net.callback.ResponseParser;
import com.lorlanex.android.tiku.net.request.ActivityRequest;
import com.lorlanex.android.tiku.net.request.AddRecordRequest;
import com.lorlanex.android.tiku.net.request.AllLessonListRequest;
import com.lorlanex.android.tiku.net.request.AnswerReportRequest;
import com.lorlanex.android.tiku.net.request.AppAnnounceRequest;
import com.lorlanex.android.tiku.net.request.BannerRequest;
import com.lorlanex.android.tiku.net.request.BoxBookRequest;
import com.lorlanex.android.tiku.net.request.BoxIdsRequest;
import com.lorlanex.android.tiku.net.request.BoxListRequest;
import com.lorlanex.android.tiku.net.request.GoodsEvaluationRequest;
import com.lorlanex.android.tiku.net.request.BoxPaperRequest;
import com.lorlanex.android.tiku.net.request.BuyOrderRequest;
import com.lorlanex.android.tiku.net.request.CategoryRequest;
import com.lorlanex.android.tiku.net.request.ChapterKnowledgeRequest;
import com.lorlanex.android.tiku.net.request.CommentCountRequest;
import com.lorlanex.android.tiku.net.request.CourseCidRequest;
import com.lorlanex.android.tiku.net.request.CourseCommentCountRequest;
import com.lorlanex.android.tiku.net.request.CourseCommentRequest;
import com.lorlanex.android.tiku.net.request.CourseDetailRequest;
import com.lorlanex.android.tiku.net.request.CourseIdsRequest;
import com.lorlanex.android.tiku.net.request.CourseListRequest;
import com.lorlanex.android.tiku.net.request.CoursePermissionRequest;
import com.lorlanex.android.tiku.net.request.CourseShowRequest;
import com.lorlanex.android.tiku.net.request.ErrorTotalRequest;
import com.lorlanex.android.tiku.net.request.ExamLimitRequest;
import com.lorlanex.android.tiku.net.request.GoodsDetailRequest;
import com.lorlanex.android.tiku.net.request.GoodsGroupOrdersRequest;
import com.lorlanex.android.tiku.net.request.GoodsStatusRequest;
import com.lorlanex.android.tiku.net.request.HQCourseRequest;
import com.lorlanex.android.tiku.net.request.HomeLiveRequest;
import com.lorlanex.android.tiku.net.request.HomeworkRecordRequest;
import com.lorlanex.android.tiku.net.request.IntentCourseCategoryRequest;
import com.lorlanex.android.tiku.net.request.KnowledgeIdsRequest;
import com.lorlanex.android.tiku.net.request.KnowledgePointRequest;
import com.lorlanex.android.tiku.net.request.LiveClassDetailRequest;
import com.lorlanex.android.tiku.net.request.MaterialeRequest;
import com.lorlanex.android.tiku.net.request.ObjectStatusRequest;
import com.lorlanex.android.tiku.net.request.OnlineCourseListRequest;
import com.lorlanex.android.tiku.net.request.PageDataRequest;
import com.lorlanex.android.tiku.net.request.PaperContentRequest;
import com.lorlanex.android.tiku.net.request.PaperIdListRequest;
import com.lorlanex.android.tiku.net.request.PaperIdsRequest;
import com.lorlanex.android.tiku.net.request.PaperInfoListRequest;
import com.lorlanex.android.tiku.net.request.PaperUserAnswerRequest;
import com.lorlanex.android.tiku.net.request.PlatformIdsRequest;
import com.lorlanex.android.tiku.net.request.QuestionCollectRequest;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.net.request.CollectQuestionRequest;
import com.lorlanex.android.tiku.net.request.WrongQuestionDeleteRequest;
import com.lorlanex.android.tiku.net.request.QuestionListRequest;
import com.lorlanex.android.tiku.net.request.RateRequest;
import com.lorlanex.android.tiku.net.request.RecommendListRequest;
import com.lorlanex.android.tiku.net.request.RecommendRequest;
import com.lorlanex.android.tiku.net.request.SaveIntentionRequest;
import com.lorlanex.android.tiku.net.request.SplashBannerRequest;
import com.lorlanex.android.tiku.net.request.StatusUpdateRequest;
import com.lorlanex.android.tiku.net.request.StringResultRequest;
import com.lorlanex.android.tiku.net.request.SubmitAnswerRequest;
import com.lorlanex.android.tiku.net.request.SubmitEvaluationRequest;
import com.lorlanex.android.tiku.net.request.TechModeRequest;
import com.lorlanex.android.tiku.net.request.TempLessonDetailRequest;
import com.lorlanex.android.tiku.net.request.TempLessonListRequest;
import com.lorlanex.android.tiku.net.request.TempLessonRequest;
import com.lorlanex.android.tiku.net.request.MockScoreRequest;
import com.lorlanex.android.tiku.net.request.TenThousandExamRequest;
import com.lorlanex.android.tiku.net.request.AnswerReportDetailRequest;
import com.lorlanex.android.tiku.net.request.TotalQuestionIdsRequest;
import com.lorlanex.android.tiku.net.request.UserPaperListRequest;
import com.lorlanex.android.tiku.net.request.WrongChapterRequest;
import com.lorlanex.android.tiku.net.request.WrongQuestionIdsRequest;
import com.lorlanex.android.tiku.net.request.WrongQuestionTotalRequest;
import com.lorlanex.android.tiku.net.request.UdbTokenRequest;
import com.lorlanex.android.tiku.net.request.UploadRecordRequest;
import com.lorlanex.android.tiku.net.request.UserHomeworkRecordRequest;
import com.lorlanex.android.tiku.net.request.UserHomeworkRequest;
import com.lorlanex.android.tiku.net.request.UserIntentionRequest;
import com.lorlanex.android.tiku.net.request.base.BaseRequest;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.storage.ChapterStore;
import com.lorlanex.android.tiku.storage.KnowledgeStore;
import com.lorlanex.android.tiku.storage.PaperRecordStore;
import com.lorlanex.android.tiku.storage.QuestionCollectStore;
import com.lorlanex.android.tiku.storage.bean.Announce;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.Knowledge;
import com.lorlanex.android.tiku.storage.bean.Materiale;
import com.lorlanex.android.tiku.storage.bean.PaperRecordItem;
import com.lorlanex.android.tiku.storage.bean.QuestionCollect;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.utils.connetion.NetUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import loader.BaseDataLoader;
import callback.DataCallback;
import callback.DataError;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide singleton reached through getInstance. It holds no per-request state of its own, so
 * one instance serves every screen; each call creates its own request and callback objects.
 */
public class DataLoader extends BaseDataLoader {

    /**
     * volatile so that a thread reading a non-null value in getInstance's unlocked check sees a
     * fully constructed object, which the double-checked locking below depends on.
     */
    private volatile static DataLoader instance;

    /**
     * Private so the only instance is the one getInstance creates.
     */
    private DataLoader() {

    }

    /**
     * Fetches the knowledge points of every chapter, one blocking request per chapter, then
     * replaces the stored chapter and knowledge data with the result. Returns false when any
     * chapter's request threw (network error, unreadable body, missing status). A reply whose
     * status code is non-zero still counts as a success and just leaves that chapter empty.
     * Because of the sequential synchronous calls, the time grows with the chapter count and the
     * call must not run on the main thread.
     */
    public static boolean preloadKnowledgeOfChapters(List<Chapter> chapters, String boxId, String platformId,
                                                     String mode, String organizationId, String uid,
                                                     BaseRequest2 baseRequest) {
        // Keys use Chapter's own equals/hashCode. Values are never null: each chapter starts with
        // an empty list and is replaced only by a non-null, non-empty parsed list, which
        // toKnowledgeIds later relies on.
        Map<Chapter, List<Knowledge>> knowledgeOfChapters = new ConcurrentHashMap<>();

        // Maps underscore JSON keys onto camel-case fields, e.g. a JSON key "knowledge_id" fills a
        // field knowledgeId. The shared mGson of the callbacks is not used here, so these bare
        // Knowledge objects decode with this policy.
        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
        // Cleared only in the catch block, so it reports thrown exceptions, not server-side
        // failure codes.
        boolean request_all_success = true;
        for (int i = 0; i < chapters.size(); i++) {
            Chapter chapter = chapters.get(i);
            // The placeholder goes in before the request, so a chapter whose request fails is
            // still saved, with no knowledge ids, instead of being dropped.
            knowledgeOfChapters.put(chapter, new ArrayList<>());
            try {
                // The arguments fill requestRawWithBody's parameters in order: boxId as courseId,
                // the chapter id as clientType, platformId as effectiveFlag, mode as structureFlag
                // and uid as mode.
                Response response = DataLoader.getInstance().requestRawWithBody(boxId, String.valueOf(chapter.getId()),
                        platformId, mode, uid, baseRequest);

                // OkHttp's ResponseBody.string() reads the whole body and closes it, so the
                // Response needs no further closing here.
                JSONObject responseData = (JSONObject) ResponseParser.toJsonObject(ApiClient.parseResponseBody(response.body().string()));
                JSONObject status = responseData.optJSONObject("status");
                // A missing "status" object makes status null and the get throws; a code that JSON
                // parsed as anything but an Integer fails the cast. Both land in the catch and
                // clear the success flag.
                int code = (int)status.get("code");
                if (code == 0) {
                    JSONObject data = (JSONObject) responseData.opt("data");
                    // The "list" array is turned back into JSON text so Gson can decode it with
                    // the generic List type; a missing "data" or "list" throws into the catch.
                    String list = data.opt("list").toString();
                    List<Knowledge> knowledgeList = gson.fromJson(list, new TypeToken<List<Knowledge>>() {
                    }.getType());
                    // An empty list leaves the placeholder in place, which has the same effect on
                    // what gets saved.
                    if ((knowledgeList != null) && (knowledgeList.size() > 0)) {
                        knowledgeOfChapters.put(chapter, knowledgeList);
                    }
                }
            } catch (Exception e) {
                request_all_success = false;
                e.printStackTrace();
            }

        }

        // Runs even when some requests failed, so the stores end up holding whatever was
        // collected, with empty knowledge for the failed chapters.
        saveKnowledgeOfChapters(platformId, organizationId, knowledgeOfChapters);

        return request_all_success;
    }

    /**
     * Same per-chapter fetch as preloadKnowledgeOfChapters, but nothing is written to the stores
     * and no success flag is returned. Failed chapters keep an empty list, so callers see every
     * chapter they passed, with empty knowledge where a request threw or returned a non-zero code.
     * Blocking; call it off the main thread.
     */
    public static Map<Chapter, List<Knowledge>> fetchKnowledgeOfChapters(List<Chapter> tempChapters, String boxId,
                                                                   String platformId, String mode, String organizationId,
                                                                   BaseRequest2 baseRequest) {

        Map<Chapter, List<Knowledge>> knowledgeOfChapters = new ConcurrentHashMap<>();

        Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

        for (int i = 0; i < tempChapters.size(); i++) {
            Chapter chapter = tempChapters.get(i);
            try {
                // Unlike the preload variant, the placeholder is put inside the try, so an
                // exception here only skips this chapter.
                knowledgeOfChapters.put(chapter, new ArrayList<Knowledge>());
                // Arguments map in order onto requestRawWithBody's courseId, clientType,
                // effectiveFlag, structureFlag and mode: boxId, the chapter id, platformId, mode
                // and organizationId.
                Response response = DataLoader.getInstance().requestRawWithBody(boxId, String.valueOf(chapter.getId()),
                        platformId, mode, organizationId, baseRequest);
                JSONObject responseData = (JSONObject) ResponseParser.toJsonObject(ApiClient.parseResponseBody(response.body().string()));
                JSONObject status = responseData.optJSONObject("status");
                int code = (int)status.get("code");
                if (code == 0) {
                    JSONObject data = (JSONObject) responseData.opt("data");
                    String list = data.opt("list").toString();
                    List<Knowledge> knowledgeList = gson.fromJson(list, new TypeToken<List<Knowledge>>() {
                    }.getType());
                    if ((knowledgeList != null) & (knowledgeList.size() > 0)) {
                        knowledgeOfChapters.put(chapter, knowledgeList);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A ConcurrentHashMap does not keep insertion order, so callers must look chapters up by
        // key rather than rely on the list order.
        return knowledgeOfChapters;
    }

    /**
     * Lazily creates the singleton with double-checked locking. The outer check skips the lock
     * once the instance exists. The inner check stops two threads that both saw null from creating
     * two instances.
     */
    public static DataLoader getInstance() {
        if (instance == null) {
            synchronized (DataLoader.class) {
                if (instance == null) {
                    instance = new DataLoader();
                }
            }
        }
        return instance;
    }

    /**
     * Prepares each chapter's comma-format box-id and knowledge-id strings, then clears the old
     * rows and saves the new set. The setters run before the saves so the stored chapters carry
     * the new strings. The second parameter is only used as the key for ChapterStore.deleteByUid.
     */
    private static void saveKnowledgeOfChapters(String platformId, String uid, Map<Chapter, List<Knowledge>> knowledgeOfChapters) {
        for (Chapter chapter : knowledgeOfChapters.keySet()) {
            List<Knowledge> boxOfKnowledge = knowledgeOfChapters.get(chapter);
            // Identity converter over a one-element array, so the box-id string holds just
            // platformId; with platformId "p1" the converter yields "p1" for the single entry.
            chapter.setBoxIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<String>() {
                @Override
                public String to(String o) {
                    return o;
                }
            }, new String[]{platformId}));
            // Each knowledge id becomes its decimal text. For knowledge with ids 3 and 7, the
            // converter is given {3, 7} and yields "3" and "7" for convertToCommaFormatString to
            // combine.
            chapter.setKnowledgeIdString(Chapter.convertToCommaFormatString(new Chapter.IA2SConverter<Long>() {
                @Override
                public String to(Long aLong) {
                    return String.valueOf(aLong);
                }
            }, toKnowledgeIds(boxOfKnowledge)));

        }
        // The delete-by-box-id and delete-by-uid calls run before the saves, so the new data
        // replaces the rows stored under those keys rather than adding to them.
        KnowledgeStore.getInstance().deleteByBoxId(platformId);
        ChapterStore.getInstance().deleteByUid(uid);
        KnowledgeStore.getInstance().saveChapters(knowledgeOfChapters.keySet());
        ChapterStore.getInstance().saveKnowledge(knowledgeOfChapters.values());
    }


    /**
     * Collects the ids in list order, e.g. knowledge with ids 3 and 7 gives {3, 7}. An empty list
     * gives an empty array. The list must not be null; the map built above guarantees that.
     */
    private static Long[] toKnowledgeIds(List<Knowledge> boxOfKnowledge) {
        List<Long> list = new ArrayList<>();
        for (Knowledge knowledge : boxOfKnowledge) {
            list.add(knowledge.getId());
        }
        return list.toArray(new Long[list.size()]);
    }


    /**
     * 获取token
     */
    public void loadUdbToken(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        // A PaperAnswerCallback subclass whose getType tells the shared parsing which class to
        // build from the reply; the parsed UdbToken goes to dataCallback. The same pattern repeats
        // in most methods below.
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                // The anonymous TypeToken subclass keeps the full generic type at runtime, which a
                // plain .class literal cannot do for types such as List<PaperInfo>.
                return new TypeToken<UdbToken>() {
                }.getType();
            }
        };
        // withEnvironment tags the request with the caller's environment before sending. The
        // environment comes from baseRequest, which must not be null here.
        ApiClient.execute(new UdbTokenRequest().withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取试卷列表
     */
    public void loadPaperInfos(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String typeId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<PaperInfo>>() {
                }.getType();
            }
        };

        // typeId goes into the request unchanged; the reply is decoded as a list of PaperInfo.
        final CourseIdsRequest request = new CourseIdsRequest(typeId);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取活动信息
     */
    public void loadRecommendActivity(Context context, BaseRequest2 baseRequest, int activityId, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<RecommendActivityInfo>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // activityId is the only request parameter; the reply decodes into one
        // RecommendActivityInfo.
        ApiClient.execute(new ActivityRequest(activityId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取Course活动列表
     */
    public void loadCourseActivities(Context context, BaseRequest2 baseRequest, int courseId, String mock_id, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<CourseActivity>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // ExamLimitRequest takes the mock id (as text) first and the course id second, the reverse
        // of this method's parameter order.
        ApiClient.execute(new ExamLimitRequest(String.valueOf(mock_id), courseId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取通告
     */
    public void loadAnnounces(final Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        // Raw mode: the payload is expected to be a JSON array of announcements, parsed here so
        // that each can be tagged with the user.
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<Announce>>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    // Any other payload shape fails this cast and ends in DATA_FAIL through the
                    // catch.
                    JSONArray json = (JSONArray) localData;
                    List<Announce> announces = mGson.fromJson(json.toString(), getType());
                    for (Announce a : announces) {
                        // Every announcement is stamped with the current user's id before
                        // delivery.
                        a.setUid(UserHelper.getUserId(context).longValue());
                    }
                    dataCallback.onDataBack(announces);
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };

        // This is the one method that accepts a null baseRequest; it then falls back to the app's
        // own tag from TikuApp.
        String env = baseRequest == null ? TikuApp.getAppTag() : baseRequest.getEnvironmentTag();
        // The request carries the user's passport and the app id read from the manifest helper.
        ApiClient.execute(new AppAnnounceRequest(UserHelper.getUserPassport(context), Manifest.getStringAppId(context)).withEnvironment(env), authorizationCallback);
    }


    /**
     * 获取banner列表
     */
    public void loadBanners(Context context, BaseRequest2 baseRequest, String client_type, String platform_token, String type, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<Banner>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // client_type, platform_token and type pass through unchanged; the reply decodes into a
        // list of Banner.
        ApiClient.execute(new BannerRequest(client_type, platform_token, type).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取章节练习记录
     */
    public void loadWelsaNexRecord(String boxIds, int page, int limit, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {


            @Override
            protected Type getType() {
                return new TypeToken<WelsaNexRecord>() {
                }.getType();
            }

        };

        // This overload of ObjectStatusRequest takes the box ids plus page and limit as text, e.g.
        // page 2 and limit 20 are sent as "2" and "20". loadObjectResult uses a different overload
        // of the same request.
        ApiClient.execute(new ObjectStatusRequest(
                UserHelper.getUserPassport(context), boxIds, String.valueOf(page), String.valueOf(limit)).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取章节列表
     */
    public void loadChapters(String effectiveFlag, String platformTokens, String clientType, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {


            @Override
            protected Type getType() {
                return new TypeToken<List<Chapter>>() {
                }.getType();
            }

        };
        // TechModeRequest takes passport, effectiveFlag and platformTokens in its constructor;
        // clientType is applied afterwards as the request's mode.
        TechModeRequest techModeRequest = new TechModeRequest(UserHelper.getUserPassport(context), effectiveFlag, platformTokens);
        techModeRequest.setMode(clientType);
        ApiClient.execute(techModeRequest.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * The teaching books (materials) of a course, e.g. for the chapter list of a question box.
     * courseId is the course's category id; a failed or empty answer reports DATA_FAIL or DATA_EMPTY.
     */
    public void loadMaterialsByChapter(Context context, BaseRequest2 baseRequest, String courseId, final DataCallback dataCallback) {
        // Uses the RxJava API client instead of ApiClient. subscribeOn(io) moves the network work
        // off the caller's thread and observeOn(mainThread) delivers every callback on the Android
        // main thread. courseId must be a decimal integer: Integer.parseInt runs before anything
        // is subscribed and throws NumberFormatException straight to the caller.
        com.lorlanex.android.tiku.data.ApiFactory.getInstance().getJApi()
                .loadMaterialList(UserHelper.getUserPassport(context), Integer.parseInt(courseId))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A reply the server marks unsuccessful is DATA_FAIL. A successful reply whose
                    // data is null or empty is DATA_EMPTY, so onDataBack only ever receives a
                    // non-empty list.
                    if (!res.isSuccessful()) {
                        dataCallback.onDataFail(DataError.DATA_FAIL);
                    } else if (res.data == null || res.data.isEmpty()) {
                        dataCallback.onDataFail(DataError.DATA_EMPTY);
                    } else {
                        dataCallback.onDataBack(res.data);
                    }
                }, throwable -> dataCallback.onDataFail(DataError.DATA_NO_NET));
    }

    /**
     * The teaching books (materials) of a course category; the same list as loadMaterialsByChapter.
     */
    public void loadMaterials(Context context, BaseRequest2 baseRequest, String categoryId, final DataCallback dataCallback) {
        // Pure delegation: categoryId is used as the course id, so the same parsing rules and
        // threading apply.
        loadMaterialsByChapter(context, baseRequest, categoryId, dataCallback);
    }

    /**
     * 错题的题号：box 里的错题，按分类、知识点、教材或章节收窄；回调 TotalQuestionIds
     */
    public void loadWrongQuestionIds(Context context, BaseRequest2 baseRequest, String boxId, String category, String knowledgeId,
                                     String materialId, String chapterId, String totalCount, final DataCallback dataCallback) {
        // The reply decodes into TotalQuestionIds. Arguments left null by a caller, as
        // loadTotalQuestionIdsByChapter does, are handed to the request unchanged.
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<TotalQuestionIds>() {
                }.getType();
            }
        };
        ApiClient.execute(new WrongQuestionIdsRequest(UserHelper.getUserPassport(context), boxId, category, knowledgeId, materialId,
                chapterId, totalCount).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 有错题的章节（带各自的错题数）；回调 List&lt;Chapter&gt;
     */
    public void loadWrongChapters(String boxId, String materialId, String mode, Context context, BaseRequest2 baseRequest,
                                  final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Chapter>>() {
                }.getType();
            }
        };
        // Passport comes from the stored user; box, material and mode pass through unchanged.
        ApiClient.execute(new WrongChapterRequest(UserHelper.getUserPassport(context), boxId, materialId, mode)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 错题总数（chapterId 为 -1 时是整本教材）；回调 TotalQuestionIds
     */
    public void loadWrongQuestionTotal(String passport, int categoryId, String boxId, String materialId, String mode, int chapterId,
                                       Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<TotalQuestionIds>() {
                }.getType();
            }
        };
        // categoryId and chapterId are sent as decimal text, so a chapterId of -1 goes out as
        // "-1".
        ApiClient.execute(new WrongQuestionTotalRequest(passport, String.valueOf(categoryId), boxId, materialId, mode,
                String.valueOf(chapterId)).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * The knowledge points of each chapter of the box's material, as fetchKnowledgeOfChapters
     * requests them. Blocking: call it off the main thread.
     */
    public Map<Chapter, List<Knowledge>> loadChapterKnowledges(List<Chapter> chapters, String passport, String boxId,
                                                               String materialId, String mode, BaseRequest2 baseRequest) {
        // The arguments map onto fetchKnowledgeOfChapters as boxId, materialId as platformId,
        // mode, and passport as organizationId.
        return fetchKnowledgeOfChapters(chapters, boxId, materialId, mode, passport, baseRequest);
    }

    /**
     * 用户的试卷；回调 List&lt;PaperInfo&gt;
     */
    public void loadUserPapers(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String passport) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<PaperInfo>>() {
                }.getType();
            }
        };
        // Unlike most methods here, the passport is supplied by the caller rather than read from
        // UserHelper.
        ApiClient.execute(new UserPaperListRequest(passport).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 用户在 box 的教材上的答题报告；回调 AnswerReportDetail
     */
    public void loadAnswerReportDetail(Context context, BaseRequest2 baseRequest, String passport, String boxId, String bookId,
                                       final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<AnswerReportDetail>() {
                }.getType();
            }
        };
        // The reply decodes into one AnswerReportDetail; loadAnswerReport below decodes into the
        // same type from a different request.
        ApiClient.execute(new AnswerReportDetailRequest(passport, boxId, bookId).withEnvironment(baseRequest.getEnvironmentTag()),
                authorizationCallback);
    }

    /**
     * The teaching books of a course category; the same list as loadMaterialsByChapter.
     */
    public void loadBooksByCategory(Context context, BaseRequest2 baseRequest, String categoryId, final DataCallback dataCallback) {
        // Same delegation as loadMaterials: categoryId is treated as the course id.
        loadMaterialsByChapter(context, baseRequest, categoryId, dataCallback);
    }

    /**
     * 章节（type 1）或知识点（type 2）typeId 下的错题题号；回调 TotalQuestionIds
     */
    public void loadTotalQuestionIdsByChapter(Context context, BaseRequest2 baseRequest, String boxId, String type, String typeId,
                                              String teachBookId, final DataCallback dataCallback) {
        // Only the exact string "1" selects the chapter branch; null or any other value, such as
        // "2", is treated as a knowledge point.
        boolean chapter = "1".equals(type);
        // typeId lands in either the chapterId or the knowledgeId slot, the other left null. With
        // type "1" and typeId "15", chapterId is "15" and knowledgeId is null; with type "2",
        // knowledgeId is "15" instead. category and totalCount are always null.
        loadWrongQuestionIds(context, baseRequest, boxId, null, chapter ? null : typeId, teachBookId, chapter ? typeId : null,
                null, dataCallback);
    }

    /**
     * Puts the user's answer record of each chapter (done count and accuracy) on the given
     * chapters, as the chapter list of box boxId in material materialId reports it. Blocking: call
     * it off the main thread. A failed request leaves the chapters as they are.
     */
    public static void loadAnswerReportDetail(List<Chapter> chapters, String passport, String boxId,
                                              String materialId, String courseId, String mode,
                                              BaseRequest2 baseRequest) {
        // courseId and mode must parse as int and materialId as long; a bad value throws
        // NumberFormatException, which the catch below swallows so the chapters stay unchanged.
        // blockingFirst waits for the first reply on the calling thread.
        try {
            com.lorlanex.android.tiku.data.response.ChapterListRes res = com.lorlanex.android.tiku.data.ApiFactory
                    .getInstance().getJApi().getChapterList(Integer.parseInt(courseId), Long.parseLong(materialId),
                            Integer.parseInt(mode), null, passport).blockingFirst();
            // An unsuccessful reply or one without data returns early, so no chapter is modified.
            if (!res.isSuccessful() || res.data == null) {
                return;
            }
            // Matches each given chapter against every returned chapter by id. For chapters 1 and
            // 2 and a reply holding only chapter 2 with doneTotal 5, chapter 2 gets 5 and chapter
            // 1 keeps its old values. If the reply lists an id twice, the later entry wins. A
            // returned chapter with a null id is skipped.
            for (Chapter chapter : chapters) {
                for (Chapter record : res.data) {
                    if (record.getId() != null && record.getId().equals(chapter.getId())) {
                        chapter.doneTotal = record.doneTotal;
                        chapter.rightPercent = record.rightPercent;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取批量章节列表
     */
    public void loadChapterGroups(final String platformTokens, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {

        // Created once per call and captured by the callback. It collects token-to-chapters
        // entries and is the map handed to onDataBack when any token matched.
        final Map<String, List<Chapter>> requestData = new HashMap<>();

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {


            @Override

            protected Type getType() {
                return new TypeToken<List<Chapter>>() {
                }.getType();
            }


            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw mode: the payload is expected to be a JSON object keyed by platform token,
                // each value an array of chapters.
                if (localData != null && localData instanceof JSONObject) {

                    // Splitting on "," means a value such as "a,b" is looked up as two keys, "a"
                    // and "b"; tokens with stray spaces would not match the reply's keys.
                    String[] tokensArray = platformTokens.split(",");


                    JSONObject json = (JSONObject) localData;

                    for (int i = 0; i < tokensArray.length; i++) {

                        // A token whose key is missing, or whose value is not an array, is left
                        // out of the result rather than mapped to an empty list.
                        JSONArray itemData = json.optJSONArray(tokensArray[i]);
                        if (itemData != null) {
                            List<Chapter> chapters =  mGson.fromJson(itemData.toString(), getType());
                            requestData.put(tokensArray[i], chapters);
                        }
                    }

                    // Both branches deliver a map, so the callback never reports failure here.
                    // With tokens "a,b" and a reply holding only "a", the result is {"a": [...]};
                    // with neither present it is an empty map.
                    if (requestData.size() > 0) {
                        dataCallback.onDataBack(requestData);
                    } else {
                        dataCallback.onDataBack(new HashMap<String, List<Chapter>>());
                    }
                } else {
                    // A null or non-object payload also yields an empty map rather than a failure.
                    dataCallback.onDataBack(new HashMap<String, List<Chapter>>());
                }

            }
        };
        ApiClient.execute(new PlatformIdsRequest(platformTokens).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 批量获取错题数量
     *
     * @param _points
     */
    public void loadErrorRecordTotals(List<KnowledgePoint> _points, DataCallback dataCallback) {
        // Purely local: reads totals for the given points from KnowledgeStore on the calling
        // thread, with no network request. Any exception from the store becomes DATA_FAIL.
        try {
            dataCallback.onDataBack(KnowledgeStore.getInstance().getErrorRecordTotals(_points));
        } catch (Exception e) {
            e.printStackTrace();
            dataCallback.onDataFail(DataError.DATA_FAIL);
        }
    }


    /**
     * 获取错题数量
     */
    public void loadQuestions(Context context, BaseRequest2 baseRequest, String questionIds, final DataCallback dataCallback) {

        // getType returns null because raw mode is on and the payload is parsed by hand below.
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return null;
            }


            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                List<TempErrorRecordTotal> rt = new ArrayList<>();
                try {
                    // Raw payload: an object mapping a label to a count, e.g. {"12":3,"15":0}
                    // gives one entry ("12", 3). Zero and negative counts are dropped.
                    JSONObject json = (JSONObject) localData;
                    Iterator<String> i = json.keys();
                    while (i.hasNext()) {
                        String label = i.next();
                        // The cast succeeds only for values JSON parsed as Integer; a string or a
                        // number too large for int fails the cast, and the whole reply becomes
                        // DATA_FAIL with nothing delivered.
                        int count = (int) json.opt(label);
                        if (count > 0)
                            rt.add(new TempErrorRecordTotal(label, count));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onDataFail(DataError.DATA_FAIL);
                    return;
                }
                // The list follows the JSONObject's key iteration order, which need not match the
                // order of the ids sent.
                dataCallback.onDataBack(rt);
            }
        };
        final CourseCidRequest request = new CourseCidRequest(UserHelper.getUserPassport(context), questionIds);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取题库中的题目：box 的第 offset 道起的 limit 道，回调 List<Question>
     */
    public void loadQuestions(Context context, BaseRequest2 baseRequest, String boxId, String offset, String limit,
                              final DataCallback dataCallback) {
        // Overload of the label-count variant above: this one pages through a box, offset and
        // limit being passed as text, e.g. offset "20" and limit "10" for the next ten questions.
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Question>>() {
                }.getType();
            }
        };
        ApiClient.execute(new BoxListRequest(UserHelper.getUserPassport(context), boxId, offset, limit)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取题目列表
     */
    public void loadQuestionList(Context context, BaseRequest2 baseRequest, String courseId, String questionIds, String clientType, final DataCallback dataCallback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Question>>() {
                }.getType();
            }
        };

        // courseId, questionIds and clientType pass straight to the request with the user's
        // passport; the reply decodes into a list of Question.
        final QuestionListRequest request = new QuestionListRequest(UserHelper.getUserPassport(context), courseId, questionIds, clientType);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取课程列表
     */
    public void loadTempCourses(Context context, BaseRequest2 baseRequest, final String effectiveFlag, int clientType, final DataCallback callback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<TempCourse>>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw payload: an object whose values are course objects; the keys themselves are
                // discarded.
                JSONObject jsonObject = (JSONObject) localData;
                // 把JSONObject中的各项键值对转为TempCourse对象，并放入List
                List<TempCourse> result = new ArrayList<>();
                try {
                    Iterator<String> iterator = jsonObject.keys();
                    while (iterator.hasNext()) {
                        // getJSONObject throws when any value is not an object, and then the whole
                        // list is dropped in favour of DATA_FAIL.
                        JSONObject data = jsonObject.getJSONObject(iterator.next());
                        TempCourse course = mGson.fromJson(data.toString(), TempCourse.class);
                        result.add(course);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                    return;
                }

                // Courses come in the JSONObject's key iteration order.
                callback.onDataBack(result);
            }
        };

        ApiClient.execute(new CourseShowRequest(effectiveFlag, clientType).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    public void loadIntegers(Context context, BaseRequest2 baseRequest, String typeId, final DataCallback dataCallback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Integer>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };

        // typeId goes into GoodsStatusRequest and the reply decodes into a list of Integer.
        final GoodsStatusRequest applyUserLessonRequest = new GoodsStatusRequest(typeId);
        ApiClient.execute(applyUserLessonRequest.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);

    }


    /**
     * 获取课程详情
     */
    public void loadCourseDetail(Context context, BaseRequest2 baseRequest, String influenceFlag, final DataCallback dataCallback) {


        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<CourseDetail>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // influenceFlag is sent with the user's passport; the reply decodes into one CourseDetail.
        final CourseDetailRequest request = new CourseDetailRequest(UserHelper.getUserPassport(context), influenceFlag);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 通过课程获取所有题目id
     *
     * @param courseIds
     * @param callback
     */
    public void loadTotalQuestionIds(String courseIds, int courseType, String clientType, String effectiveFlag, String structureFlag, final int userId, Context context, BaseRequest2 baseRequest, final DataCallback callback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<TotalQuestionIds>() {
                }.getType();
            }
        };

        // BoxPaperRequest's constructor order is courseIds, courseType, clientType, structureFlag,
        // userId, effectiveFlag, which differs from this method's parameter order.
        final BoxPaperRequest request = new BoxPaperRequest(courseIds, courseType, clientType, structureFlag, userId, effectiveFlag);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 通过用户获取所有题目id
     */
    public void loadTotalQuestionIdsByPassport(final Context context, BaseRequest2 baseRequest, String effectiveFlag,
                                               String clientType, String structureFlag, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<TotalQuestionIds>() {
                }.getType();
            }
        };

        // Same result type as loadTotalQuestionIds, but the set is chosen by the user's passport
        // rather than by course ids.
        final CategoryRequest request = new CategoryRequest(UserHelper.getUserPassport(context), effectiveFlag, clientType, structureFlag);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadErrorRecordTotalsByUser(Context context, BaseRequest2 baseRequest, String courseId, String clientType, String effectiveFlag, String examModel, String structureFlag, String type, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<TotalQuestionIds>() {
                }.getType();
            }
        };

        // Seven parameters are passed positionally to BoxBookRequest; the reply decodes into
        // TotalQuestionIds.
        final BoxBookRequest request = new BoxBookRequest(UserHelper.getUserPassport(context), courseId, clientType, effectiveFlag, examModel, structureFlag, type);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取各项错题总数
     */
    public void loadErrorTotals(Context context, BaseRequest2 baseRequest, String courseIds, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw payload: an object keyed by label, each value an object with an int "total".
                JSONObject json = (JSONObject) localData;
                List<TempErrorRecordTotal> rt = new ArrayList<>();
                try {
                    Iterator<String> i = json.keys();
                    while (i.hasNext()) {
                        String label = i.next();
                        // getJSONObject and getInt throw on a missing or non-numeric entry, which
                        // discards every total and reports DATA_FAIL. Example:
                        // {"a":{"total":4},"b":{"total":0}} delivers only ("a", 4).
                        int total = json.getJSONObject(label).getInt("total");
                        if (total > 0) {
                            rt.add(new TempErrorRecordTotal(label, total));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                    return;
                }
                callback.onDataBack(rt);
            }
        };

        final ErrorTotalRequest request = new ErrorTotalRequest(UserHelper.getUserPassport(context), courseIds);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取订单id
     */
    public void loadBuyOrderId(String queId, Context context, BaseRequest2 baseRequest, final DataCallback callback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    if (localData != null && localData instanceof JSONObject) {
                        JSONObject json = (JSONObject) localData;
                        // optString yields an empty string instead of null when the key is
                        // missing, so an absent id reaches the callback as "".
                        String buyOrderId = json.optString("buyOrderId");
                        String buyOrderCode = json.optString("buyOrderCode");

                        // Only the order id is delivered.
                        callback.onDataBack(buyOrderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };

        final BuyOrderRequest request = new BuyOrderRequest(UserHelper.getUserPassport(context), queId);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取商品详情信息
     */
    public void loadGoodDetails(Context context, BaseRequest2 baseRequest, String orderId, final DataCallback dataCallback) {


        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<GoodDetails>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };

        // The order id is passed first and the passport second.
        final GoodsDetailRequest applyUserLessonRequest = new GoodsDetailRequest(orderId, UserHelper.getUserPassport(context));

        ApiClient.execute(applyUserLessonRequest.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 提交商品评价; the request reads the passport itself.
     */
    public void loadObjectByIds(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, long goodsId, long orderId, int star, String evaluation, String passport) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Object>() {
                }.getType();
            }
        };

        // orderId is narrowed to int here, so only values inside the int range reach the request
        // unchanged. The passport parameter is not passed to the request.
        final GoodsEvaluationRequest request = new GoodsEvaluationRequest(goodsId, (int) orderId, star, evaluation);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取所有作业表
     *
     * @param callback
     */
    public void loadHomework(String clientType, Context context, BaseRequest2 baseRequest, final DataCallback callback, String effectiveFlag) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {

            @Override
            protected Type getType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        };

        // Sends the passport, clientType and effectiveFlag; the whole reply decodes into the
        // Homework wrapper.
        final HomeworkRecordRequest request = new HomeworkRecordRequest(UserHelper.getUserPassport(context), clientType, effectiveFlag);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取作业所有答案
     *
     * @param callback
     */
    public void loadHomeworkAnswer(String clientType, Context context, BaseRequest2 baseRequest, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {

            @Override
            protected Type getType() {
                return new TypeToken<HomeworkAnswer>() {
                }.getType();
            }
        };

        // Same pattern as loadHomework, decoding into the HomeworkAnswer wrapper.
        final UserHomeworkRequest request = new UserHomeworkRequest(UserHelper.getUserPassport(context), clientType);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获取原始数据
     *
     * @param courseId
     * @param clientType
     * @param effectiveFlag
     * @param context
     * @param baseRequest
     */
    public Response requestRaw(String courseId, String clientType, String effectiveFlag, final Context context, BaseRequest2 baseRequest) throws IOException {
        // Synchronous: executeSync returns the OkHttp Response to the caller, who then owns it and
        // must read or close its body. It blocks, so call it off the main thread.
        final KnowledgeIdsRequest request = new KnowledgeIdsRequest(UserHelper.getUserPassport(context), courseId, clientType, effectiveFlag);

        return ApiClient.executeSync(request.withEnvironment(baseRequest.getEnvironmentTag()));
    }


    /**
     * 获取该科目知识点
     *
     * @param courseId
     * @param clientType
     * @param effectiveFlag
     * @param structureFlag
     * @param context
     * @param baseRequest
     * @param callback
     */
    public void loadKnowledgeList(String courseId, String clientType, String effectiveFlag, String structureFlag, final Context context, BaseRequest2 baseRequest, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Knowledge>>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw payload: an object whose "list" array holds the knowledge points. A missing
                // "list" throws and becomes DATA_FAIL.
                try {
                    JSONObject json = (JSONObject) localData;

                    // A separate Gson with underscore naming, as in preloadKnowledgeOfChapters, so
                    // Knowledge decodes the same way on both paths rather than through mGson.
                    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                            .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                    String list = json.opt("list").toString();
                    List<Knowledge> kl = gson.fromJson(list, getType());

                    callback.onDataBack(kl);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                }

            }
        };

        final ChapterKnowledgeRequest request = new ChapterKnowledgeRequest(courseId, clientType, effectiveFlag, structureFlag);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取该科目知识点
     *
     * @param courseId
     * @param clientType
     * @param effectiveFlag
     * @param structureFlag
     * @param mode
     * @param baseRequest
     * @throws IOException
     */
    public Response requestRawWithBody(String courseId, String clientType, String effectiveFlag, String structureFlag, String mode, BaseRequest2 baseRequest) throws IOException {
        // Same request as loadKnowledgeList, but sent synchronously with a mode; this is what the
        // static chapter helpers call once per chapter.
        final ChapterKnowledgeRequest request = new ChapterKnowledgeRequest(courseId, clientType, effectiveFlag, structureFlag);
        request.setMode(mode);

        // Blocks until the reply arrives and hands the Response to the caller, who must consume or
        // close its body.
        return ApiClient.executeSync(request.withEnvironment(baseRequest.getEnvironmentTag()));
    }

    /**
     * 请求并以字符串返回结果
     */
    public void loadStringResult(Context context, BaseRequest2 baseRequest, String objectId, String objectType, String content, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw mode delivers the payload as a String here; it is passed on without checks.
                String result = (String) localData;
                callback.onDataBack(result);
            }
        };

        final StringResultRequest request = new StringResultRequest(UserHelper.getUserPassport(context), objectId, objectType, content);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取知识点列表
     */
    public void loadKnowledgePoints(String ids, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<KnowledgePoint>>() {
                }.getType();
            }

            // interceptResponse is overridden to return false for every response.
            @Override
            protected boolean interceptResponse(String response) {
                return false;
            }
        };
        ApiClient.execute(new KnowledgePointRequest(ids).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void addRecord(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String objectId, int type, String extra) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Object>() {
                }.getType();
            }
        };
        ApiClient.execute(new AddRecordRequest(objectId, type, extra).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 按id批量获取数值，结果为id到数值的映射
     */
    public void loadRates(final Long[] ids, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        // A null or empty id array skips the network entirely and reports DATA_FAIL at once.
        if (ids != null && ids.length != 0) {
            int length = ids.length;
            String joined = "";
            for (int i = 0; i < length; i++) {
                // Builds "id," for every id, e.g. {5, 9} gives "5,9,". A null element throws
                // NullPointerException to the caller.
                joined = joined + ids[i].longValue() + ",";
            }
            // Drops the trailing comma, turning "5,9," into "5,9". The array is known to be
            // non-empty, so the substring bound is at least 0.
            String idString = joined.substring(0, joined.length() - 1);
            final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
                @Override
                protected Type getType() {
                    return null;
                }

                @Override
                protected boolean isRawResponse() {
                    return true;
                }

                @Override
                protected void onParseResponse(Object localData) {
                    try {
                        JSONObject json = (JSONObject) localData;
                        HashMap<Long, Double> result = new HashMap<>();
                        // Every requested id must be present as a key holding a number. One
                        // missing or non-numeric entry throws, and the whole map is replaced by
                        // DATA_FAIL. Duplicate ids collapse into one map entry.
                        for (Long id : ids) {
                            result.put(id, json.getDouble(String.valueOf(id)));
                        }
                        dataCallback.onDataBack(result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        dataCallback.onDataFail(DataError.DATA_FAIL);
                    }
                }
            };
            ApiClient.execute(new RateRequest(idString).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
            return;
        }
        dataCallback.onDataFail(DataError.DATA_FAIL);
    }

    public void uploadRecord(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String objectId,
                             long startTime, long endTime, long duration, long position, float progress, int status) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Success only when the payload's text is exactly "true"; anything else, such as
                // "false", is DATA_FAIL. On success the callback gets null rather than data.
                String result = localData.toString();
                if (result != null && result.equals("true")) {
                    dataCallback.onDataBack(null);
                } else {
                    dataCallback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        // The timing values pass through unchanged: start and end times, duration, position,
        // progress fraction and status.
        ApiClient.execute(new UploadRecordRequest(objectId, startTime, endTime, duration, position, progress, status)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadTempLesson(Context context, BaseRequest2 baseRequest, String lessonId, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<TempLesson>() {
                }.getType();
            }
        };
        // Sends one lesson id and decodes a single TempLesson. loadTempLessons uses the same
        // request class with several ids and decodes a list.
        ApiClient.execute(new TempLessonRequest(UserHelper.getUserPassport(context), lessonId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadTempLessonDetail(Context context, BaseRequest2 baseRequest, String lessonId, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<TempLesson>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        ApiClient.execute(new TempLessonDetailRequest(UserHelper.getUserPassport(context), lessonId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadTempLessons(Context context, BaseRequest2 baseRequest, String lessonIds, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<TempLesson>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // lessonIds goes into the same TempLessonRequest as loadTempLesson; the reply is read as a
        // list here.
        ApiClient.execute(new TempLessonRequest(UserHelper.getUserPassport(context), lessonIds).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadCourseComments(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, int courseId, int pageNo, int pageSize) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<CourseComent>() {
                }.getType();
            }
        };
        // Paging is by page number and page size, passed straight through.
        ApiClient.execute(new CourseCommentRequest(courseId, pageNo, pageSize).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadTempLessonList(Context context, BaseRequest2 baseRequest, String courseId, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<TempLesson>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // courseId is sent with the user's passport; the reply decodes into a list of TempLesson.
        ApiClient.execute(new TempLessonListRequest(UserHelper.getUserPassport(context), courseId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadAllLessons(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String courseId, int type) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                // The reply decodes into the nested AllListData type of LessonAllListRes rather
                // than the outer response class.
                return new TypeToken<LessonAllListRes.AllListData>() {
                }.getType();
            }
        };
        ApiClient.execute(new AllLessonListRequest(courseId, type).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadMateriales(Context context, BaseRequest2 baseRequest, String lessonId, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Materiale>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };
        // lessonId and the passport select the materials; the reply decodes into a list of
        // Materiale.
        ApiClient.execute(new MaterialeRequest(UserHelper.getUserPassport(context), lessonId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadCourseList(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String categoryId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<CourseList>() {
                }.getType();
            }
        };
        ApiClient.execute(new CourseListRequest(categoryId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadPaperContent(String paperId, String clientType, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<PaperContent>() {
                }.getType();
            }
        };
        // PaperContentRequest takes clientType before paperId, the reverse of this method's order.
        ApiClient.execute(new PaperContentRequest(UserHelper.getUserPassport(context), clientType, paperId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadRecommend(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String id) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Recommend>() {
                }.getType();
            }
        };
        // The single id selects one Recommend; loadRecommends below returns a list for an id and
        // type.
        ApiClient.execute(new RecommendRequest(id).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取试卷各题的作答详情，结果为题目id到详情的映射
     */
    @Deprecated
    public void loadPaperAnswerDetails(String paperId, final String questionIds, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<PaperAnswerDetail>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    // Raw payload: an object keyed by question id. Only ids listed in questionIds
                    // are read, so extra keys in the reply are ignored.
                    if (localData != null && localData instanceof JSONObject) {
                        JSONObject json = (JSONObject) localData;
                        // questionIds must be comma-separated with no spaces, e.g. "11,12"; each
                        // piece is used as a JSON key verbatim.
                        String[] idArray = questionIds.split(",");
                        HashMap<String, PaperAnswerDetail> details = new HashMap<>();
                        for (String id : idArray) {
                            JSONObject itemData = json.optJSONObject(id);
                            // Ids without an object in the reply are skipped, so the map can hold
                            // fewer entries than requested.
                            if (itemData != null) {
                                details.put(id, (PaperAnswerDetail) mGson.fromJson(itemData.toString(), getType()));
                            }
                        }
                        new PaperUserAnswer().userAnswerDetailList = details;
                        // The map goes to the callback keyed by id text.
                        dataCallback.onDataBack(details);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        ApiClient.execute(new PaperUserAnswerRequest(UserHelper.getUserPassport(context), paperId, questionIds).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadRecommends(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String id, int type) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Recommend>>() {
                }.getType();
            }
        };
        // id and type pass through unchanged; the reply decodes into a list of Recommend.
        ApiClient.execute(new RecommendListRequest(id, type).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadPaperUserAnswer(String paperId, String questionIds, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<PaperUserAnswer>() {
                }.getType();
            }
        };
        // Same request as loadPaperAnswerDetails, but the whole reply decodes into one
        // PaperUserAnswer.
        ApiClient.execute(new PaperUserAnswerRequest(UserHelper.getUserPassport(context), paperId, questionIds).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadSplashBanners(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback,
                                  String client_type, String platform_token, String type) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<SplashBanner>>() {
                }.getType();
            }
        };
        // Same parameters as loadBanners with a different request; the reply decodes into a list
        // of SplashBanner.
        ApiClient.execute(new SplashBannerRequest(client_type, platform_token, type).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取历史练习纪录列表
     *
     * @param typeId
     * @param context
     * @param baseRequest
     * @param dataCallback
     */
    public void loadPaperRecords(int typeId, String practice_type, int pageNo, int pageSize, Context context, BaseRequest2 baseRequest, final DataCallback dataCallback) {
        // Offline, the records come from PaperRecordStore for the current user, practice type and
        // typeId instead of the server.
        if (!NetUtils.isNetConnected(context)) {
            try {
                List<PaperRecordItem> data = PaperRecordStore.getInstance().query(String.valueOf(UserHelper.getUserId(context)), practice_type, String.valueOf(typeId));
                // Offline, an empty local result is reported as DATA_NO_NET, because the lack of a
                // network is the reason nothing is shown. A non-empty result is delivered as a
                // List<PaperRecordItem>, while the online path delivers a map, so callers must
                // handle both shapes.
                if (data == null || data.size() == 0) {
                    dataCallback.onDataFail(DataError.DATA_NO_NET);
                } else {
                    dataCallback.onDataBack(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
                dataCallback.onDataFail(DataError.DATA_FAIL);
            }
            return;
        }

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<List<PaperRecord>>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    if (localData != null && localData instanceof JSONObject) {
                        JSONObject counts = (JSONObject) localData;
                        // optString returns the total as text, e.g. 12 becomes "12". Only the
                        // exact text "0" counts as empty here; a missing total yields "" and
                        // parsing continues.
                        String total = counts.optString("total");
                        if (total.equals("0")) {
                            dataCallback.onDataFail(DataError.DATA_EMPTY);
                            return;
                        }
                        // A missing "list" makes json null and the toString call throws, which
                        // ends in DATA_FAIL.
                        JSONArray json = counts.optJSONArray("list");
                        List<PaperRecord> records = mGson.fromJson(json.toString(), getType());

                        if (records == null || records.size() == 0) {
                            dataCallback.onDataFail(DataError.DATA_EMPTY);
                        } else {
                            // The online result is a map with "total" (text) and "list"
                            // (List<PaperRecord>), so a pager can compare the total against what
                            // it has loaded.
                            HashMap<String, Object> result = new HashMap<String, Object>();
                            result.put("total", total);
                            result.put("list", records);
                            dataCallback.onDataBack(result);
                        }
                    } else {
                        dataCallback.onDataFail(DataError.DATA_EMPTY);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        // typeId, practice_type, pageNo and pageSize go to the request with the user's passport.
        ApiClient.execute(new PaperIdsRequest(UserHelper.getUserPassport(context), typeId, practice_type, pageNo, pageSize).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 个人作答报告
     *
     * @param baseRequest
     * @param effectiveFlag
     * @param structureFlag
     * @param clientType
     */
    public void loadAnswerTrend(Context localData, BaseRequest2 baseRequest, String effectiveFlag, String structureFlag, String clientType, final DataCallback dataCallback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(localData, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<AnswerTrendDetail>() {
                }.getType();
            }


        };
        // No passport is passed: the request is built only from effectiveFlag, structureFlag and
        // clientType, and decodes into AnswerTrendDetail.
        final BoxIdsRequest request = new BoxIdsRequest(effectiveFlag, structureFlag, clientType);
        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);

    }

    /**
     * 模考答案详情
     *
     * @param dataCallback
     * @param paperId
     * @param baseRequest
     * @param clientType
     */
    public void loadPaperAnswerDetailsLegacy(String paperId, final String clientType, Context context,
                                             BaseRequest2 baseRequest, final DataCallback dataCallback) {


        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return null;
            }

            // Caching is switched on for this request, unlike loadHomeLives and updateStatus,
            // which switch it off.
            @Override
            protected boolean isCacheEnabled() {
                return true;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                JSONObject json = (JSONObject) localData;
                ArrayList<PaperUserAnswerBrief> answerBriefs = new ArrayList<PaperUserAnswerBrief>();
                // clientType is read as a comma-separated list of keys into the reply's "list"
                // object, e.g. "a,b".
                String[] paperArray = clientType.split(",");
                for (int i = 0; i < paperArray.length; i++) {
                    // optJSONObject("list") is checked for null before the second lookup, so a
                    // reply without "list" simply produces no entries.
                    JSONObject itemData = json.optJSONObject("list") == null ? null : json.optJSONObject("list").optJSONObject(paperArray[i]);
                    if (itemData != null) {
                        PaperUserAnswerBrief item = mGson.fromJson(itemData.toString(), PaperUserAnswerBrief.class);
                        // The briefs follow the key order of clientType; a key missing from the
                        // reply is skipped, so "a,b" with only "b" present gives one brief.
                        answerBriefs.add(item);
                    }
                }
                dataCallback.onDataBack(answerBriefs);
            }
        };

        final UserIntentionRequest request = new UserIntentionRequest(UserHelper.getUserPassport(context), paperId, clientType);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);

    }


    public void loadGoodsComments(Context context, BaseRequest2 baseRequest, final DataCallback callback,
                                  int goodsId, String effectiveFlag, int pageNo, int pageSize) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<GoodsComment>>() {
                }.getType();
            }
        };

        // goodsId, effectiveFlag and the page values pass through; the reply decodes into a list
        // of GoodsComment.
        final GoodsGroupOrdersRequest request = new GoodsGroupOrdersRequest(goodsId, effectiveFlag, pageNo, pageSize);

        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取试卷信息
     *
     * @param paperIds
     */
    public void loadPaperInfoMap(String paperIds, Context context, BaseRequest2 baseRequest, DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<PaperInfo>() {
                }.getType();
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    if (localData != null && localData instanceof JSONObject) {
                        JSONObject json = (JSONObject) localData;
                        // paperIds must be comma-separated without spaces, each piece used as a
                        // key in the reply object.
                        String[] paperArray = paperIds.split(",");
                        ArrayList<PaperInfo> paperInfos = new ArrayList<PaperInfo>();
                        for (String id : paperArray) {
                            JSONObject itemData = json.optJSONObject(id);
                            if (itemData != null) {
                                PaperInfo item = mGson.fromJson(itemData.toString(), getType());
                                paperInfos.add(item);
                            }
                        }
                        // Despite the method name, the result is an ArrayList ordered as paperIds.
                        // When no requested id is found the callback gets DATA_EMPTY instead of an
                        // empty list.
                        if (paperInfos.size() == 0) {
                            dataCallback.onDataFail(DataError.DATA_EMPTY);
                        } else {
                            dataCallback.onDataBack(paperInfos);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        ApiClient.execute(new PaperIdListRequest(paperIds).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * The user's status of one object (e.g. a goods comment's reply, which the server then counts
     * as read); the raw reply goes to the callback.
     */
    public void loadObjectResult(Context context, BaseRequest2 baseRequest, final DataCallback callback, String objId, int objType, String passport) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return Object.class;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // The raw payload goes to the callback unparsed.
                callback.onDataBack(localData);
            }
        };
        // objId must be a decimal long: Long.parseLong runs before the request is sent and throws
        // NumberFormatException to the caller otherwise.
        ApiClient.execute(new ObjectStatusRequest(passport, Long.parseLong(objId), objType).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadCommentCount(Context context, BaseRequest2 baseRequest, final DataCallback callback, int objectId, String eduId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<CommentCount>() {
                }.getType();
            }
        };

        final CommentCountRequest request = new CommentCountRequest(objectId, eduId);

        // objectId and eduId select the object; the reply decodes into CommentCount.
        // loadCourseCommentCount below decodes the same type from a different request.
        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }


    /**
     * 获得用户作答题，跟总题目的返回数据
     *
     * @param clientType
     * @param dataCallback
     * @param effectiveFlag
     */
    public void loadPaperUserAnswerByTotal(Context context, BaseRequest2 baseRequest, final String clientType, String effectiveFlag, final DataCallback dataCallback) {

        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {

            @Override
            protected Type getType() {
                return new TypeToken<TempPraticeTotal>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                super.onPreProcess(localData);
            }
        };

        // Sends the user's passport, clientType and effectiveFlag; the reply decodes into
        // TempPraticeTotal.
        final UserHomeworkRecordRequest applyUserLessonRequest = new UserHomeworkRecordRequest(UserHelper.getUserPassport(context), clientType, effectiveFlag);

        ApiClient.execute(applyUserLessonRequest.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取首页直播列表
     */
    public void loadHomeLives(Context context, BaseRequest2 baseRequest, final DataCallback callback, String categoryId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isCacheEnabled() {
                // Caching is off, so each call asks the server afresh.
                return false;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    // A null payload is reported as DATA_EMPTY before any parsing.
                    if (localData == null) {
                        callback.onDataFail(DataError.DATA_EMPTY);
                        return;
                    }
                    JSONObject json = (JSONObject) localData;
                    // Success needs a top-level "status" equal to getSuccessCode() plus a "data"
                    // key. A missing status is read as -1.
                    if ((json.has("status") ? json.optInt("status") : -1) == getSuccessCode() && json.has("data")) {
                        // Decoded with a plain Gson using default field naming, not mGson, so the
                        // HomeLive fields must match the JSON keys as written.
                        List<HomeLive> lives = new Gson().fromJson(json.optString("data"),
                                new TypeToken<List<HomeLive>>() {
                                }.getType());
                        callback.onDataBack(lives);
                    } else {
                        // DATA_FAIL is one shared value, so the server's message (or a fixed
                        // fallback) is attached only for the duration of the onDataFail call.
                        DataError error = DataError.DATA_FAIL;
                        error.setMsg(json.has("message") ? json.optString("message") : "\u8bf7\u6c42\u5931\u8d25");
                        callback.onDataFail(error);
                        // Clearing the message afterwards keeps it from reaching later users of
                        // DATA_FAIL.
                        error.setMsg(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        ApiClient.execute(new HomeLiveRequest(categoryId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 提交作答，回调返回状态码
     */
    public void submitAnswers(Context context, BaseRequest2 baseRequest, final DataCallback callback, String[] answers,
                              String paperId, String clientType, int practiceType, long usedTime, boolean isSubmit) {
        // The fixed "2" and the isSubmit flag go to SubmitAnswerRequest as given; clientType is
        // not passed to the request.
        BaseRequest request = new SubmitAnswerRequest(UserHelper.getUserPassport(context), practiceType, answers, "2",
                usedTime, paperId, isSubmit);
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected String getDataKey() {
                // Selects the reply's "status" object as the payload instead of the usual data
                // key, so onParseResponse reads the status code.
                return "status";
            }

            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                try {
                    // optInt yields 0 when "code" is missing. The code is delivered through
                    // onDataBack whatever its value, so callers must judge success from it
                    // themselves.
                    int code = ((JSONObject) localData).optInt("code");
                    callback.onDataBack(code);
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        ApiClient.execute(request.withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadIntentCourseCategories(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String categoryId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<IntentCourseCategory>>() {
                }.getType();
            }
        };
        // categoryId is passed through; the reply decodes into a list of IntentCourseCategory.
        ApiClient.execute(new IntentCourseCategoryRequest(categoryId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void saveIntention(Context context, BaseRequest2 baseRequest, final DataCallback callback, String categoryIds) {
        // The app id is read through the application context, so it does not depend on which
        // Context the caller passed.
        String appId = Manifest.getAppId(context.getApplicationContext());
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // As in uploadRecord, only the exact text "true" counts as saved, and success is
                // signalled with a null result.
                String result = localData.toString();
                if (result != null && result.equals("true")) {
                    callback.onDataBack(null);
                } else {
                    callback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        ApiClient.execute(new SaveIntentionRequest(UserHelper.getUserPassport(context), categoryIds, appId)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void updateStatus(Context context, BaseRequest2 baseRequest, final DataCallback callback, String id) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isCacheEnabled() {
                return false;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Success is a "status" of 1 in the raw object; any other value, or a missing
                // status read as 0, becomes DATA_UNKNOWN.
                if (((JSONObject) localData).optInt("status") == 1) {
                    callback.onDataBack(null);
                } else {
                    callback.onDataFail(DataError.DATA_UNKNOWN);
                }
            }
        };
        ApiClient.execute(new StatusUpdateRequest(UserHelper.getUserPassport(context), id).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadAnswerReport(Context context, BaseRequest2 baseRequest, String paperId, String clientType, String effectiveFlag, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<AnswerReportDetail>() {
                }.getType();
            }
        };
        // paperId, clientType and effectiveFlag select the report; no passport is sent.
        ApiClient.execute(new AnswerReportRequest(paperId, clientType, effectiveFlag).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 本地保存题目收藏状态
     */
    public void saveQuestionCollect(long questionId, long userId, boolean collected) {
        // Local only: builds one QuestionCollect and hands it to QuestionCollectStore on the
        // calling thread, with no network request.
        QuestionCollect collect = new QuestionCollect();
        collect.setQId(questionId);
        collect.setUId(userId);
        // The composite key is the two ids written one after the other, e.g. question 12 and user
        // 345 give "12345". loadQuestionCollects builds its keys the same way, so both paths
        // address the same rows.
        collect.setQId_uId("" + questionId + userId);
        collect.setCollected(collected);
        QuestionCollectStore.getInstance().save(collect);
    }

    /**
     * 获取一道（或逗号分隔的几道）题目的收藏状态，回调 Map<题目id, 是否收藏>
     */
    public void loadFavoriteStatus(final Context context, BaseRequest2 baseRequest, String token, String questionIds, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Map<Long, Boolean>>() {
                }.getType();
            }
        };
        // The caller supplies the token, and the course id slot is null. loadQuestionCollects uses
        // the same request with the stored passport and a course id.
        ApiClient.execute(new QuestionCollectRequest(token, questionIds, null).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 收藏或取消收藏题目（当前题库里），回调服务端的结果字符串（"success" 为成功）
     */
    public void favoriteQuestion(Context context, BaseRequest2 baseRequest, String token, String questionId, String isCollect, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw mode hands over the server's result text unchanged, e.g. "success"; the
                // caller decides what counts as success.
                callback.onDataBack((String) localData);
            }
        };
        // The box is read from SpStorage at call time, so the request targets whichever box is
        // current when favoriteQuestion runs.
        String boxId = SpStorage.getInstance().getCurrentBoxId(context);
        ApiClient.execute(new CollectQuestionRequest(token, boxId, questionId, isCollect).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 从错题（done 时为已解决错题）里移除一道题，回调结果码（0 为成功）
     */
    public void deleteWrongQuestion(Context context, BaseRequest2 baseRequest, final DataCallback callback, String[] knowledgeIds,
                                    String questionId, String boxId, int categoryId, long techId, boolean done) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<Integer>() {
                }.getType();
            }
        };
        // The knowledge ids are joined with commas, e.g. {"3","8"} gives "3,8". A null array stays
        // null, and an empty one becomes "".
        String ids = knowledgeIds == null ? null : TextUtils.join(",", knowledgeIds);
        // categoryId, techId and the done flag pass through to the request; the reply decodes into
        // an Integer result code.
        ApiClient.execute(new WrongQuestionDeleteRequest(UserHelper.getUserPassport(context), questionId, ids, boxId,
                categoryId, techId, done).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadTotalQuestionIdsByBox(Context context, BaseRequest2 baseRequest, String boxId, String clientType,
                                          String effectiveFlag, String structureFlag, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<TotalQuestionIds>() {
                }.getType();
            }
        };
        // Same result type as the other total-question-id loaders, chosen here by box id and the
        // user's passport.
        ApiClient.execute(new TotalQuestionIdsRequest(UserHelper.getUserPassport(context), boxId, clientType, effectiveFlag, structureFlag)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void submitEvaluation(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, long objectId,
                                 long userId, int score, String content, String tags) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Object>() {
                }.getType();
            }
        };
        // The reply is decoded as a plain Object because only success or failure matters to
        // callers.
        ApiClient.execute(new SubmitEvaluationRequest(objectId, userId, score, content, tags).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadOnlineCourses(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String categoryId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<OnlineCoureList>>() {
                }.getType();
            }
        };
        // categoryId is passed through; the reply decodes into a list of OnlineCoureList.
        ApiClient.execute(new OnlineCourseListRequest(categoryId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadPageData(Context context, BaseRequest2 baseRequest, String id, int pageNo, int pageSize, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // The raw payload is forwarded as a String without parsing.
                String result = (String) localData;
                callback.onDataBack(result);
            }
        };
        ApiClient.execute(new PageDataRequest(UserHelper.getUserPassport(context), id, pageNo, pageSize)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadLiveClassDetail(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String id, long classId, int type) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<OnLiveClassDetail>() {
                }.getType();
            }
        };
        // The string id, class id and type pass through unchanged; the reply decodes into
        // OnLiveClassDetail.
        ApiClient.execute(new LiveClassDetailRequest(id, classId, type).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取课程权限，结果为课程id到是否有权限的映射
     */
    public void loadCoursePermissions(Context context, BaseRequest2 baseRequest, String courseIds, final DataCallback callback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isRawResponse() {
                return true;
            }

            @Override
            protected void onParseResponse(Object localData) {
                // Raw payload: an object mapping course-id text to a boolean, e.g. {"101": true}
                // becomes {101: true}.
                JSONObject json = (JSONObject) localData;
                List<TempPermissionOfCourseId> permissions = new ArrayList<>();
                Map<Integer, Boolean> result = new HashMap<>();
                try {
                    Iterator<String> iterator = json.keys();
                    while (iterator.hasNext()) {
                        String courseId = iterator.next();
                        // A value that is not a JSON boolean fails the cast, and a key that is not
                        // a decimal int fails Integer.valueOf. Either way the whole result is
                        // discarded and DATA_FAIL is reported.
                        Boolean permitted = (Boolean) json.opt(courseId);
                        boolean value = permitted;
                        result.put(Integer.valueOf(courseId), permitted);
                        permissions.add(new TempPermissionOfCourseId(courseId, value));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.onDataFail(DataError.DATA_FAIL);
                    return;
                }
                // Only the id-to-boolean map is delivered.
                callback.onDataBack(result);
            }
        };
        ApiClient.execute(new CoursePermissionRequest(UserHelper.getUserPassport(context), courseIds).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadPaperInfoList(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String typeId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<PaperInfo>>() {
                }.getType();
            }
        };
        // typeId is passed through; the reply decodes into a list of PaperInfo.
        ApiClient.execute(new PaperInfoListRequest(typeId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 获取题目收藏状态并保存到本地
     */
    public void loadQuestionCollects(final Context context, BaseRequest2 baseRequest, String questionIds, String courseId, final DataCallback dataCallback) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Map<Long, Boolean>>() {
                }.getType();
            }

            @Override
            protected void onPreProcess(Object localData) {
                // The base processing runs first; the map is then mirrored into the local collect
                // store.
                super.onPreProcess(localData);
                // An unchecked cast: the payload is assumed to be the Map<Long, Boolean> that
                // getType asked for.
                Map<Long, Boolean> map = (Map<Long, Boolean>) localData;
                // A null or empty map saves nothing, so earlier local rows for these questions are
                // left as they were.
                if (map != null && map.size() != 0) {
                    Iterator<Long> iterator = map.keySet().iterator();
                    // The user id is read once, outside the loop, so every row gets the same user.
                    long userId = UserHelper.getUserId();
                    List<QuestionCollect> collects = new ArrayList<>();
                    while (iterator.hasNext()) {
                        Long questionId = iterator.next();
                        long id = questionId;
                        QuestionCollect collect = new QuestionCollect();
                        collect.setCollected(map.get(questionId));
                        collect.setQId(questionId);
                        collect.setUId(userId);
                        // Same concatenated key as saveQuestionCollect, e.g. question 12 for user
                        // 345 gives "12345", so these rows line up with those written there.
                        collect.setQId_uId("" + id + userId);
                        collects.add(collect);
                    }
                    // All rows are saved in one saveAll call rather than one save per question.
                    QuestionCollectStore.getInstance().saveAll(collects);
                }
            }
        };
        ApiClient.execute(new QuestionCollectRequest(UserHelper.getUserPassport(context), questionIds, courseId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadHQCourses(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String categoryId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<HQCourse>>() {
                }.getType();
            }
        };
        // categoryId is passed through; the reply decodes into a list of HQCourse.
        ApiClient.execute(new HQCourseRequest(categoryId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadCourseCommentCount(Context context, BaseRequest2 baseRequest, final DataCallback callback, int objectId, String eduId) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<CommentCount>() {
                }.getType();
            }
        };
        // Same CommentCount result as loadCommentCount, fetched through the course-comment
        // request.
        ApiClient.execute(new CourseCommentCountRequest(objectId, eduId).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    public void loadTenThousandExam(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String categoryId, long id) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<TenThousandExamModel>() {
                }.getType();
            }
        };
        // categoryId and id select the exam; the reply decodes into TenThousandExamModel.
        ApiClient.execute(new TenThousandExamRequest(categoryId, id).withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

    /**
     * 模考报名：报名状态与分数（-1 表示不传）
     */
    public void applyDraleLor(Context context, BaseRequest2 baseRequest, final DataCallback dataCallback, String token, long mockId,
                              long secondCategory, long category, long mockCategoryId, float score, int applyStatus) {
        final PaperAnswerCallback authorizationCallback = new PaperAnswerCallback(context, dataCallback) {
            @Override
            protected Type getType() {
                return new TypeToken<Object>() {
                }.getType();
            }
        };
        // The caller supplies the token. The ids, the score and the apply status pass to
        // MockScoreRequest in the order received, and the reply is decoded as a plain Object.
        ApiClient.execute(new MockScoreRequest(token, mockId, secondCategory, category, mockCategoryId, score, applyStatus)
                .withEnvironment(baseRequest.getEnvironmentTag()), authorizationCallback);
    }

}
