/*
 * Wraps the default no-data item layout, a RelativeLayout root holding one LoadingDataStatusView.
 * inflate forwards to bind. bind checks for that single child and throws with its resource name if
 * it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

/** Binding for {@code R.layout.layout_item_no_data_view_default}. */
public final class NoDataViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LoadingDataStatusView dataStatusLayout;

  private NoDataViewBinding(@NonNull RelativeLayout root,
      @NonNull LoadingDataStatusView dataStatusLayout) {
    this.root = root;
    this.dataStatusLayout = dataStatusLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params. If attachToParent is true, parent must be non-null for
    // the add below.
    View root = inflater.inflate(R.layout.layout_item_no_data_view_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.data_status_layout;
      // This is null when no view below rootView carries data_status_layout. That is the only path
      // that reaches the error below.
      LoadingDataStatusView dataStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataStatusLayout == null) {
        break missingId;
      }

      // The root is cast, not searched for, and it throws ClassCastException if the layout root is
      // not a RelativeLayout.
      return new NoDataViewBinding((RelativeLayout) rootView, dataStatusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
