/*
 * Declares the paper-question screen's MVP contract. The view hears whether loading a paper's
 * questions and submitting its answers worked, and the presenter starts those requests. A load
 * ends in onGetPaperSuccess with a HomeworkListRes or in onGetPaperFail. A submit ends in
 * onSubmitPaperSuccess or onSubmitPaperFail. SubmitAnswerBean is the single argument of a submit
 * and is filled through its setters before submitAnswersToServer is called.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.entity.AnswerDetail;
import com.velrono.data.server.response.HomeworkListRes;

import java.util.ArrayList;
import java.util.List;

public interface IPaperQuestionContract {

    interface IView extends MvpView {
        void onGetPaperSuccess(HomeworkListRes homeworkListRes);

        void onGetPaperFail(Throwable throwable);

        void onSubmitPaperSuccess(List<AnswerDetail> answerDetail, float aScore, String aStringExtra);

        void onSubmitPaperFail(Throwable t);
    }

    interface IPresenter extends MvpPresenter<IView> {
        /**
         * userAnswerId is a boxed Long, so it may be passed as null; the int arguments have no
         * such empty state.
         */
        void getQuestionDataFromPaperId(int paperId, ArrayList<Long> ids, int objType, int startTag, String idStr,
                                        boolean needeData2, int objId, int placeType, Long userAnswerId);

        /**
         * Takes a HomeworkListRes the caller already holds. Its other arguments match
         * getQuestionDataFromPaperId's, except that ids and needeData2 are left out, so a caller
         * can pass one call's arguments on to the other unchanged.
         */
        void getQuestionAnswerDetail(HomeworkListRes homeworkListRes, int paperId, int objType, int startTag,
                                     String idStr, int objId, int placeType, Long userAnswerId);

        void submitAnswersToServer(SubmitAnswerBean submitAnswerBean);
    }

    /**
     * What one paper submit sends: the answers, their time span and where the paper was opened.
     */
    class SubmitAnswerBean {
        /**
         * The int and long fields start at 0 and have no unset state, so a 0 sent in one of them
         * cannot be told apart from a value never set.
         */
        private int productId;
        private int paperId;
        private int goodsId;
        private long answerStartTime;
        private long answerEndTime;
        private String submitUserAnswers;
        private int categoryId;
        /**
         * The boxed Integer and Boolean fields start as null, which lets a submit leave them
         * unset; anyone reading them must allow for null.
         */
        private Integer doneMode;
        private Boolean onErrorList;
        private Boolean onCollectList;
        private Integer errorType;
        private int objId;
        private int objType;
        private Integer scheduleId;
        private Integer stageId;
        private Integer relationType;
        /**
         * usetime is an int kept apart from the start and end times; nothing here derives it from
         * them, so the caller sets each one separately.
         */
        private int usetime;
        private Integer source;
        private List<Long> questionIds;

        public int getProductId() { return productId; }
        public void setProductId(int productId) { this.productId = productId; }
        public int getPaperId() { return paperId; }
        public void setPaperId(int paperId) { this.paperId = paperId; }
        public int getGoodsId() { return goodsId; }
        public void setGoodsId(int goodsId) { this.goodsId = goodsId; }
        public long getAnswerStartTime() { return answerStartTime; }
        public void setAnswerStartTime(long answerStartTime) { this.answerStartTime = answerStartTime; }
        public long getAnswerEndTime() { return answerEndTime; }
        public void setAnswerEndTime(long answerEndTime) { this.answerEndTime = answerEndTime; }
        public String getSubmitUserAnswers() { return submitUserAnswers; }
        public void setSubmitUserAnswers(String submitUserAnswers) { this.submitUserAnswers = submitUserAnswers; }
        public int getCategoryId() { return categoryId; }
        public void setCategoryId(int categoryId) { this.categoryId = categoryId; }
        public Integer getDoneMode() { return doneMode; }
        public void setDoneMode(Integer doneMode) { this.doneMode = doneMode; }
        /**
         * Returns the boxed flag as stored, which is null if it was never set. Using it directly
         * in an if unboxes it and throws NullPointerException on null, and the same holds for
         * isOnCollectList.
         */
        public Boolean isOnErrorList() { return onErrorList; }
        public void setOnErrorList(Boolean onErrorList) { this.onErrorList = onErrorList; }
        public Boolean isOnCollectList() { return onCollectList; }
        public void setOnCollectList(Boolean onCollectList) { this.onCollectList = onCollectList; }
        public Integer getErrorType() { return errorType; }
        public void setErrorType(Integer errorType) { this.errorType = errorType; }
        public int getObjId() { return objId; }
        public void setObjId(int objId) { this.objId = objId; }
        public int getObjType() { return objType; }
        public void setObjType(int objType) { this.objType = objType; }
        public Integer getScheduleId() { return scheduleId; }
        public void setScheduleId(Integer scheduleId) { this.scheduleId = scheduleId; }
        public Integer getStageId() { return stageId; }
        public void setStageId(Integer stageId) { this.stageId = stageId; }
        public Integer getRelationType() { return relationType; }
        public void setRelationType(Integer relationType) { this.relationType = relationType; }
        public int getUsetime() { return usetime; }
        public void setUsetime(int usetime) { this.usetime = usetime; }
        public Integer getSource() { return source; }
        public void setSource(Integer source) { this.source = source; }
        public List<Long> getQuestionIds() { return questionIds; }
        /**
         * Stores the given list itself, not a copy, so later changes to that list show up in this
         * bean.
         */
        public void setQuestionIds(List<Long> questionIds) { this.questionIds = questionIds; }
    }
}
