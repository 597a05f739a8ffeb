/*
 * View contract for MVP views that receive a non-null failure through onError.
 */
package com.lorlanex.android.tiku.presenter;

import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;

public interface ErrorView extends MvpView {

    void onError(@NotNull Throwable throwable);
}
