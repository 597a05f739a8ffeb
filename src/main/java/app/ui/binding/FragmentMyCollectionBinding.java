/*
 * Binds the fragment_my_collection layout, whose root is a FrameLayout, to a RecyclerView and a
 * LoadingDataStatusView. inflate inflates without attaching and passes the root to bind, which
 * looks up both children and throws a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

public final class FragmentMyCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Looked up with a constant from another package's R class; its int value must equal the
   * status_view id in this layout.
   */
  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentMyCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyCollectionBinding bind(@NonNull View rootView) {
    int id;
    // recycleView is checked first, so if both views are missing, the message names recycleView
    // and status_view is never searched.
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups pass, so a root of another type surfaces
      // here as a ClassCastException.
      return new FragmentMyCollectionBinding((FrameLayout) rootView, recycleView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
