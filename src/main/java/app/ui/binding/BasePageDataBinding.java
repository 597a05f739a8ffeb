/*
 * Holds typed references to the views of the fragment_base_page_data layout: a ConstraintLayout
 * root, a bottom FrameLayout, a refresh layout and a loading-status view. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order, and it
 * either builds the binding or throws with the first id it could not find. The fields are final
 * and set only in the private constructor, so a binding exists only when every required view was
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.utils.NestedScrollLoadingDataStatusView;

/**
 * Binding for the {@code R.layout.fragment_base_page_data} layout resource.
 */
public final class BasePageDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBottomContainer;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final NestedScrollLoadingDataStatusView statusView;

  private BasePageDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottomContainer, @NonNull HqwxRefreshLayout smartRefreshLayout,
      @NonNull NestedScrollLoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.flBottomContainer = flBottomContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasePageDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasePageDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters from it, but
    // attachment is always false here. That way the returned view is the layout root rather than
    // the parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.fragment_base_page_data, parent, false);
    // If attachToParent is true, parent must be non-null or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasePageDataBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.fl_bottom_container;
      FrameLayout flBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomContainer == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.smart_refresh_layout;
      HqwxRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.status_view;
      NestedScrollLoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new BasePageDataBinding((ConstraintLayout) rootView, flBottomContainer,
          smartRefreshLayout, statusView);
    }
    // getResourceName gives the package:type/entry form of the id, so the message names the
    // missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
