package contract;

import android.content.Context;

import androidx.annotation.NonNull;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/**
 * The feedback screen and the presenter that sends what the user wrote.
 */
public interface FeedbackContract {

    interface View extends MvpView {
        void onSubmitSuccess();

        void onSubmitError(@NonNull Throwable e);
    }

    interface Presenter<V extends View> extends MvpPresenter<V> {
        /** Sends the feedback text; feedbackType is the kind (1 advice, 2 fault, 3 course), proType its topic code. */
        void postFeedback(Context context, String content, int feedbackType, int proType);
    }
}
