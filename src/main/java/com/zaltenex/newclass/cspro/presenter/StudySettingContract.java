package com.zaltenex.newclass.cspro.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.cspro.entity.CSProCutTaskMsg;
import com.velrono.data.server.cspro.entity.CSProTeacherPlanDetailBean;
import com.velrono.data.server.cspro.entity.DailyStudySettingV3UploadBean;
import com.velrono.data.server.response.CommonRes;

import java.util.List;

/** Setting up or adjusting a CSPro study plan: the teachers' plans, the recommended days and length, the save. */
public interface StudySettingContract {

    interface View2 extends MvpView {

        /** The detail of the plan the teacher set for the chosen course. */
        void onSelectedPlanChanged(CSProTeacherPlanDetailBean planDetailBean);

        void onPlanListLoaded(List<CSProTeacherPlanDetailBean> planList);

        void onPlanInfoFail(Throwable e);

        /** The recommended study days and daily length. */
        void onCommonDataLoaded(CommonRes.CommonDataBean commonData);

        void onRecommendPlanFail(Throwable e);

        /** The save needs tasks cut or delayed first. */
        void onCutTaskMsg(CSProCutTaskMsg cutTaskMsg);

        void onSaved(long taskId);

        void onSaveStudySettingFailure(Throwable e);
    }

    interface Presenter<V extends View2> extends MvpPresenter<V> {

        void getTeacherPlanDetail(int goodsId, long categoryId, long productId, int secondCategoryId,
                                  boolean firstSetting, int resetType);

        void getPlanInfoListByGoodsId(int goodsId);

        void getRecommendSetting(int categoryId, long productId, int goodsId);

        /** actionType: 0 a plain save, 1 after shortening the daily study, 2 after accepting the delay. */
        void saveStudySetting(DailyStudySettingV3UploadBean setting, int goodsId, int categoryId, long productId,
                              String passport, int actionType);
    }
}
