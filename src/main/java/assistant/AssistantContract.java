/*
 * Declares the MVP pair for an assistant screen. The presenter takes outgoing text through
 * sendMessage, and the view receives either a history bean with its converted message list or a
 * Throwable.
 */
package assistant;

import com.lorlanex.android.ai.data.response.message.ChatMessage;
import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.studycenter.assistant.data.response.HistoryMessageContentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AssistantContract {

    /**
     * The type bound means a presenter can attach only to views that implement both showHistory
     * and showError.
     */
    interface Presenter<V extends View2> extends MvpPresenter<V> {
        void sendMessage(@Nullable String message, @NotNull String source);
    }

    interface View2 extends MvpView {
        /**
         * Both arguments are non-null. The wildcard list type accepts a list of any ChatMessage
         * subtype.
         */
        void showHistory(@NotNull HistoryMessageContentBean rawHistoryBean,
                           @NotNull List<? extends ChatMessage> resultMessageList);

        void showError(@NotNull Throwable throwable);

    }
}
