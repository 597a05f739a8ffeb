/*
 * Pairs a view's subtitle callbacks with the presenter call that loads them. The view calls
 * getResource, then hears either success or failure, and each answer carries the resource id it
 * was asked for.
 */
package media;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

/** The media of a lesson video resource: its subtitles. */
public interface MediaListener {

    interface MediaEventListener extends MvpView {
        /**
         * Even on success, the subtitle text and its URL may each be null.
         */
        void onGetVideoSubTitleSuccess(long resourceId, @Nullable String subTitle, @Nullable String subTitleUrl);

        /**
         * The throwable is never null.
         */
        void onGetVideoSubTitleFailed(long resourceId, @NonNull Throwable throwable);
    }

    interface Presenter<V extends MediaEventListener> extends MvpPresenter<V> {
        void getResource(Context context, long resourceId);
    }
}
