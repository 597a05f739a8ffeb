/*
 * MVP contract for the user's material packs: loadUserPacks takes a passport, and the view
 * receives either the pack entries or the error. Unlike the other list views here, showUserPacks
 * accepts a null list, so implementations must handle it.
 */
package com.lorlanex.android.tiku.ui.material;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.ui.material.data.UserPackRes;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MaterialPackContract {
    interface MaterialPackView extends MvpView {
        void showUserPacks(@Nullable List<? extends UserPackRes.DataBean> data);

        void onError(@NotNull Throwable throwable);
    }

    interface MaterialPackPresenter<V extends MvpView> extends MvpPresenter<V> {
        void loadUserPacks(@NotNull String passport);
    }
}
