/*
 * Binds a presenter to its view between onAttach and onDetach.
 */
package com.lorlanex.android.platform.mvp;

public interface MvpPresenter<V extends MvpView> {

    void onAttach(V mvpView);

    void onDetach();
}
