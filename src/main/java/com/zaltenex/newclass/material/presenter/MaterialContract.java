package com.zaltenex.newclass.material.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.velrono.data.server.cspro.entity.CSProChapterKnowledge;

import java.util.List;

/** The chapter and knowledge-point tree of a course's questions: all, wrong or collected. */
public interface MaterialContract {

    interface MaterialView extends MvpView {

        void onGetChapterTree(List<CSProChapterKnowledge> chapterTree);

        void onGetChapterTreeFailure(Throwable throwable);

        void onError(Throwable e);
    }

    interface MaterialPresenter extends MvpPresenter<MaterialView> {

        /** type: 0 all questions, 1 wrong questions, 2 collected questions. */
        void loadChapterTree(String token, long goodsId, int categoryId, int type, long productId);
    }
}
