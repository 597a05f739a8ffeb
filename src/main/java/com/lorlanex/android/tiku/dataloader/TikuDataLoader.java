/*
 * Gathers the app's question-bank network calls behind one lazily created singleton. Every public
 * method builds a request from its arguments and copies an environment tag onto it. That tag comes
 * from the given BaseRequest2, except in submitBatchRecord, which uses TikuApp.getAppTag(). The
 * method then sends the request through ApiClient.send with an anonymous PaperAnswerCallback
 * around the caller's DataCallback. That callback's overrides decide how the reply is read:
 * getType names the Gson target, provideGson can swap the Gson, getSuccessCode and isEmptyAllowed
 * adjust checks, and an onResponse override can take over reporting. Results reach the caller only
 * through onDataBack or onDataFail.
 */
package com.lorlanex.android.tiku.dataloader;

import android.content.Context;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.data.mynote.QuestionCommentListRes;
import com.lorlanex.android.tiku.model.BrushRankList;
import com.lorlanex.android.tiku.model.BrushRecordList;
import com.lorlanex.android.tiku.model.QrKnowledge;
import com.lorlanex.android.tiku.model.QrKnowledgeVideo;
import com.lorlanex.android.tiku.model.QuestionStatistic;
import com.lorlanex.android.tiku.model.Status;
import com.lorlanex.android.tiku.model.wrapper.Homework;
import com.lorlanex.android.tiku.model.wrapper.SubmitBrushQuestion;
import com.lorlanex.android.tiku.model.wrapper.SubmitHomework;
import com.lorlanex.android.tiku.net.ApiClient;
import com.lorlanex.android.tiku.net.callback.PaperAnswerCallback;
import com.lorlanex.android.tiku.net.request.AnswerErrorReportRequest;
import com.lorlanex.android.tiku.net.request.AnswerSubmitRequest;
import com.lorlanex.android.tiku.net.request.BatchQuestionRequest;
import com.lorlanex.android.tiku.net.request.BoxNumRequest;
import com.lorlanex.android.tiku.net.request.BoxQuestionIdsRequest;
import com.lorlanex.android.tiku.net.request.BoxRecordRequest;
import com.lorlanex.android.tiku.net.request.CategoryQuestionRequest;
import com.lorlanex.android.tiku.net.request.ExerciseRecordRequest;
import com.lorlanex.android.tiku.net.request.HomeworkSubmitRequest;
import com.lorlanex.android.tiku.net.request.KnowledgeOrgRequest;
import com.lorlanex.android.tiku.net.request.KnowledgeRequest2;
import com.lorlanex.android.tiku.net.request.ObjectPagingRequest;
import com.lorlanex.android.tiku.net.request.PaperSubmitRequest;
import com.lorlanex.android.tiku.net.request.PracticeQuestionRequest;
import com.lorlanex.android.tiku.net.request.QuestionListRequest;
import com.lorlanex.android.tiku.net.request.QuestionRequest;
import com.lorlanex.android.tiku.net.request.SubmitContentRequest;
import com.lorlanex.android.tiku.net.request.TeachInfoRequest;
import com.lorlanex.android.tiku.net.request.TechQuestionRequest;
import com.lorlanex.android.tiku.net.request.UserPassportIdRequest;
import com.lorlanex.android.tiku.net.request.base.BaseRequest2;
import com.lorlanex.android.tiku.question.model.Question;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import loader.BaseDataLoader;
import callback.DataCallback;
import callback.DataError;

/**
 * 网络加载器，net请求整理封装在这里
 */
public class TikuDataLoader extends BaseDataLoader {

    /**
     * Private, so getInstance is the only way to obtain a loader.
     */
    private TikuDataLoader() {
    }

    /**
     * volatile pairs with the double-checked locking in getInstance, so a thread that sees a
     * non-null instance also sees it fully constructed.
     */
    private volatile static TikuDataLoader instance;

    public static TikuDataLoader getInstance() {
        // The unlocked first check skips synchronization once the instance exists.
        if (instance == null) {
            synchronized (TikuDataLoader.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new TikuDataLoader();
                }
            }
        }

