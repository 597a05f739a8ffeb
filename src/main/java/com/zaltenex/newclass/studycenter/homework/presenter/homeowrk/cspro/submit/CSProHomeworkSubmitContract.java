/*
 * Declares the CSPro homework submit. The presenter's submit takes a key and a SubmitParams,
 * optionally with an extra CallBack, and results reach the view through the CallBack methods it
 * extends. SubmitParams is a holder with public fields. Its constructor sets the core answer
 * fields, and the ids from reviewId on are assigned directly or through the two setters, staying
 * null until then.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.submit;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;

public interface CSProHomeworkSubmitContract {

    interface CallBack {
        void onSubmitAnswerSuccess(CSProSubmitAnswerRes.CSProHomeworkResult submitResult);

        void onSubmitAnswerFailed(Throwable throwable);
    }

    /**
     * Because the view is itself a CallBack, the presenter can report to the view and to a
     * separate callback through the same two calls.
     */
    interface View extends MvpView, CallBack {
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void submit(String key, SubmitParams submitParams);

        void submit(String key, SubmitParams submitParams, CallBack callBack);
    }

    class SubmitParams {
        public int categoryId;
        /**
         * Unlike the other ids, productId is sent to the server as given, with no zero check.
         */
        public Long productId;
        public int goodsId;
        public long resourceId;
        public long startTime;
        public long endTime;
        public int type;
        public String jsonAnswerList;
        public int needFeedback;
        public Long pathId;
        public Integer pathSource;
        public Long planDate;
        /**
         * usetime is passed separately from startTime and endTime and is not derived from them
         * here.
         */
        public int usetime;

        /**
         * These fields start as null. The submit getter turns a zero or negative reviewId,
         * paragraphId, objId, homeworkId, taskId or specialId into null, but passes doneSource and
         * errorType as they are.
         */
        public Long reviewId;
        public Long paragraphId;
        public String resourceStartTime;
        public Integer doneSource;
        public Integer errorType;
        public Long objId;
        public Long homeworkId;
        public String userAnswerIdStr;
        public Long taskId;
        public Long specialId;

        public SubmitParams(int categoryId, Long productId, int goodsId, long resourceId, long startTime,
                            long endTime, int type, String jsonAnswerList, int needFeedback, Long pathId,
                            Integer pathSource, Long planDate, int usetime) {
            this.categoryId = categoryId;
            this.productId = productId;
            this.goodsId = goodsId;
            this.resourceId = resourceId;
            this.startTime = startTime;
            this.endTime = endTime;
            this.type = type;
            this.jsonAnswerList = jsonAnswerList;
            this.needFeedback = needFeedback;
            this.pathId = pathId;
            this.pathSource = pathSource;
            this.planDate = planDate;
            this.usetime = usetime;
        }

        public void setResourceStartTime(String resourceStartTime) {
            this.resourceStartTime = resourceStartTime;
        }

        public void setHomeworkId(Long homeworkId) {
            this.homeworkId = homeworkId;
        }
    }
}
