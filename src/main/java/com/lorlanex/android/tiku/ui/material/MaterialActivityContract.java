/*
 * MVP contract for a list of material activities: the presenter's loadActivities takes a category
 * id and a passport, and the view receives the activity list entries, a load error, or a toast
 * text that may be null.
 */
package com.lorlanex.android.tiku.ui.material;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MaterialActivityContract {

    interface MaterialActivityView extends MvpView {

        void showActivitiesError(@NotNull Throwable throwable);

        void showToast(@Nullable String content);

        void showActivities(@NotNull List<? extends ActivityListRes.DataBean.ListBean> activities);
    }

    interface MaterialActivityPresenter<V extends MvpView> extends MvpPresenter<V> {

        void loadActivities(int categoryId, @NotNull String passport);
    }

}
