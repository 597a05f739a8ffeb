/*
 * MVP contract for loading area lists: the presenter's loadSysAreas takes a second-level category
 * id and a passport, and the view receives either the list of area entries through showSysAreas or
 * the failure through onError.
 */
package com.lorlanex.android.tiku.ui.dralelor.area;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SysAreaContract {

    interface SysAreaView extends MvpView {
        void showSysAreas(@NotNull List<? extends MockSysAreaRes.DataBean> sysArea);

        void onError(@NotNull Throwable throwable);
    }

    interface SysAreaPresenter<V extends MvpView> extends MvpPresenter<V> {
        void loadSysAreas(int secondCategoryId, @NotNull String passport);
    }
}
