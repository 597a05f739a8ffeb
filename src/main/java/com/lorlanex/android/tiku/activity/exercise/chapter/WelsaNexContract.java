/*
 * Defines the MVP pair for loading the user's question count: the presenter's getUserQuestionNum
 * takes the token and filters, and the view gets a WelsaNexSelectBean or, through ErrorView, an
 * error.
 */
package com.lorlanex.android.tiku.activity.exercise.chapter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.tiku.data.welsanex.WelsaNexSelectBean;
import com.lorlanex.android.tiku.presenter.ErrorView;

import org.jetbrains.annotations.NotNull;

public final class WelsaNexContract {

    /**
     * @param <V> 界面view
     */
    public interface WelsaNexPresenter<V extends WelsaNexView> extends MvpPresenter<V> {
        void getUserQuestionNum( @NotNull String token, long techId, int mode, @NotNull String qTypes, int categoryId, long objId, int objType);
    }

    public interface WelsaNexView extends ErrorView{
        void onUserQuestionNumLoaded(@NotNull WelsaNexSelectBean bean);
    }
}
