/*
 * Links an inspiration presenter to a view through a shared callback type. InspirationView only
 * combines MvpView with InspirationCallback, so the view itself gets the loaded list or the
 * failure. The same callback type is what ChatStreamPresenter.requestInspiration and
 * AssistantMainView.requestInspiration accept.
 */
package com.lorlanex.android.studycenter.assistant.ui.presenter;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.assistant.data.response.InspirationRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InspirationContract {
    public interface InspirationCallback {
        void onInspirationFailed(@NotNull Throwable error);

        /**
         * The loaded list may be null, so a receiver must check it before reading.
         */
        void onInspirationsLoaded(@Nullable List<InspirationRes.Inspiration> inspirations);
    }

    public interface InspirationPresenter<V extends InspirationView> extends MvpPresenter<V> {
        /**
         * The userId is a long here, while the ChatStream and Config presenters take it as a
         * nullable String.
         */
        void requestInspirations(@Nullable String sessionId, long assistantId, long userId, @Nullable String kid, @Nullable String messageIds);
    }

    /**
     * The body is empty, so any InspirationView can be handed straight to a method that wants an
     * InspirationCallback.
     */
    public interface InspirationView extends MvpView, InspirationCallback {
    }
}
