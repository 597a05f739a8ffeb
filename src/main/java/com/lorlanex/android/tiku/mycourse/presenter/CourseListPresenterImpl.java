/*
 * Drives a paged course list: pages come from the remote course API, collect in courseList, and
 * the view is told to show data, an end marker or an empty state. The first page falls back to a
 * locally cached list when the remote gives no successful result; later pages come only from the
 * remote. A generation counter, bumped by resetPage under the courseList lock, lets parseIfCurrent
 * and loadCourses drop responses from requests made before the last reset. Goods actions call the
 * user-goods API, edit the view's own list off the main thread, save the change through the data
 * source, then notify the view on the main thread.
 */
package com.lorlanex.android.tiku.mycourse.presenter;

import android.util.Log;

import com.velrono.data.DataManager;
import com.velrono.data.db.entity.DBUserGoods;
import com.google.gson.Gson;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.data.ApiFactory;
import com.lorlanex.android.tiku.mycourse.entity.SCCourseLiveBean;
import com.lorlanex.android.tiku.mycourse.entity.SCTeacherListRes;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseListV2Res;
import com.lorlanex.android.tiku.mycourse.entity.SCUserCourseLiveRes;
import com.lorlanex.android.tiku.mycourse.entity.StudyCenterCourseResult;
import com.lorlanex.android.tiku.mycourse.util.MyCourseDataSource;
import com.lorlanex.android.tiku.mycourse.util.MyCourseDataSourceImpl;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import account.AccountManager;

/**
 * V is bound to the contract's view type, so getMvpView() returns a view with the list, loading
 * and goods-action callbacks used below.
 */
