/*
 * Links a presenter that loads tips by type, or one tip's detail, to a view that gets a tip list,
 * a ready signal, or one of two error callbacks.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantTipContract {

    public interface AssistantTipPresenter<V extends AssistantTipView> extends MvpPresenter<V> {
        void requestTip(@Nullable String type);

        /**
         * The userId and id must be present, while the url and both template strings may be null.
         */
        void requestTipDetail(@Nullable String url, @NotNull String userId, @NotNull String id, @Nullable String templateTitle, @Nullable String templateContent);
    }

    public interface AssistantTipView extends MvpView {
        /**
         * Both error callbacks take only a non-null Throwable.
         */
        void onTipError(@NotNull Throwable error);

        void onTipFailed(@NotNull Throwable error);

        void onTipsReady();

        void showTipList(@NotNull List<String> tips);
    }
}
