/*
 * Loads the day's study plan from the CSPro service on an IO thread and builds a play model from
 * it on the main thread. The model has the node to play already chosen and goes to the view.
 * Homework and pre-class exercise submissions go through send, which only logs the server's answer
 * and never notifies the view. Every subscription is added to the presenter's composite
 * subscription. Plan results are ignored once the presenter is no longer active.
 */
package com.zaltenex.newclass.cspro.presenter;

import android.content.Context;

import com.lorlanex.android.account.util.AccountUtils;
import com.lorlanex.android.platform.mvp.BasePresenter;
import com.velrono.data.DataManager;
import com.velrono.data.server.cspro.entity.preclass.CSProPreClassExerciseInfo;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.csprovideo.MaterialFile;
import com.velrono.data.server.response.BooleanRes;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.video.model.CSProPlayModel;

import api.CSProService;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import node.CSProBaseNodeTask;

/** Loads the day's study plan for the CSPro play page and hands in the video's homework. */
public class CSProVideoPlayPresenter extends BasePresenter<CSProVideoPlayContract.View>
        implements CSProVideoPlayContract.Presenter<CSProVideoPlayContract.View> {

    /**
     * One service instance, taken when the presenter is built and shared by every request of this
     * class.
     */
    private final CSProService service = DataManager.getInstance().getCSProService();

    public CSProVideoPlayPresenter(Context context) {
    }

    /**
     * The plan of the day (date, empty for today); the node to play is nodeVideoId, else the first
     * node not yet complete, else the first.
     */
    @Override
    public void getStudyPlanData(String token, String date, int categoryId, long playTime, int type, long productId,
                                 long nodeVideoId, int goodsId, boolean hasPreClassQuestions) {
        getCompositeSubscription().add(service.getStudyPlanDetail(token, categoryId, date, productId, goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The answer can arrive after the presenter stops being active; it is then
                    // dropped rather than delivered to the view.
                    if (!isActive()) {
                        return;
                    }
                    // A missing or empty list counts as failure, which also guarantees that
                    // videoList.get(0) below has an element. The exception passed on may be null,
                    // which the view's callback accepts.
                    if (!res.isSuccessful() || res.data == null || res.data.detailList == null || res.data.detailList.isEmpty()) {
                        getMvpView().onGetPlanPathVideoListFailure(res.getHqException());
                        return;
                    }
                    CSProPlayModel model = new CSProPlayModel();
                    CSProBaseNodeTask firstUnfinished = null;
                    // Every detail becomes a node, in server order. If several nodes match
                    // nodeVideoId, the last match wins because the assignment repeats on each hit.
                    // firstUnfinished keeps only the first incomplete node.
                    for (CSProStudyPlanDetailRes.StudyPlanDetail detail : res.data.detailList) {
                        CSProBaseNodeTask node = CSProPlayModel.createNode(detail);
                        model.videoList.add(node);
                        if (node.getPathId() == nodeVideoId) {
                            model.curNodePlayTask = node;
                        }
                        if (firstUnfinished == null && !detail.isComplete()) {
                            firstUnfinished = node;
                        }
                    }
                    // Fallback order, for example with nodes A (complete), B and C (both
                    // incomplete) and no id match: B is chosen. If all three are complete, A is
                    // chosen.
                    if (model.curNodePlayTask == null) {
                        model.curNodePlayTask = firstUnfinished != null ? firstUnfinished : model.videoList.get(0);
                    }
                    getMvpView().onGetPlanPathVideoListSuccess(model);
                }, e -> {
                    if (isActive()) {
                        getMvpView().onGetPlanPathVideoListFailure(e);
                    }
                }));
    }

    @Override
    public void submitHomeworkFinished(int goodsId, int categoryId, long productId, long nodeVideoId, long playTime,
                                       String nodeChapterName, boolean autoSubmit, MaterialFile materialFile) {
        // A finished submission sends status 1 with the play time and a null unfinished type. A
        // missing material file sends a null id.
        send("submitHomeworkFinished", service.submitVideoHomework(AccountUtils.getPassport(),
                goodsId, categoryId, productId, nodeVideoId, 1, playTime, null, nodeChapterName, autoSubmit ? 1 : 0,
                materialFile == null ? null : materialFile.getId()));
    }

    @Override
    public void submitHomeworkUnfinished(int goodsId, int categoryId, long productId, long nodeVideoId,
                                         String nodeChapterName, String unfinishedType, boolean autoSubmit, MaterialFile materialFile) {
        // Status 0 marks the homework unfinished; the play time is null and unfinishedType fills
        // the reason slot.
        send("submitHomeworkUnfinished", service.submitVideoHomework(AccountUtils.getPassport(),
                goodsId, categoryId, productId, nodeVideoId, 0, null, unfinishedType, nodeChapterName, autoSubmit ? 1 : 0,
                materialFile == null ? null : materialFile.getId()));
    }

    @Override
    public void submitPreClassExercise(String token, long productId, int categoryId, CSProPreClassExerciseInfo info) {
        // info must be non-null, since its path, exercise and answer ids are read directly.
        send("submitPreClassExercise", service.submitPreClassExercise(token, productId, categoryId, info.pathId,
                info.preClassExerciseId, info.preClassAnswerId));
    }

    /** The page goes on whatever the answer; the outcome is logged. */
    private void send(String what, Observable<BooleanRes> request) {
        // There is no observeOn, so the logging callbacks run on the IO thread and never touch the
        // view. Errors are logged, not reported.
        getCompositeSubscription().add(request
                .subscribeOn(Schedulers.io())
                .subscribe(res -> Logger.info(this, "keepon " + what + " code=" + res.getStatusCode() + " data=" + res.data),
                        e -> Logger.e(this, "keepon " + what + " failed", e)));
    }
}
