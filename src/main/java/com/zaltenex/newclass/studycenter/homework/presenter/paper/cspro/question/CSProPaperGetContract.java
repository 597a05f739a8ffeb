/*
 * Declares the MVP contract for fetching a paper's content by token and PaperRequestParams. On
 * success the view gets the content together with a HomeworkListRes; on failure it gets the
 * Throwable. PaperRequestParams bundles what identifies the paper and how it is to be loaded.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.question;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.PaperContentRes;

import java.util.List;

public interface CSProPaperGetContract {

    interface View extends MvpView {
        void onGetPaperContentSuccess(PaperContentRes paperContentRes, HomeworkListRes homeworkListRes);

        void onGetPaperContentFailed(Throwable t);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        void getPaperContent(String token, PaperRequestParams paperRequestParams);
    }

    /**
     * The identifying values are final and fixed by the constructor; only the question list and
     * the three loading flags can change after construction.
     */
    class PaperRequestParams {
        private final int paperId;
        private final String userAnswerId;
        private final int openType;
        /**
         * Unlike the other constructor values, this one is not final, so the list can be swapped
         * later through setQuestionList. Both the constructor and the setter keep the given list
         * itself rather than a copy.
         */
        private List<Long> questionList;
        private final long productId;
        private final int categoryId;
        private final int goodsId;
        private final long chapterId;
        // 是否先加载题干，然后再加载解析
        private boolean loadPaperContentFirst;
        /**
         * Starts as false, like loadPaperContentFirst, until a setter changes it.
         */
        private boolean chapterConsolidatePaper;
        /**
         * This is the only flag that starts as true, so a caller who does not want it must clear
         * it explicitly.
         */
        private boolean needToGetCompareInfo = true;

        /**
         * The three flags are not constructor arguments; they are set through their setters after
         * construction.
         */
        public PaperRequestParams(int paperId, String userAnswerId, int openType, List<Long> questionList,
                                  long productId, int categoryId, int goodsId, long chapterId) {
            this.paperId = paperId;
            this.userAnswerId = userAnswerId;
            this.openType = openType;
            this.questionList = questionList;
            this.productId = productId;
            this.categoryId = categoryId;
            this.goodsId = goodsId;
            this.chapterId = chapterId;
        }

        public int getPaperId() {
            return paperId;
        }

        public String getUserAnswerId() {
            return userAnswerId;
        }

        public int getOpenType() {
            return openType;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it reach these params.
         */
        public List<Long> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<Long> questionList) {
            this.questionList = questionList;
        }

        public long getProductId() {
            return productId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public long getChapterId() {
            return chapterId;
        }

        public boolean getLoadPaperContentFirst() {
            return loadPaperContentFirst;
        }

        public void setLoadPaperContentFirst(boolean loadPaperContentFirst) {
            this.loadPaperContentFirst = loadPaperContentFirst;
        }

        public boolean isChapterConsolidatePaper() {
            return chapterConsolidatePaper;
        }

        public void setChapterConsolidatePaper(boolean chapterConsolidatePaper) {
            this.chapterConsolidatePaper = chapterConsolidatePaper;
        }

        public boolean getNeedToGetCompareInfo() {
            return needToGetCompareInfo;
        }

        public void setNeedToGetCompareInfo(boolean needToGetCompareInfo) {
            this.needToGetCompareInfo = needToGetCompareInfo;
        }
    }
}
