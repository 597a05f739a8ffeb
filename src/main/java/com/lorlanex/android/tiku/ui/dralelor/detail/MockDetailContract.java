/*
 * MVP contract for a mock exam detail screen with two loads. The view receives either a subject
 * entry or a subject-list error, and either a MockDetailModel or a detail error. The subject entry
 * has the same type that loadMockDetail takes, so a received entry can be passed straight on to
 * load its detail.
 */
package com.lorlanex.android.tiku.ui.dralelor.detail;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.dralelor.bean.MockSubjectListDataBean;
import com.lorlanex.android.tiku.ui.dralelor.detail.model.MockDetailModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MockDetailContract {
    interface MockDetailView extends MvpView {
        void showSubjectListError(@NotNull Throwable throwable);

        void showMockDetail(@NotNull MockDetailModel mockDetailModel);

        void showMockDetailError(@NotNull Throwable throwable);

        void showMockSubject(@NotNull MockSubjectListDataBean.MockSubjectListBean subjectListBean);
    }

    interface MockDetailPresenter<V extends MvpView> extends MvpPresenter<V> {
        /**
         * areaId, mockId and appointMockId are nullable, so callers may leave any of them unset,
         * while passport and secondCategory are required.
         */
        void loadMockSubjectList(@NotNull String passport, int secondCategory, @Nullable Integer areaId, @Nullable Long mockId, @Nullable Integer appointMockId);

        void loadMockDetail(@NotNull String token, @NotNull MockSubjectListDataBean.MockSubjectListBean subjectListBean);
    }
}
