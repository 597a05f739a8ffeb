/*
 * Wraps a layout whose top-level view is itself a LoadingDataStatusView, so there are no child
 * lookups: bind only checks for null and casts. getRoot and loadingStatus return that same single
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final LoadingDataStatusView rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatus;

  private LoadingViewBinding(@NonNull LoadingDataStatusView rootView,
      @NonNull LoadingDataStatusView loadingStatus) {
    this.rootView = rootView;
    this.loadingStatus = loadingStatus;
  }

  @Override
  @NonNull
  public LoadingDataStatusView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps root equal to the status view; with true, inflate would
    // return parent and the cast in bind would fail.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    // Checked explicitly because casting null succeeds in Java, so without this a binding holding
    // null would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LoadingDataStatusView; rootView and
    // loadingStatus end up as the same object.
    LoadingDataStatusView loadingStatus = (LoadingDataStatusView) rootView;

    return new LoadingViewBinding((LoadingDataStatusView) rootView, loadingStatus);
  }
}
