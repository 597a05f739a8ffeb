/*
 * MVP contract for a banner screen. The presenter loads a banner for a category id, and the view
 * then receives either the Banner or a Throwable, which may be null.
 */
package com.lorlanex.android.tiku.ui.home.index.twolevel;

import androidx.compose.runtime.internal.StabilityInferred;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;
import com.lorlanex.android.tiku.model.Banner;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * banner页面 view+ presenter接口
 */
@StabilityInferred(parameters = 1)
public final class TwoLevelContract {

    public interface TwoLevelView extends MvpView {
        void showError(@Nullable Throwable throwable);

        void showBanner(@NotNull Banner banner);
    }

    public interface TwoLevelPresenter<V extends MvpView> extends MvpPresenter<V> {

        void loadBannerByCategory(int categoryId);
    }
}
