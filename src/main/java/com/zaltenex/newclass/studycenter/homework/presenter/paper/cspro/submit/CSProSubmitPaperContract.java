/*
 * Defines the MVP contract for submitting a paper. SubmitPaperParams carries the values a
 * submission takes. The Presenter exposes an IPaperSubmitGetter whose Observable emits
 * PaperQuestionAnswerDetailListRes, the type the View's success callback accepts, while the
 * failure callback takes a Throwable. Two params fields are filled only through setters rather
 * than the constructor.
 */
package com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.submit;

import androidx.annotation.Keep;

import com.zaltenex.newclass.studycenter.homework.presenter.paper.cspro.getter.submit.IPaperSubmitGetter;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.response.PaperQuestionAnswerDetailListRes;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.style.AnswerIdParser;

public interface CSProSubmitPaperContract {
    /**
     * Outcome callbacks for a paper submission; both arguments are declared non-null, so a failure
     * carries a Throwable and a success carries a result object.
     */
    interface View extends MvpView {
        void onSubmitCSProPaperFailed(@NotNull Throwable throwable);

        void onSubmitCSProPaperSuccess(@NotNull PaperQuestionAnswerDetailListRes result);
    }

    @Keep
    public static final class SubmitPaperParams {

        private final int categoryId;
        private final int paperId;
        private final int paperType;
        private final long startTime;
        private final long endTime;
        private final long chapterId;

        /**
         * Not a constructor argument, so it stays null until setChapterConsolidatePaperId is
         * called; unlike most fields it is not final.
         */
        @Nullable
        private Long chapterConsolidatePaperId;
        /**
         * Also left null by the constructor; setUserAnswerIdStr fills it, and getUserAnswerIdLong
         * reads it back as a number.
         */
        @Nullable
        private String userAnswerIdStr;
        /**
         * Boxed and nullable, unlike the primitive fields above, so callers can pass null; among
         * the later fields, pathSource is a primitive int and cannot be null.
         */
        @Nullable
        private final Integer source;
        @Nullable
        private final Long productId;
        @Nullable
        private final Integer goodsId;
        @Nullable
        private final ArrayList<Long> questionIds;
        @Nullable
        private final Long pathId;
        private final int pathSource;
        @Nullable
        private final String planDate;
        @Nullable
        private final Integer usetime;
        @Nullable
        private final String jsonAnswerList;
        @Nullable
        private final Integer needFeedback;

        /**
         * Argument order differs from field order: jsonAnswerList comes sixth, before chapterId,
         * and needFeedback is eighth. The three leading ints and the start and end longs share
         * types, so values passed in the wrong positions still compile.
         */
        public SubmitPaperParams(int categoryId, int paperId, int paperType,
                                 long startTime, long endTime, @Nullable String jsonAnswerList,
                                 long chapterId,
                                 @Nullable Integer needFeedback,
                                 @Nullable Integer source,
                                 @Nullable Long productId,
                                 @Nullable Integer goodsId,
                                 @Nullable ArrayList<Long> questionIds,
                                 @Nullable Long pathId,
                                 int pathSource,
                                 @Nullable String planDate,
                                 @Nullable Integer usetime
        ) {
            this.categoryId = categoryId;
            this.paperId = paperId;
            this.paperType = paperType;
            this.startTime = startTime;
            this.endTime = endTime;
            this.jsonAnswerList = jsonAnswerList;
            this.chapterId = chapterId;
            this.needFeedback = needFeedback;
            this.source = source;
            this.productId = productId;
            this.goodsId = goodsId;
            // Stores the caller's list reference, not a copy; later changes to that list show
            // through getQuestionIds, which returns the same list.
            this.questionIds = questionIds;
            this.pathId = pathId;
            this.pathSource = pathSource;
            this.planDate = planDate;
            this.usetime = usetime;
        }

        public final int getCategoryId() {
            return this.categoryId;
        }

        public final int getPaperId() {
            return this.paperId;
        }

        public final int getPaperType() {
            return this.paperType;
        }

        public final long getStartTime() {
            return this.startTime;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final long getChapterId() {
            return this.chapterId;
        }

        @Nullable
        public final Long getChapterConsolidatePaperId() {
            return this.chapterConsolidatePaperId;
        }

        public final void setChapterConsolidatePaperId(@Nullable Long chapterConsolidatePaperId) {
            this.chapterConsolidatePaperId = chapterConsolidatePaperId;
        }

        @Nullable
        public final Integer getSource() {
            return this.source;
        }

        @Nullable
        public final Long getProductId() {
            return this.productId;
        }

        @Nullable
        public final Integer getGoodsId() {
            return this.goodsId;
        }

        @Nullable
        public final ArrayList<Long> getQuestionIds() {
            return this.questionIds;
        }

        @Nullable
        public final Long getPathId() {
            return this.pathId;
        }

        public final int getPathSource() {
            return this.pathSource;
        }

        @Nullable
        public final String getPlanDate() {
            return this.planDate;
        }

        @Nullable
        public final Integer getUsetime() {
            return this.usetime;
        }

        public final void setUserAnswerIdStr(@Nullable String userAnswerIdStr) {
            this.userAnswerIdStr = userAnswerIdStr;
        }

        /**
         * Runs AnswerIdParser.parse on every call without caching; before setUserAnswerIdStr has
         * been called, the parser receives null.
         */
        public final long getUserAnswerIdLong() {
            return AnswerIdParser.parse(this.userAnswerIdStr);
        }

        @Nullable
        public final String getUserAnswerIdStr() {
            return this.userAnswerIdStr;
        }

        @Nullable
        public final String getJsonAnswerList() {
            return this.jsonAnswerList;
        }

        @Nullable
        public final Integer getNeedFeedback() {
            return this.needFeedback;
        }
    }

    /**
     * Generic in the view type, so an implementation can serve any View subtype; besides the
     * getter, it declares the submit entry point taking the optional trace id and the params.
     */
    interface Presenter<V extends View> extends MvpPresenter<V> {
        /**
         * Returns the submit source, declared non-null; its Observable's element type matches
         * View.onSubmitCSProPaperSuccess.
         */
        @NotNull
        IPaperSubmitGetter getIPaperSubmitGetter();

        /**
         * 提交答案 接口
         */
        public void submitAlPaper(@Nullable final String traceId, @NotNull final SubmitPaperParams params);
    }

}
