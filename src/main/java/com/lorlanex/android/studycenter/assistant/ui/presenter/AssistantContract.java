/*
 * Links a presenter that sends answer and AI-entrance requests to a view that gets a result code
 * for each. The view's DefaultImpls supplies an empty static body for onGetAiEntrance.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantContract {

    public interface AssistantPresenter<V extends AssistantView> extends MvpPresenter<V> {
        void requestAnswer(@Nullable String token, int secondCategoryId, int categoryId);

        /**
         * Takes the same token and two category ids as requestAnswer.
         */
        void requestAiEntrance(@Nullable String token, int secondCategoryId, int categoryId);
    }

    public interface AssistantView extends MvpView {
        void onGenerateAlUserMessages(int code, @Nullable Throwable t);

        void onGetAiEntrance(boolean aiEntrance, int code);

        /**
         * The static onGetAiEntrance does nothing, so a view that delegates to it drops the
         * entrance flag and code.
         */
        public final class DefaultImpls {

            public static void onGetAiEntrance(@NotNull AssistantView assistantView, boolean aiEntrance, int code) {
            }
        }
    }
}