public class CourseListPresenterImpl<V extends MyCourseContract.CourseListView> extends BasePresenter<V>
        implements MyCourseContract.CourseListPresenter<V> {

    public static final int DEFAULT_PAGE_SIZE = 10;
    public static final int GOODS_STATUS_NORMAL = 1;
    public static final int GOODS_STATUS_EXPIRED = 2;
    /**
     * Holds every course parsed from successful remote pages since the last reset. Its size is the
     * next offset and drives isPageFull, getPage and the choice between end and empty. It is also
     * the lock that pairs resetPage with parseIfCurrent.
     */
    protected List<DBUserGoods> courseList = Collections.synchronizedList(new ArrayList<DBUserGoods>());
    /**
     * Incremented on each reset; a response tagged with an older value is treated as stale and is
     * never added to courseList or shown.
     */
    private int pageGeneration = 0;
    /**
     * Request window for the current load: offset counts the items already loaded, and limit is
     * one page.
     */
    protected int offset = 0;
    protected int limit = DEFAULT_PAGE_SIZE;
    protected int pageSize = DEFAULT_PAGE_SIZE;

    private Gson gson = new Gson();
    protected MyCourseDataSource dataSource = new MyCourseDataSourceImpl();

    public CourseListPresenterImpl() {
    }

    @Override
    public void release() {
    }

    @Override
    public void loadFirstPage(final int goodsId, final int categoryId, final int secondCategoryId, final int recentStudy) {
        // Must run before requestCourseList below, which captures pageGeneration when it is
        // called; resetting first gives this request the new generation, so its response is
        // accepted.
        resetPage();
        final String token = AccountManager.getInstance().getToken();

        // Created lazily, so the cache read runs only if concat reaches it, that is, when the
        // remote source ends without a successful item.
        Observable<StudyCenterCourseResult> localDataSource = Observable.create(new ObservableOnSubscribe<StudyCenterCourseResult>() {
            @Override
            public void subscribe(ObservableEmitter<StudyCenterCourseResult> subscriber) throws Exception {
                try {
                    StudyCenterCourseResult result = new StudyCenterCourseResult();

                    List<DBUserGoods> localData = dataSource.getCachedCourseList(goodsId, categoryId, secondCategoryId);

                    // Marked as cache and success so that onNext shows it as a complete list with
                    // no further paging.
                    result.setCache(true);
                    result.setSuccess(true);
                    result.setCourseList(localData);
                    subscriber.onNext(result);
                    subscriber.onComplete();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });

        // 远程数据失败时使用本地缓存
        Observable<StudyCenterCourseResult> remoteDataSource = Observable.concat(
                requestCourseList(token, goodsId > 0 ? goodsId : null, categoryId,
                        secondCategoryId, offset, limit)
                .onErrorResumeNext(new Function<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    // Turns a failed remote request into an unsuccessful result, which the filter
                    // below then drops so concat moves on to the cache.
                    @Override
                    public Observable<? extends StudyCenterCourseResult> apply(Throwable throwable) {
                        StudyCenterCourseResult result = new StudyCenterCourseResult();
                        result.setSuccess(false);
                        return Observable.just(result);
                    }
                }).filter(new Predicate<StudyCenterCourseResult>() {
                    // Passes only successful remote results. An empty page, a stale generation or
                    // an error all give success false, so concat subscribes to localDataSource
                    // instead.
                    @Override
                    public boolean test(StudyCenterCourseResult result) throws Exception {
                        return result != null && result.isSuccess();
                    }
                }),
                localDataSource
        );

        // firstElement keeps only the first item, so the cache is never read when the remote
        // succeeds. The fallback here catches a failed cache read and supplies an unsuccessful
        // result with no list, which onNext treats as an empty remote page.
        Observable<StudyCenterCourseResult> courseListObservable = remoteDataSource.firstElement().toObservable()
                .onErrorResumeNext(new Function<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> apply(Throwable throwable) {
                        Logger.d(this,
                                "学习中心列表接口筛选课程失败!" + goodsId + " / " + categoryId + " / " + secondCategoryId + "\n" + throwable);
                        StudyCenterCourseResult result = new StudyCenterCourseResult();
                        result.setSuccess(false);
                        return Observable.just(result);
                    }
                });

        // The inner subscribeOn(io) sets where the request and the cache read run. The outer
        // subscribeOn(mainThread) makes doOnSubscribe run on the main thread, so showLoadingView
        // touches the view there.
        getCompositeSubscription().add(
                courseListObservable.subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        if (isActive()) {
                            getMvpView().showLoadingView();
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableObserver<StudyCenterCourseResult>() {
                    @Override
                    public void onNext(StudyCenterCourseResult result) {
                        // Results that arrive after logout are ignored before any view call.
                        if(!UserHelper.isLogined()){
                            return;
                        }
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                            List<DBUserGoods> courseList = result.getCourseList() != null ? result.getCourseList() : new ArrayList<DBUserGoods>();
                            Log.e("TAG", "  onNext "+result.isCache()+" list="+courseList.size());
                            // Cached data is shown whole, and paging ends at once.
                            if (result.isCache()) {
                                getMvpView().showCourseList(courseList);
                                getMvpView().showLoadEnd();
                            } else {
                                if (courseList.size() > 0) {
                                    getMvpView().showCourseList(courseList);
                                    // courseList already includes this page, added in
                                    // parseCourseListResult. With pageSize 10, 7 items give 7 % 10
                                    // = 7, not full, so the end marker shows; 10 items give 0, so
                                    // more pages may follow.
                                    if (!isPageFull()) {
                                        getMvpView().showLoadEnd();
                                    }
                                } else {
                                    // Reached when the outer fallback supplies a result with no
                                    // list. Right after resetPage courseList is empty, so this
                                    // path normally shows the empty state.
                                    if (CourseListPresenterImpl.this.courseList.size() >= pageSize) {
                                        getMvpView().showLoadEnd();
                                    } else {
                                        getMvpView().showEmpty();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading view is hidden; the error is logged and not passed to
                        // the view.
                        if (isActive()) {
                            getMvpView().hideLoadingView();
                        }
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /**
     * Captures pageGeneration at call time, not at subscription, and hands each response to
     * parseIfCurrent, which compares that captured value with the current one under the lock. The
     * result is the parsed page, or an unsuccessful result when the response is stale or empty.
     */
    protected Observable<StudyCenterCourseResult> requestCourseList(String token, Integer goodsId, final int first_category_id,
                                                                    final int second_category_id, final int offset, final int limit) {
        final int generation = pageGeneration;
        return ApiFactory.getInstance().getStudyCenterApi()
                .getCourseList(token, goodsId, first_category_id, second_category_id, offset, limit)
                .flatMap(res -> parseIfCurrent(generation, first_category_id, offset, res));
    }

    /**
     * safeBuyType 5 overrides status and gives 4. Otherwise statuses 1 to 3 map to themselves and
     * any other value gives 0. For example (2, 1) gives 2, (2, 5) gives 4 and (7, 1) gives 0.
     */
    public int mapStudyStatus(int status, int safeBuyType) {
        if (safeBuyType == 5) {
            return 4;
        }

        int studyStatus;
        switch (status) {
            case 1:
                studyStatus = 1;
                break;
            case 2:
                studyStatus = 2;
                break;
            case 3:
                studyStatus = 3;
                break;
            default:
                studyStatus = 0;
                break;
        }

        return studyStatus;
    }


    @Override
    public void cancelGoodsUp(final DBUserGoods goods) {
        // doOnNext sits upstream of observeOn, so it runs off the main thread. On success the
        // matching item in the view's own list gets isGoodsUp 0, and the list and status are saved
        // before the main-thread onNext notifies the view.
        getCompositeSubscription().add(DataManager.getInstance().getUserGoodsApi().cancelGoodsUp(goods.getGoodsId(),
                goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                .doOnNext(new Consumer<BaseRes>() {
                    @Override
                    public void accept(BaseRes res) throws Exception {
                        if (res.isSuccessful()) {
                            List<DBUserGoods> list = getMvpView().getCourseList();
                            updateGoodsStatus(list, goods.getGoodsId(), 0);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseRes>() {
                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        Logger.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        // A response with isSuccessful false still reaches onNext, and its status
                        // message is shown as the error.
                        if (res.isSuccessful()) {
                            getMvpView().onCancelGoodsUpSuccess(goods.getGoodsId());
                        } else {
                            getMvpView().showCancelError(res.mStatus.msg);
                        }
                    }
                })
        );
    }

    @Override
    public boolean isPageFull() {
        // True when the loaded count is a multiple of pageSize, which is read as the last page
        // having been full. An empty list gives 0 % 10 = 0, so it counts as full.
        return (courseList.size() % pageSize == 0);
    }

    @Override
    public void restoreGoods(final DBUserGoods goods) {
        getCompositeSubscription().add(DataManager.getInstance().getUserGoodsApi().restoreGoods(goods.getGoodsId(),
                goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                .doOnNext(new Consumer<BaseRes>() {
                    @Override
                    public void accept(BaseRes res) throws Exception {
                        if (res.isSuccessful()) {
                            List<DBUserGoods> list = getMvpView().getCourseList();
                            // Restored goods take the data source's goods-up status value instead
                            // of a fixed number.
                            updateGoodsStatus(list, goods.getGoodsId(), dataSource.getGoodsUpStatus());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseRes>() {
                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        getMvpView().hideLoading();
                        Logger.error(this, e);
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onRestoreSuccess(goods.getGoodsId());
                        } else {
                            getMvpView().showRestoreError(res.mStatus.msg);
                        }
                    }
                })
        );
    }

    public int getPage() {
        // Gives the one-based page after the loaded items: with pageSize 10, 20 items give page 3
        // and 15 items give page 2.
        return courseList.size() / pageSize + 1;
    }

    @Override
    public void suspendGoods(final DBUserGoods goods) {
        getCompositeSubscription().add(DataManager.getInstance().getUserGoodsApi().suspendGoods(goods.getGoodsId(),
                goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                .doOnNext(new Consumer<BaseRes>() {
                    @Override
                    public void accept(BaseRes res) {
                        if (res.isSuccessful()) {
                            List<DBUserGoods> list = getMvpView().getCourseList();
                            // Suspended goods are removed from the view's list and stored with
                            // status 0; deleteGoods below uses -1.
                            removeFromList(list, goods.getGoodsId(), 0);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseRes>() {
                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onSuspendSuccess(goods.getGoodsId());
                        } else {
                            getMvpView().showSuspendError(res.mStatus.msg);
                        }
                    }
                })
        );
    }

    @Override
    public void deleteGoods(final DBUserGoods goods) {
        getCompositeSubscription().add(DataManager.getInstance().getUserGoodsApi().deleteGoods(goods.getGoodsId(),
                goods.getSafeBuyOrderId(), goods.getSafeBuyType(), UserHelper.getAuthorization())
                .doOnNext(new Consumer<BaseRes>() {
                    @Override
                    public void accept(BaseRes res) {
                        if (res.isSuccessful()) {
                            List<DBUserGoods> list = getMvpView().getCourseList();
                            removeFromList(list, goods.getGoodsId(), -1);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable subscription) throws Exception {
                        if (isActive()) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseRes>() {

                    @Override
                    public void onComplete() {
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                        getMvpView().hideLoading();
                    }

                    @Override
                    public void onNext(BaseRes res) {
                        if (res.isSuccessful()) {
                            getMvpView().onDeleteSuccess(goods.getGoodsId());
                        } else {
                            getMvpView().showDeleteError(res.mStatus.msg);
                        }
                    }
                })
        );
    }

    /**
     * Clears paging state for a fresh first load. pageGeneration is bumped and courseList cleared
     * under the same lock that parseIfCurrent holds. An in-flight response is therefore either
     * appended before the clear, or it sees the new generation and is dropped; it is never
     * appended after the clear.
     */
    public void resetPage() {
        offset = 0;
        synchronized (courseList) {
            pageGeneration++;
            courseList.clear();
        }
        // limit goes back to pageSize, so the first request asks for one page.
        limit = pageSize;
    }

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void loadNextPage(int goodsId, int categoryId, int secondCategoryId) {
        // Continues after the items already loaded: with 20 in courseList the request uses offset
        // 20 and limit 10. A goodsId of zero or less is passed as null.
        offset = courseList.size();
        limit = pageSize;
        loadCourses(goodsId > 0 ? goodsId : null, categoryId, secondCategoryId, offset, limit, false);
    }

    @Override
    public void loadCourses(Integer goodsId, final int categoryId, final int secondCategoryId, int offset, int limit, final boolean isRefresh) {
        // Captured for a second check in onNext on the main thread. A reset between parsing and
        // delivery makes this page stale even though parseIfCurrent already accepted it.
        final int generation = pageGeneration;
        Observable<StudyCenterCourseResult> remoteDataSource = requestCourseList(AccountManager.getInstance().getToken(), goodsId, categoryId, secondCategoryId, offset, limit)
                .onErrorResumeNext(new Function<Throwable, Observable<? extends StudyCenterCourseResult>>() {
                    @Override
                    public Observable<? extends StudyCenterCourseResult> apply(Throwable throwable) {
                        // Errors become an unsuccessful result with no list, so onNext shows the
                        // end marker or the empty state instead of failing.
                        Logger.d(this,
                                "学习中心列表接口加载更多失败!" + goodsId + " / " + categoryId + " / " + secondCategoryId + "\n" + throwable);
                        StudyCenterCourseResult result = new StudyCenterCourseResult();
                        result.setSuccess(false);
                        return Observable.just(result);
                    }


                });
        getCompositeSubscription().add(remoteDataSource.subscribeOn(Schedulers.io()).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<StudyCenterCourseResult>() {

                    @Override
                    public void onNext(StudyCenterCourseResult result) {
                        if(!UserHelper.isLogined()){
                            return;
                        }
                        if (generation != pageGeneration) {
                            return;
                        }
                        List<DBUserGoods> data = result.getCourseList();
                        if (data != null && data.size() > 0) {
                            if (getMvpView() != null) {
                                // isRefresh replaces the displayed list; otherwise the page is
                                // appended after what is already shown.
                                if (isRefresh) {
                                    getMvpView().showCourseList(data);
                                } else {
                                    getMvpView().appendCourseList(data);
                                }
                                if (!isPageFull()) {
                                    getMvpView().showLoadEnd();
                                }
                            }
                        } else if (getMvpView() != null) {
                            // No new items: if at least one full page is already loaded, the list
                            // has simply reached its end; otherwise there is nothing to show.
                            if (CourseListPresenterImpl.this.courseList.size() >= pageSize) {
                                getMvpView().showLoadEnd();
                            } else {
                                getMvpView().showEmpty();
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(this, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void loadLiveInfo(final DBUserGoods goods) {
        // The live request runs first. Its flatMap then makes the teacher-list call synchronously
        // on the same io thread and attaches the teachers to the live response.
        getCompositeSubscription().add(
                ApiFactory.getInstance().getStudyCenterApi()
                        .getCourseLive(UserHelper.getAuthorization(), String.valueOf(goods.getGoodsId()))
                        .flatMap(new Function<SCUserCourseLiveRes, Observable<SCUserCourseLiveRes>>() {

                            @Override
                            public Observable<SCUserCourseLiveRes> apply(SCUserCourseLiveRes res) {
                                // Any exception from the teacher call, including a missing body,
                                // is logged, and the live response is still emitted without
                                // teachers.
                                try {
                                    Integer goodsId = goods.getGoodsId();
                                    SCTeacherListRes teacherRes = ApiFactory.getInstance().getStudyCenterApi()
                                            .getTeacherListByUserGoods(UserHelper.getAuthorization(), String.valueOf(goodsId)).execute().body();
                                    if (teacherRes.getData() != null && teacherRes.getData().get(goodsId) != null) {
                                        res.setTeachers(teacherRes.getData().get(goodsId));
                                    }
                                } catch (Exception e) {
                                    Logger.error(this, e);
                                }
                                return Observable.just(res);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<SCUserCourseLiveRes>() {
                            @Override
                            public void onNext(SCUserCourseLiveRes res) {
                                // Live data keyed by this goods id takes priority: its first entry
                                // is stored on the goods as JSON, along with the teachers when
                                // present. With no live data, teachers alone still trigger the
                                // update; with neither, the view is not notified.
                                if (res.isSuccessful() && res.getData() != null && res.getData().get(goods.getGoodsId()) != null) {
                                    Integer goodsId = goods.getGoodsId();
                                    List<SCCourseLiveBean> lives = res.getData().get(goodsId);
                                    SCCourseLiveBean bean = lives.get(0);
                                    goods.setCourseLiveBeanJson(new Gson().toJson(bean));
                                    if (res.getTeachers() != null && res.getTeachers().size() > 0) {
                                        String json = gson.toJson(res.getTeachers());
                                        goods.setSubListJson(json);
                                    }
                                    getMvpView().onLiveInfoUpdated(goods.getGoodsId());
                                } else if (res.getTeachers() != null && res.getTeachers().size() > 0) {
                                    String json = gson.toJson(res.getTeachers());
                                    goods.setSubListJson(json);
                                    getMvpView().onLiveInfoUpdated(goods.getGoodsId());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(this, e);
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /**
     * Holds the courseList lock across the generation check and the append in
     * parseCourseListResult, so resetPage cannot run between them.
     */
    private Observable parseIfCurrent(final int generation, final int categoryId, final int offset, final SCUserCourseListV2Res res) throws Exception {
        synchronized (courseList) {
            if (generation != pageGeneration) {
                StudyCenterCourseResult stale = new StudyCenterCourseResult();
                stale.setSuccess(false);
                return Observable.just(stale);
            }
            return parseCourseListResult(categoryId, offset, res);
        }
    }

    private Observable parseCourseListResult(final int categoryId, final int offset, final SCUserCourseListV2Res successRes) throws Exception {
        StudyCenterCourseResult result = new StudyCenterCourseResult();
        // Only a non-empty data list counts as success. A null or empty response gives success
        // false, which on the first page lets the cache take over.
        if (successRes != null && successRes.getData() != null && successRes.getData().getDataList() != null && successRes.getData().getDataList().size() > 0) {
            // Converted with the request's category and offset, then appended to courseList under
            // the lock held by parseIfCurrent.
            List<DBUserGoods> list = dataSource.convertCourseList(successRes.getData().getDataList(), categoryId, offset);
            //网络成功缓存
            courseList.addAll(list);
            result.setCache(false);
            result.setSuccess(true);
            result.setCourseList(list);
            return Observable.just(result);
        } else {
            result.setSuccess(false);
        }
        return Observable.just(result);
    }

    /**
     * Removes the first goods with a matching id from the view's list and records the status in
     * the data source. A null or empty list returns before the store update, so the stored status
     * changes only when the view holds items.
     */
    private void removeFromList(List<DBUserGoods> list, int goodsId, int status) {
        if (list == null || list.size() <= 0) {
            return;
        }
        Iterator<DBUserGoods> it = list.iterator();
        while (it.hasNext()) {
            DBUserGoods goods = it.next();
            if (goods.getGoodsId() == goodsId) {
                it.remove();
                break;
            }
        }
        dataSource.updateGoodsUp(goodsId, status);
    }

    /**
     * Sets isGoodsUp on the first matching goods, then saves the whole list and the single status.
     * As in removeFromList, a null or empty list skips both saves.
     */
    private void updateGoodsStatus(List<DBUserGoods> list, int goodsId, int status) {
        if (list == null || list.size() <= 0) {
            return;
        }
        for (DBUserGoods goods : list) {
            if (goods.getGoodsId() == goodsId) {
                goods.setIsGoodsUp(status);
                break;
            }
        }
        dataSource.saveCourseList(list);
        dataSource.updateGoodsUp(goodsId, status);
    }

}
