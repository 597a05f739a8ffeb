/*
 * Declares the exercise view contract, which reports errors and shows an empty state, and a
 * resettable presenter that reloads by category, passport, teach-book id and optional origin. A
 * nested helper applies the default for the origin argument before forwarding to reset.
 */
package com.lorlanex.android.tiku.ui.welsanex;

import com.lorlanex.android.platform.mvp.MvpPresenter;
import com.lorlanex.android.platform.mvp.MvpView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WelsaNexContract {
   public interface WelsaNexView extends MvpView {
      void onError(@NotNull Throwable error);
      void showEmptyState();
   }

   public interface ResetableView<V extends MvpView> extends MvpPresenter<V> {
      void reset(int categoryId, @NotNull String passport, long teachBookId, @Nullable Integer origin);

      // Calls reset with origin defaulting to null when bit 8 of the mask is set
      public static final class ResetableViewDefaults {
            public static void reset(ResetableView presenter, int categoryId, String passport, long teachBookId, Integer origin, int mask, Object superMarker) {
               // Any non-null marker is rejected with UnsupportedOperationException before reset
               // runs.
               if (superMarker != null) {
                  throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: reset");
               } else {
                  // Only the value-8 bit of the mask matters; for example mask 8 or 9 forces
                  // origin to null, while mask 0 or 1 passes it through.
                  if ((mask & 8) != 0) {
                     origin = null;
                  }

                  presenter.reset(categoryId, passport, teachBookId, origin);
               }
            }
         }
   }
}
