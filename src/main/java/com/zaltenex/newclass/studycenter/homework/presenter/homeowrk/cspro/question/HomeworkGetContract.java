/*
 * Declares how a CSPro homework screen asks for its questions. The presenter's getHomework takes a
 * key, a HomeworkRequestParams and a loading flag. The view gets the HomeworkListRes, the failure
 * or, if it overrides the default, an empty notice. HomeworkRequestParams is a mutable holder: the
 * constructor fills the question ids, open type, answer ids, category and product, and the other
 * fields are set afterwards through setters.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.homeowrk.cspro.question;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.response.HomeworkListRes;

import java.util.List;

public interface HomeworkGetContract {

    interface View extends MvpView {
        void onGetHomeworkSuccess(HomeworkListRes res);

        void onGetHomeworkFailed(Throwable throwable);

        /** The homework holds no questions; nothing to show by default. */
        default void onGetHomeWorkEmpty() {
        }
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void getHomework(String key, HomeworkRequestParams requestParams, boolean showLoading);
    }

    class HomeworkRequestParams {
        private List<Long> questionIds;
        /**
         * openType 2 or 5 makes CSProHomeworkHandlerPresenter load by answer id instead of by
         * question ids.
         */
        private int openType;
        /**
         * Stored as given with no check, so null passes straight through.
         */
        private String answerIdsStr;
        private int categoryId;
        private long productId;
        /**
         * goodsId, lessonId, objType and fromSubmit are not in the constructor; they default to 0
         * or false until their setters run.
         */
        private int goodsId;
        private long lessonId;
        private int objType;
        private boolean fromSubmit;

        public HomeworkRequestParams(List<Long> questionIds, int openType, String answerIdsStr, int categoryId, long productId) {
            // The list is stored by reference, not copied, so later changes to the caller's list
            // show up here.
            this.questionIds = questionIds;
            this.openType = openType;
            this.answerIdsStr = answerIdsStr;
            this.categoryId = categoryId;
            this.productId = productId;
        }

        public List<Long> getQuestionIds() {
            return questionIds;
        }

        public void setQuestionIds(List<Long> questionIds) {
            this.questionIds = questionIds;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public String getAnswerIdsStr() {
            return answerIdsStr;
        }

        public void setAnswerIdsStr(String answerIdsStr) {
            this.answerIdsStr = answerIdsStr;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public long getProductId() {
            return productId;
        }

        public void setProductId(long productId) {
            this.productId = productId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public long getLessonId() {
            return lessonId;
        }

        public void setLessonId(long lessonId) {
            this.lessonId = lessonId;
        }

        public int getObjType() {
            return objType;
        }

        public void setObjType(int objType) {
            this.objType = objType;
        }

        /**
         * Because the getter is named getFromSubmit, Kotlin callers read it as the property
         * fromSubmit.
         */
        public boolean getFromSubmit() {
            return fromSubmit;
        }

        public void setFromSubmit(boolean fromSubmit) {
            this.fromSubmit = fromSubmit;
        }

        @Override
        public String toString() {
            // Includes every field; CSProHomeworkHandlerPresenter logs it on each getHomework
            // call.
            return "HomeworkRequestParams{questionIds=" + questionIds + ", openType=" + openType
                    + ", answerIdsStr='" + answerIdsStr + "', categoryId=" + categoryId
                    + ", productId=" + productId + ", goodsId=" + goodsId + ", lessonId=" + lessonId
                    + ", objType=" + objType + ", fromSubmit=" + fromSubmit + "}";
        }
    }
}
