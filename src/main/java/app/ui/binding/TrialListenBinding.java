/*
 * Binds a RelativeLayout-rooted layout that holds a frame container and a loading status view. The
 * unqualified resource class here is imported from a different package than the one written in
 * full for the layout and the status view's id. bind finds both views by id and throws a
 * NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrialListenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingDataStatusView loadingDataFailedView;

  private TrialListenBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull LoadingDataStatusView loadingDataFailedView) {
    this.rootView = rootView;
    this.container = container;
    this.loadingDataFailedView = loadingDataFailedView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrialListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrialListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent only supply layout params; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_trial_listen, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrialListenBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // The container is looked up first, then the status view. If the container is missing, the
    // error names fl_container and the status view is never searched for.
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.loading_data_failed_view;
      LoadingDataStatusView loadingDataFailedView = ViewBindings.findChildViewById(rootView, id);
      if (loadingDataFailedView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type fails here with a
      // ClassCastException.
      return new TrialListenBinding((RelativeLayout) rootView, container, loadingDataFailedView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
