/*
 * Fetches data for a study goods detail screen from the study-center, user, message and share
 * APIs, and forwards the results to the attached view through getMvpView() callbacks. Apart from
 * the early return in checkCanGiftCourse, each method builds an RxJava request, runs the network
 * work on the io scheduler, delivers results on the Android main thread, and registers the
 * resulting Disposable in the presenter's composite. savePlayRecord also reconciles the server's
 * latest viewing log with a local play or lesson record before it notifies the view.
 * loadMessageAnnouncement may chain a second blocking call on the io thread. The class holds no
 * per-request state of its own, only the two static record-type values.
 */
package com.zaltenex.newclass.studycenter.schooltimetable.pruduct;

import android.util.Log;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBLessonRecord;
import com.velrono.data.db.entity.DBPlayRecord;
import com.velrono.data.server.msgcenter.MessageGongGaoRes;
import com.velrono.data.server.msgcenter.MessageListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.IntRes;
import com.velrono.data.server.response.StringRes;
import com.velrono.data.server.response.UserExamAreaListRes;
import com.velrono.data.server.response.UserExamAreaRes;
import com.velrono.data.server.sc.entity.SCLastUserVideoLogBean;
import com.velrono.data.server.sc.reponse.SCCourseDetailRes;
import com.velrono.data.server.sc.reponse.SCCourseUpdateRes;
import com.velrono.data.server.sc.reponse.SCLastUserVideoLogRes;
import com.velrono.data.server.sc.reponse.SCListBuyProductRes;
import com.velrono.data.server.sc.reponse.SCQuestionBankRes;
import com.velrono.data.server.sc.reponse.SCSaveGoodsCategorySortRes;
import com.velrono.data.server.sc.reponse.SCShareFreeCourseRes;
import com.velrono.data.server.sc.reponse.SCStudyReportRes;
import com.zaltenex.newclass.studycenter.courseschedule.delegate.RecentWatchResolver;
import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.playercontroller.PlayRecordManager;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Implements StudyGoodsDetailContract.Presenter against the View2 view of that contract; every
 * method returns void and reports its outcome only through view callbacks, so callers never get a
 * result back directly.
 */
