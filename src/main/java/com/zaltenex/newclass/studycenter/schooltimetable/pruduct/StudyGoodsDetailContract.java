/*
 * Declares the callbacks of the goods detail view and the presenter's load and save calls;
 * MvpPresenter<View2> ties the presenter to this view. The presenter calls take plain ids, and
 * results come back through the View2 methods. Several results are typed as Object or as boxed
 * values, so each view casts them to the bean it expects, as StudyGoodsDetailActivity does for the
 * course detail and the study report.
 */
package com.zaltenex.newclass.studycenter.schooltimetable.pruduct;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.msgcenter.HQMessage;
import com.velrono.data.server.sc.entity.SCLastUserVideoLogBean;
import com.velrono.data.server.sc.reponse.SCCourseUpdateRes;
import com.velrono.data.server.sc.reponse.SCQuestionBankRes;

/**
 * The study goods detail screen and its loads: the goods' announcement, exam area, course detail,
 * study report, products, texts, course updates, question bank and the last video watched.
 */
public interface StudyGoodsDetailContract {

    interface View2 extends MvpView {
        void onGetAnnouncement(HQMessage announcement);

        void onGetUserExamArea(Object examArea);

        void onGetLastUserVideoLog(SCLastUserVideoLogBean videoLog);

        void onGetCourseDetail(Object courseDetail);

        void onGetStudyReport(Object studyReport);

        void onGetBuyProductList(Object productList);

        void onGetGoodsText(String text);

        void onGetCourseUpdate(SCCourseUpdateRes res, boolean needRefresh);

        void onGetQuestionBank(SCQuestionBankRes res);

        void onGetBooleanStatus(Boolean status);

        void onGetIntData(Integer data);

        void onCheckCanGift(boolean canGift);

        void onGetUserExamAreaList(Object examAreaList);

        void onSaveGoodsCategorySort(Object result);
    }

    interface Presenter extends MvpPresenter<View2> {
        void loadMessageAnnouncement(int messageType);

        void loadUserExamArea(int examAreaId);

        void savePlayRecord(int courseId, int courseScheduleId);

        /**
         * renewId is a long while the other ids are ints; StudyGoodsDetailActivity passes 0.
         */
        void loadCourseDetail(int scheduleId, long renewId);

        void loadStudyReport(int scheduleId);

        void loadBuyProductList(int scheduleId, int sourceId, long renewId, int type);

        void loadTextData(int goodsNo);

        /**
         * needRefresh also appears in onGetCourseUpdate, where StudyGoodsDetailActivity reloads
         * only when it is true.
         */
        void updateCourse(int productId, int goodsId, int scheduleId, boolean needRefresh);

        void loadQuestionBank(int productId, int courseScheduleId);

        void queryBooleanStatus(String cmd, int goodsId);

        void loadIntData(int goodsId);

        void checkCanGiftCourse(int productId);

        void loadUserExamAreaList(int productCategory);

        /**
         * Takes a boxed Integer and Long, so callers may pass null for the category id or goods
         * id.
         */
        void saveGoodsCategorySort(String sortId, Integer categoryId, Long goodId);
    }
}
