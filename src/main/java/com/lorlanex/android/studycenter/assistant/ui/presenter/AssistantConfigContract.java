/*
 * Pairs a presenter, which sends config and user-right requests, with the view that receives their
 * results. The view has six callbacks: a success and an error form for loading the config, for
 * loading user rights, and for updating the config. Updates pass a whole AssistantConfig object,
 * and a loaded or updated config arrives as a non-null object.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.ai.data.response.AssistUserRightRes;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.assistant.data.response.message.config.AssistantConfigRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantConfigContract {

    /**
     * The type bound means this presenter can only attach to an AssistantConfigView.
     */
    public interface AssistantConfigPresenter<V extends AssistantConfigView> extends MvpPresenter<V> {
        /**
         * The user id is nullable, while the course and question ids are plain longs with no absent
         * value.
         */
        void requestConfig(@Nullable String userId, long courseId, long questionId, boolean skipBasicAndTarget);

        void requestUserRight(@Nullable String userId);

        /**
         * The message may be null, but the config to save must be present.
         */
        void requestConfigUpdate(@Nullable String msg, @NotNull AssistantConfigRes.AssistantConfig config);
    }

    public interface AssistantConfigView extends MvpView {
        void onConfigError(@NotNull Throwable error);

        void onConfigLoaded(@NotNull AssistantConfigRes.AssistantConfig config);

        void onUserRightError(@NotNull Throwable error);

        void onConfigUpdated(@NotNull AssistantConfigRes.AssistantConfig config);

        void onConfigUpdateError(@NotNull Throwable error);

        void onUserRightLoaded(@NotNull AssistUserRightRes.AssistUserRight data);
    }
}
