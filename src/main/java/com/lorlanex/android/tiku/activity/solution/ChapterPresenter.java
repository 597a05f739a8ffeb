package com.lorlanex.android.tiku.activity.solution;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.entity.GoodsGroupListBean;

/**
 * The course recommended on a solution screen: the presenter looks it up for a category and the
 * view gets the goods group.
 */
public interface ChapterPresenter {

    interface View extends MvpView {
        void showGoodsGroup(GoodsGroupListBean goodsGroup);
    }

    interface TaskState<V extends View> extends MvpPresenter<V> {
        void loadRecommendGoods(String token, int courseId);
    }
}