        return instance;
    }

    public void submitStatusRequest(Context context, BaseRequest2 baseRequest,
                                    String questionId, String wrongId, String paperRecordId, String content, String url, DataCallback callback) {
        // getType is null and shouldParseData is false. onResponse below reads the reply by hand,
        // and the status message becomes the success value.
        PaperAnswerCallback paperAnswerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean shouldParseData() {
                return false;
            }

            @Override
            protected boolean isEmptyAllowed() {
                return true;
            }

            @Override
            protected void onResponse(Object response) {
                if (response != null && response instanceof JSONObject) {
                    JSONObject jsonObject = (JSONObject) response;
                    // optJSONObject returns null when the status key is missing or its value is
                    // not an object. Only in that case is parsedStatus null, which is reported as
                    // DATA_UNKNOWN.
                    JSONObject status = jsonObject.optJSONObject(getStatusKey());
                    Gson gson = new Gson();
                    Status parsedStatus = status == null ? null : gson.fromJson(status.toString(), Status.class);
                    if (parsedStatus == null) {
                        callback.onDataFail(DataError.DATA_UNKNOWN);
                        return;
                    }
                    // A matching code returns the status message, not any data object, as the
                    // success value. For example, a status with the success code and msg "ok"
                    // calls onDataBack("ok").
                    if (parsedStatus.code == getSuccessCode()) {
                        callback.onDataBack(parsedStatus.msg);
                    } else {
                        // DATA_UNKNOWN is a single shared object. The server's message is set on
                        // it only while onDataFail runs and is then cleared, so a callback that
                        // keeps the error and reads its message later gets null.
                        DataError dataError = DataError.DATA_UNKNOWN;
                        dataError.setMsg(parsedStatus.msg);
                        callback.onDataFail(dataError);
                        dataError.setMsg(null);
                    }
                } else {
                    // Anything that is not a JSONObject, null included, is reported as DATA_EMPTY.
                    callback.onDataFail(DataError.DATA_EMPTY);
                }
            }
        };
        AnswerErrorReportRequest request = new AnswerErrorReportRequest(
                questionId, wrongId, paperRecordId, content, url);
        request.withEnvironment(baseRequest.getEnvironmentTag());
        ApiClient.send(request, paperAnswerCallback);
    }

    /***************************************************************************************************
     *************************************************课后作业相关**************************************
     ****************************************************************************************************
     */
    /**
     * 获取课后作业详情
     *
     * @param paperId
     * @param techId
     */
    public void loadHomeworkDetail(Context context, BaseRequest2 request, long paperId, long techId, int beginPage, int endPage, long recordId, long userPassport, DataCallback callback) {
        // Builds a PracticeQuestionRequest from all six values and decodes the reply as Homework.
        // The next three homework methods use the same target type and differ only in request
        // class and parameters.
        PracticeQuestionRequest questionRequest = new PracticeQuestionRequest(paperId, techId, beginPage, endPage, recordId, userPassport);
        questionRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(questionRequest, new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        });
    }

    /**
     * 获取课后作业列表
     *
     * @param techId
     * @param paperId
     * @param uri
     * @param technique
     * @param beginPage
     */
    public void loadHomeworkList(Context context, BaseRequest2 request, long paperId, long techId, int uri, int technique, int beginPage, int endPage, int mode, DataCallback callback) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        };
        // ExerciseRecordRequest also carries uri, technique and mode on top of the paper, tech and
        // page values.
        ExerciseRecordRequest recordRequest = new ExerciseRecordRequest(paperId, techId, uri, technique, beginPage, endPage, mode);
        recordRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(recordRequest, answerCallback);
    }

    /**
     * 选择作业中以及动力训练的答案列表
     *
     * @param request
     * @param paperId
     * @param techId
     * @param callback
     */
    public void loadHomeworkPage(Context context, BaseRequest2 request, long paperId, long techId, int type, DataCallback callback) {
        // TechQuestionRequest needs only paper, tech and type.
        TechQuestionRequest recordRequest = new TechQuestionRequest(paperId, techId, type);
        recordRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(recordRequest, new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        });
    }

    /**
     * 加载课后作业实体
     *
     * @param context
     * @param questionRequest
     * @param paperId
     * @param callback
     */
    public void loadHomeworkBatch(Context context, BaseRequest2 questionRequest, long paperId, long techId, int beginPage, int endPage, int technique, int type, DataCallback callback) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        };
        // QuestionListRequest takes the page range plus technique and type.
        QuestionListRequest request = new QuestionListRequest(paperId, techId, beginPage, endPage, technique, type);
        request.withEnvironment(questionRequest.getEnvironmentTag());
        ApiClient.send(request, answerCallback);
    }


    /***************************************************************************************************
     *************************************************每日刷题**************************************
     ****************************************************************************************************
     */

    /**
     * 获取刷题排行
     *
     * @param context
     * @param request
     * @param callback
     * @param paperId
     * @param type
     */
    public void loadBrushRank(Context context, BaseRequest2 request, DataCallback callback, long paperId, int type) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<BrushRankList>() {
                }.getType();
            }
        };
        // The passport is read from UserHelper with this context rather than passed in, and the
        // reply decodes into BrushRankList.
        BoxNumRequest numRequest = new BoxNumRequest(paperId, type, UserHelper.getUserPassport(context));
        numRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(numRequest, answerCallback);
    }

    /**
     * 加载刷题记录
     *
     * @param context
     * @param request
     * @param callback
     * @param paperId
     * @param type
     * @param uri
     */
    public void loadBrushRecords(Context context, BaseRequest2 request, DataCallback callback, long paperId, int type, int uri) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<BrushRecordList>() {
                }.getType();
            }
        };
        // The passport comes from UserHelper, as in loadBrushRank, and uri is also sent. The reply
        // decodes into BrushRecordList.
        BoxRecordRequest boxRequest = new BoxRecordRequest(paperId, type, uri, UserHelper.getUserPassport(context));
        boxRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(boxRequest, answerCallback);
    }

    public void loadHomeworkByTopic(Context context, BaseRequest2 request, DataCallback callback, String categoryIds, int questionCount, long userPassport, int type, String sourceIds) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<Homework>() {
                }.getType();
            }
        };
        // Here the passport comes from the caller. The constructor takes sourceIds before type,
        // the reverse of this method's parameter order, so the arguments are not passed in the
        // order they arrive.
        CategoryQuestionRequest categoryQuestionRequest = new CategoryQuestionRequest(categoryIds, questionCount, userPassport, sourceIds, type);
        categoryQuestionRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(categoryQuestionRequest, answerCallback);
    }

    //获取知识点的具体讲解信息
    public void loadQrKnowledge(Context context, BaseRequest2 request, DataCallback callback, String knowledgeId) {
        // Reads the status the same way as submitStatusRequest. On success it decodes the data
        // object into QrKnowledge instead of returning the message.
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean shouldParseData() {
                return false;
            }

            @Override
            protected boolean isEmptyAllowed() {
                return true;
            }

            @Override
            protected void onResponse(Object resp) {
                if (resp != null && resp instanceof JSONObject) {
                    JSONObject object = (JSONObject) resp;
                    JSONObject status = object.optJSONObject(getStatusKey());
                    Gson gson = new Gson();
                    Status parsedStatus = status == null ? null : gson.fromJson(status.toString(), Status.class);
                    if (parsedStatus == null) {
                        callback.onDataFail(DataError.DATA_UNKNOWN);
                        return;
                    }
                    if (parsedStatus.code == getSuccessCode()) {
                        // getDataKey names the entry holding the payload. A missing or non-object
                        // entry gives null here, so the caller receives onDataBack(null) rather
                        // than a failure.
                        JSONObject infoObj = object.optJSONObject(getDataKey());
                        QrKnowledge qrKnowledge = infoObj == null ? null : gson.fromJson(infoObj.toString(), QrKnowledge.class);
                        callback.onDataBack(qrKnowledge);
                    } else {
                        // The same shared-DATA_UNKNOWN handling as in submitStatusRequest: the
                        // server message is on the error only while onDataFail runs.
                        DataError dataError = DataError.DATA_UNKNOWN;
                        dataError.setMsg(parsedStatus.msg);
                        callback.onDataFail(dataError);
                        dataError.setMsg(null);
                    }
                } else {
                    callback.onDataFail(DataError.DATA_EMPTY);
                }
            }
        };

        KnowledgeOrgRequest orgRequest = new KnowledgeOrgRequest(knowledgeId);
        orgRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(orgRequest, answerCallback);
    }

    public void loadQrKnowledgeVideos(Context ctx, BaseRequest2 request, DataCallback callback, String knowledgeId) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(ctx, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<QrKnowledgeVideo>>() {
                }.getType();
            }

            @Override
            protected Gson provideGson() {
                // Maps Java camelCase field names to lower-case underscore keys, so a field named
                // coverUrl would be read from cover_url. The other methods keep the base
                // callback's Gson.
                return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
            }
        };
        KnowledgeRequest2 knowledgeRequest = new KnowledgeRequest2(knowledgeId);
        knowledgeRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(knowledgeRequest, answerCallback);
    }

    /***************************************************************************************************
     *************************************************知识点相关**************************************
     ****************************************************************************************************
     */
    /**
     * 加载题目数据
     *
     * @param context
     * @param request
     * @param callback
     * @param questionId
     */
    public void loadQuestions(Context context, BaseRequest2 request, DataCallback callback, long questionId) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Question>>() {
                }.getType();
            }
        };
        // Sends a single question id but decodes the reply as a List<Question>.
        QuestionRequest questionRequest = new QuestionRequest(questionId);
        questionRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(questionRequest, answerCallback);
    }

    /**
     * 根据题目ID集合获取题目列表
     *
     * @param context
     * @param request
     * @param callback
     * @param paperId
     * @param ids
     */
    public void loadQuestionsByIds(Context context, BaseRequest2 request, DataCallback callback, long paperId, long... ids) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<List<Question>>() {
                }.getType();
            }
        };
        // ids is varargs, so a call with no ids sends a zero-length array along with paperId.
        BoxQuestionIdsRequest idsRequest = new BoxQuestionIdsRequest(paperId, ids);
        idsRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(idsRequest, answerCallback);
    }

    /**
     * 加载相应的问题列表
     *
     * @param context
     * @param request
     * @param callback
     * @param id       问题对应的id
     * @param objType
     */
    public void loadQuestionComments(Context context, BaseRequest2 request, DataCallback callback, long id, int objType, int showStatus, int beginPage, int endPage) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<QuestionCommentListRes.QuestionCommentListInfo>() {
                }.getType();
            }
        };
        // Carries the object id and type, a show status, a page range and the current passport
        // from UserHelper. The reply decodes into the nested QuestionCommentListInfo type.
        ObjectPagingRequest pagingRequest = new ObjectPagingRequest(id, objType, showStatus, beginPage, endPage, UserHelper.getUserPassport(context));
        pagingRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(pagingRequest, answerCallback);
    }

    public void loadQuestionStatistics(Context context, BaseRequest2 request, DataCallback callback, long[] questionIds) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                // Gson reads the JSON object's string keys as Long values, so the keys in the
                // reply must be numeric.
                return new TypeToken<Map<Long, QuestionStatistic>>() {
                }.getType();
            }
        };
        BatchQuestionRequest questionRequest = new BatchQuestionRequest(questionIds);
        questionRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(questionRequest, answerCallback);
    }

    /***************************************************************************************************
     *************************************************作业提交**************************************
     ****************************************************************************************************
     */

    public void submitHomework(Context ctx, BaseRequest2 baseRequest, long paperId, long techId, long openClassId, long paperRecordId, long homeworkId, String answerList, DataCallback callback) {
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(ctx, callback) {
            @Override
            protected int getSuccessCode() {
                return 1;
            }

            @Override
            protected Type getType() {
                return new TypeToken<SubmitHomework>() {
                }.getType();
            }

            @Override
            protected boolean isEmptyAllowed() {
                // Returns false where the other three submit methods return true. The reply is
                // decoded into SubmitHomework.
                return false;
            }
        };
        HomeworkSubmitRequest submitRequest = new HomeworkSubmitRequest(paperId, techId, openClassId, paperRecordId, homeworkId,answerList);
        submitRequest.withEnvironment(baseRequest.getEnvironmentTag());
        ApiClient.send(submitRequest, answerCallback);
    }

    public void submitBrushAnswer(Context context, BaseRequest2 request, long paperId, long techId, int uri, long paperRecordId, long hwId, String answerList, DataCallback callback) {
        PaperAnswerCallback submitCallback = new PaperAnswerCallback(context, callback) {

            @Override
            protected int getSuccessCode() {
                return 0;
            }

            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isEmptyAllowed() {
                return true;
            }

            @Override
            protected void onResponse(Object response) {
                // Whatever reaches this override is ignored, and success is reported with null
                // data.
                callback.onDataBack(null);
            }
        };
        PaperSubmitRequest submitRequest = new PaperSubmitRequest(paperId, techId, uri, paperRecordId, hwId, answerList);
        submitRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(submitRequest, submitCallback);
    }

    /**
     * 提交是否有效的action
     *
     * @param context
     * @param request
     * @param callback
     * @param questionId
     * @param action
     */
    public void submitBooleanAction(Context context, BaseRequest2 request, DataCallback callback, long questionId, String action) {
        PaperAnswerCallback submitCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected int getSuccessCode() {
                return 0;
            }

            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isEmptyAllowed() {
                return true;
            }

            @Override
            protected void onResponse(Object data) {
                // data must be a Boolean. null gives DATA_EMPTY, true gives onDataBack(null) and
                // false gives DATA_FAIL, while any other type fails the cast below with a
                // ClassCastException.
                if (data == null) {
                    callback.onDataFail(DataError.DATA_EMPTY);
                    return;
                }
                boolean valid = (boolean) data;
                if (valid) {
                    callback.onDataBack(null);
                } else {
                    callback.onDataFail(DataError.DATA_FAIL);
                }
            }
        };
        SubmitContentRequest submitRequest = new SubmitContentRequest(questionId, action);
        submitRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(submitRequest, submitCallback);
    }

    /**
     * @param context
     * @param request
     * @param callback
     * @param id
     */
    public void submitRecordAction(Context context, BaseRequest2 request, DataCallback callback, long id) {
        PaperAnswerCallback submitCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected int getSuccessCode() {
                return 0;
            }

            @Override
            protected Type getType() {
                return null;
            }

            @Override
            protected boolean isEmptyAllowed() {
                return true;
            }

            @Override
            protected void onResponse(Object data) {
                // Any non-null value counts as success and its content is dropped; only null
                // reports DATA_EMPTY.
                if (data == null) {
                    callback.onDataFail(DataError.DATA_EMPTY);
                    return;
                }
                callback.onDataBack(null);
            }
        };
        UserPassportIdRequest submitRequest = new UserPassportIdRequest(id);
        submitRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(submitRequest, submitCallback);
    }

    /**
     * 批量提交记录
     *
     * @param context
     * @param paperId
     * @param techId
     * @param objType
     * @param uri
     * @param questionIds
     */
    public void submitBatchRecord(Context context, long paperId, long techId, int objType, int uri, List<Long> questionIds, DataCallback callback) {
        // Takes no BaseRequest2, and only getType is overridden, returning null.
        PaperAnswerCallback answerCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return null;
            }
        };
        TeachInfoRequest teachInfoRequest = new TeachInfoRequest(paperId, techId, objType, uri, questionIds);
        // This is the only method that tags its request from TikuApp.getAppTag() instead of a
        // caller's BaseRequest2.
        teachInfoRequest.withEnvironment(TikuApp.getAppTag());
        ApiClient.send(teachInfoRequest, answerCallback);
    }

    /**
     * 获取每日刷题中的题目详情
     *
     * @param questionId
     * @param paperRecordId
     * @param paperId
     * @param uri
     * @param action
     */
    public void loadBrushQuestionDetail(Context context, BaseRequest2 request, DataCallback callback, long questionId, long paperRecordId, long paperId, long uri, String action) {
        PaperAnswerCallback detailCallback = new PaperAnswerCallback(context, callback) {
            @Override
            protected Type getType() {
                return new TypeToken<SubmitBrushQuestion>() {
                }.getType();
            }
        };
        // Sends the action string and the current passport from UserHelper along with the
        // question, record, paper and uri. The reply decodes into SubmitBrushQuestion.
        AnswerSubmitRequest answerSubmitRequest = new AnswerSubmitRequest(questionId, paperRecordId, paperId, uri, action, UserHelper.getUserPassport(context));
        answerSubmitRequest.withEnvironment(request.getEnvironmentTag());
        ApiClient.send(answerSubmitRequest, detailCallback);
    }
}
