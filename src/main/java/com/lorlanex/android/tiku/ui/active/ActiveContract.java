/*
 * MVP contract for a question-box goods screen. The presenter is asked for the goods of a box id
 * with a passport. The view receives them either as named groups, each a Pair of a label and its
 * goods list, or as a Throwable.
 */
package com.lorlanex.android.tiku.ui.active;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import response.QuestionBoxGoodsRes;
import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface ActiveContract {
    interface ActivePresenter<V extends MvpView> extends MvpPresenter<V> {
        void getQuestionBoxGoods(long boxId, @NotNull String passport);
    }

    interface ActiveView extends MvpView {
        void showQuestionGroups(@NotNull List<Pair<String, List<QuestionBoxGoodsRes.DataBean>>> qustiongroups);

        void showError(@NotNull Throwable throwable);
    }
}