public class StudyGoodsDetailPresenter extends BasePresenter<StudyGoodsDetailContract.View2>
        implements StudyGoodsDetailContract.Presenter {

    // Record types accepted by savePlayRecord
    public static int RECORD_TYPE_PRODUCT;
    /**
     * RECORD_TYPE_PRODUCT has no initializer, so it holds Java's default 0, and
     * RECORD_TYPE_SCHEDULE is 1; savePlayRecord compares its courseScheduleId argument against
     * these values, so any other value leaves every local record untouched.
     */
    public static int RECORD_TYPE_SCHEDULE = 1;

    /**
     * Fetches the announcement for messageType and, when its body type is 0, fills it in from the
     * message list before handing it to the view; subscribeOn sits below the flatMap, so the whole
     * chain, including the nested blocking call, runs on the io scheduler.
     */
    @Override
    public void loadMessageAnnouncement(int messageType) {
        Disposable subscribe = DataManager.getInstance().getMessageApi()
                .getMessageGongGao(AccountUtils.getUserId(), AccountUtils.getToken(), messageType)
                .flatMap(new Function<MessageGongGaoRes, Observable<MessageGongGaoRes>>() {
                    @Override
                    public Observable<MessageGongGaoRes> apply(MessageGongGaoRes messageGongGaoRes) {
                        // Only a successful response with data whose bodyType is 0 triggers the
                        // second request; any other response passes through to the observer
                        // unchanged.
                        if (messageGongGaoRes != null && messageGongGaoRes.isSuccessful()
                                && messageGongGaoRes.data != null && messageGongGaoRes.data.bodyType == 0) {
                            MessageListRes listRes = null;
                            // getMessageListSync blocks the io thread; any exception it throws is
                            // caught and printed, which leaves listRes null so the announcement is
                            // emitted with its original fields.
                            try {
                                listRes = DataManager.getInstance().getMessageApi()
                                        .getMessageListSync(messageGongGaoRes.data.id, AccountUtils.getUserId(), AccountUtils.getToken());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Only the first list entry is read, and its bodyType and haveBody
                            // overwrite the announcement's values; for example, an entry with
                            // bodyType 2 changes the announcement from 0 to 2 before the view sees
                            // it.
                            if (listRes != null && listRes.isSuccessful() && listRes.data != null
                                    && listRes.data.size() > 0) {

                                messageGongGaoRes.data.bodyType = listRes.data.get(0).bodyType;
                                messageGongGaoRes.data.haveBody = listRes.data.get(0).haveBody;

                            }
                        }
                        // Observable.just keeps the flatMap emitting exactly one item for each
                        // announcement response, whether or not it was enriched.
                        return Observable.just(messageGongGaoRes);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<MessageGongGaoRes>() {
                    @Override
                    public void onNext(MessageGongGaoRes res) {
                        // Results are dropped when isActive() returns false, and only successful
                        // responses with non-null data reach onGetAnnouncement.
                        if (isActive()) {
                            if (res.isSuccessful()) {
                                if (res.data != null) {
                                    getMvpView().onGetAnnouncement(res.data);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged; the view gets no callback, so it keeps
                        // whatever announcement it showed before.
                        Log.e("TAG", "StudyGoodsDetailPresenter onError:" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Adding the Disposable to the composite lets the presenter dispose this request together
        // with its other pending requests; every method below ends the same way.
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadUserExamArea(int examAreaId) {
        // No success flag is checked here: any response with non-null data is forwarded, and
        // getMvpView() is called without an isActive() check.
        Disposable subscribe = DataManager.getInstance().getUserApi().getUserExamArea(AccountUtils.getToken(), examAreaId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserExamAreaRes>() {
                    @Override
                    public void onNext(UserExamAreaRes userExamAreaRes) {
                        if (userExamAreaRes.getData() != null) {
                            getMvpView().onGetUserExamArea(userExamAreaRes.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        getCompositeSubscription().add(subscribe);
    }

    /**
     * Fetches the server's last viewing log for courseId and, inside map on the io thread, writes
     * it to local storage when it is at least as recent as the local copy, then passes the log to
     * the view. The courseScheduleId argument selects the record type: 0 (RECORD_TYPE_PRODUCT)
     * updates the product play record through PlayRecordManager, and 1 (RECORD_TYPE_SCHEDULE)
     * updates the lesson record through RecentWatchResolver.
     */
    @Override
    public void savePlayRecord(int courseId, int courseScheduleId) {
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().getLastUserVideoLog(AccountUtils.getToken(), courseId)
                .map(new Function<SCLastUserVideoLogRes, SCLastUserVideoLogRes>() {
                    @Override
                    public SCLastUserVideoLogRes apply(SCLastUserVideoLogRes scLastUserVideoLogRes) {
                        SCLastUserVideoLogBean scLastUserVideoLogBean = scLastUserVideoLogRes.getData();
                        // A null log body skips both local updates, but the response is still
                        // returned and, if successful, forwarded to the view.
                        if (scLastUserVideoLogBean != null) {
                            Logger.info(this, "the net data time = " + scLastUserVideoLogBean.start_time);
                            if (courseScheduleId == RECORD_TYPE_PRODUCT) {
                                // The local product record is looked up by the server's course_id
                                // and goods_id together with the current user, not by the courseId
                                // argument.
                                DBPlayRecord dbPlayRecord = PlayRecordManager.getPlayRecord(scLastUserVideoLogBean.course_id, scLastUserVideoLogBean.goods_id, AccountUtils.getUserId());
                                if (dbPlayRecord != null) {
                                    Logger.info(this, "the product local time = " + dbPlayRecord.getWatchTime());
                                }
                                // The server log wins when no local record exists, or when the
                                // local watch time is not later than start_time after integer
                                // division truncates both to whole thousands. For example, local
                                // 12_345 and server 12_999 both become 12, so the server log is
                                // saved; local 13_000 against server 12_999 gives 13 > 12, so the
                                // local record is kept.
                                if (dbPlayRecord == null || dbPlayRecord.getWatchTime() / 1000 <= scLastUserVideoLogBean.start_time / 1000) {
                                    Logger.info(this, "save product net play record lessonId = " + scLastUserVideoLogBean.lesson_id + "--video_position = " + scLastUserVideoLogBean.video_position + " -- resource_id = " + scLastUserVideoLogBean.resource_id);
                                    // video_position is scaled by 1000, the same scaling the
                                    // lesson branch applies to setPosition. start_time is stored
                                    // as the watch time, so the next sync compares against this
                                    // value.
                                    PlayRecordManager.savePlayRecord(scLastUserVideoLogBean.lesson_id,
                                            scLastUserVideoLogBean.course_id,
                                            scLastUserVideoLogBean.second_category,
                                            String.valueOf(AccountUtils.getUserId()),
                                            scLastUserVideoLogBean.video_position * 1000,
                                            scLastUserVideoLogBean.lesson_name,
                                            scLastUserVideoLogBean.second_category_name,
                                            scLastUserVideoLogBean.product_name,
                                            scLastUserVideoLogBean.start_time,
                                            0,
                                            scLastUserVideoLogBean.goods_id,
                                            scLastUserVideoLogBean.resource_id);
                                }
                            }

                            // The two branches are separate if checks, but because the constants
                            // are 0 and 1, at most one of them can match a given argument.
                            if (courseScheduleId == RECORD_TYPE_SCHEDULE) {
                                // The lesson record is found by the server's goods_id and
                                // scheduleId; unlike the product branch, the lookup does not pass
                                // the user id.
                                DBLessonRecord localRecord = RecentWatchResolver.findLessonRecord(scLastUserVideoLogBean.goods_id, scLastUserVideoLogBean.scheduleId);
                                if (localRecord != null) {
                                    Logger.info(this, "the schedule local time = " + localRecord.getWatchTime());
                                }

                                // Uses the same truncated comparison as the product branch, so a
                                // tie within the same thousand again favours the server log.
                                if (localRecord == null || localRecord.getWatchTime() / 1000 <= scLastUserVideoLogBean.start_time / 1000) {
                                    Logger.info(this, "save schedule net play record lessonId = " + scLastUserVideoLogBean.lesson_id + "--video_position = " + scLastUserVideoLogBean.video_position);
                                    // A fresh record is built from the server log instead of
                                    // editing localRecord; how an existing row is replaced is
                                    // decided inside RecentWatchResolver.saveLessonRecord.
                                    DBLessonRecord record = new DBLessonRecord();
                                    record.setCourseScheduleId(scLastUserVideoLogBean.scheduleId);
                                    record.setStageGroupId(scLastUserVideoLogBean.stageGroupId);
                                    record.setStageId(scLastUserVideoLogBean.stageId);
                                    record.setGoodsId(scLastUserVideoLogBean.goods_id);
                                    // lesson_id fills both the hq lesson id and the plain lesson
                                    // id fields.
                                    record.setHqLessonId(scLastUserVideoLogBean.lesson_id);
                                    record.setLessonId(scLastUserVideoLogBean.lesson_id);
                                    record.setLessonName(scLastUserVideoLogBean.lesson_name);
                                    record.setResourceVideoId(scLastUserVideoLogBean.resource_id);

                                    // The product id comes from the server log's product_id, not
                                    // from the courseId argument of this method.
                                    record.setHqProductId(scLastUserVideoLogBean.product_id);
                                    record.setUserId(AccountUtils.getUserId());
                                    record.setPosition(scLastUserVideoLogBean.video_position * 1000);
                                    // The watch time is the server's start_time, the same as in
                                    // the product branch. A later sync overwrites this record
                                    // only when the server time reaches at least this second.
                                    record.setWatchTime(scLastUserVideoLogBean.start_time);
                                    record.setWatchType(0);

                                    record.setSecondCategoryId(scLastUserVideoLogBean.second_category);
                                    record.setCategoryId(scLastUserVideoLogBean.category_id);
                                    record.setCategoryName(scLastUserVideoLogBean.category_name);
                                    RecentWatchResolver.saveLessonRecord(record);
                                }
                            }
                        }
                        // Returning the original response keeps map a pass-through, so the view
                        // receives the server log whether or not it was saved locally.
                        return scLastUserVideoLogRes;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCLastUserVideoLogRes>() {
                    @Override
                    public void onNext(SCLastUserVideoLogRes scLastUserVideoLogRes) {
                        // Unsuccessful responses are ignored. A successful response with an empty
                        // body still reaches onGetLastUserVideoLog, with null data.
                        if (scLastUserVideoLogRes.isSuccessful()) {
                            getMvpView().onGetLastUserVideoLog(scLastUserVideoLogRes.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadCourseDetail(int scheduleId, long renewId) {
        // Only a successful response reaches onGetCourseDetail; errors are logged and the view
        // receives no callback.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().getCourseDetail(AccountUtils.getToken(), scheduleId, renewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCCourseDetailRes>() {
                    @Override
                    public void onNext(SCCourseDetailRes scCourseDetailRes) {
                        if (scCourseDetailRes.isSuccessful()) {
                            getMvpView().onGetCourseDetail(scCourseDetailRes.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadStudyReport(int scheduleId) {
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().getStudyReport(AccountUtils.getToken(), scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCStudyReportRes>() {
                    @Override
                    public void onNext(SCStudyReportRes scStudyReportRes) {
                        // Only successful reports are forwarded; a failed response or an error
                        // leaves the view without a callback.
                        if (scStudyReportRes.isSuccessful()) {
                            getMvpView().onGetStudyReport(scStudyReportRes.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadBuyProductList(int scheduleId, int sourceId, long renewId, int type) {
        // The API receives sourceId before scheduleId, which is the reverse of this method's
        // parameter order.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi()
                .getBuyProductList(AccountUtils.getToken(), sourceId, scheduleId, renewId, type)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCListBuyProductRes>() {

                    @Override
                    public void onNext(SCListBuyProductRes res) {
                        // The data is forwarded without a success check, so the view receives
                        // whatever getData() returns even for a failed response.
                        getMvpView().onGetBuyProductList(res.getData());
                    }

                    @Override
                    public void onComplete() {
                        // hideLoading runs on completion here and on error below, so the loading
                        // indicator shown in doOnSubscribe is cleared on either terminal event.
                        // Disposal before a terminal event calls neither.
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        getMvpView().hideLoading();
                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadTextData(int goodsNo) {
        // Null text data is skipped, and no success flag is checked before the text is forwarded.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().getGoodsText(AccountUtils.getToken(), goodsNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<StringRes>() {
                    @Override
                    public void onNext(StringRes res) {
                        if (res.getData() != null) {
                            getMvpView().onGetGoodsText(res.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void updateCourse(int productId, int goodsId, int scheduleId, boolean needRefresh) {
        // The API takes goodsId, productId and then scheduleId, an order that differs from this
        // method's parameters. The whole response and the needRefresh flag are passed to the view,
        // which decides how to treat an unsuccessful result.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi()
                .getCourseUpdateInfo(AccountUtils.getToken(), goodsId, productId, scheduleId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        getMvpView().showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCCourseUpdateRes>() {

                    @Override
                    public void onNext(SCCourseUpdateRes res) {
                        getMvpView().onGetCourseUpdate(res, needRefresh);
                    }

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only clear the loading indicator and are not logged; the view
                        // gets no onGetCourseUpdate call for them.
                        getMvpView().hideLoading();
                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadQuestionBank(int productId, int courseScheduleId) {
        // Only successful responses reach onGetQuestionBank; the whole response object is passed,
        // not just its data.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().getQuestionBank(AccountUtils.getToken(), productId, 8, courseScheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCQuestionBankRes>() {
                    @Override
                    public void onNext(SCQuestionBankRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onGetQuestionBank(res);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the only action is hideLoading; the failure is not logged.
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void queryBooleanStatus(String cmd, int goodsId) {
        // The cmd string is passed through to the API as given, with the current token and
        // goodsId.
        Disposable subscribe = DataManager.getInstance().getUserApi().queryBooleanStatus(AccountUtils.getToken(), cmd, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BooleanRes>() {
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onNext(BooleanRes booleanRes) {
                        // booleanRes.data is forwarded whether or not the response reports
                        // success.
                        getMvpView().onGetBooleanStatus(booleanRes.data);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadIntData(int goodsId) {
        // Only successful responses reach onGetIntData; on error the only action is hideLoading,
        // and nothing is logged.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().getIntData(AccountUtils.getToken(), goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<IntRes>() {
                    @Override
                    public void onNext(IntRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onGetIntData(res.data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void checkCanGiftCourse(int productId) {
        // In restricted mode the method returns before any request is built, so the view gets no
        // onCheckCanGift callback at all and keeps its previous state.
        if (appconfig.AppSwitch.INSTANCE.isRestrictedMode()) {
            return;
        }
        Disposable subscribe = DataManager.getInstance().getShareApi().getShareFreeCourse(AccountUtils.getToken(), productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCShareFreeCourseRes>() {
                    @Override
                    public void onNext(SCShareFreeCourseRes res) {
                        if (isActive()) {
                            // Gifting is reported as true only when the response succeeds, carries
                            // data and isCan_gift() returns true. Every other response, and any
                            // error below, reports false, and both paths are skipped when
                            // isActive() returns false.
                            if (res.isSuccessful() && res.getData() != null && res.getData().isCan_gift()) {
                                getMvpView().onCheckCanGift(true);
                            } else {
                                getMvpView().onCheckCanGift(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().onCheckCanGift(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void loadUserExamAreaList(int productCategory) {
        // The list is forwarded whenever it is non-null; the success flag is not checked.
        Disposable subscribe = DataManager.getInstance().getUserApi().getUserExamAreaList(AccountUtils.getToken(), productCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UserExamAreaListRes>() {
                    @Override
                    public void onNext(UserExamAreaListRes res) {
                        if (res.getData() != null) {
                            getMvpView().onGetUserExamAreaList(res.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }

    @Override
    public void saveGoodsCategorySort(String sortId, Integer categoryId, Long goodId) {
        // categoryId and goodId are boxed types passed straight to the API, so null values are not
        // filtered here; only successful responses reach onSaveGoodsCategorySort.
        Disposable subscribe = DataManager.getInstance().getStudyCenterApi().saveGoodsCategorySort(AccountUtils.getToken(), sortId, categoryId, goodId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<SCSaveGoodsCategorySortRes>() {
                    @Override
                    public void onNext(SCSaveGoodsCategorySortRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onSaveGoodsCategorySort(res.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        getCompositeSubscription().add(subscribe);
    }
}
