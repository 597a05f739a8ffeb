/*
 * Binds the fragment_category_favorite layout, a FrameLayout root that holds a RecyclerView and a
 * LoadingDataStatusView. Inflating feeds the new root into bind. bind treats the root as
 * contentRoot, then requires both children, throwing with the resource name of the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCategoryFavoriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentCategoryFavoriteBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout contentRoot, @NonNull RecyclerView recycleView,
      @NonNull LoadingDataStatusView statusView) {
    this.root = root;
    this.contentRoot = contentRoot;
    this.recycleView = recycleView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCategoryFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params; attaching is done below so that bind receives
    // this layout's root.
    View root = inflater.inflate(R.layout.fragment_category_favorite, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryFavoriteBinding bind(@NonNull View rootView) {
    // Leaving the block by break keeps in id the view that was not found.
    int id;
    missingId: {
      // contentRoot and root are the same FrameLayout. The cast runs before any lookup, so a root
      // of another type fails at once with ClassCastException.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // This id comes from a different R class, so the status view in the layout must carry
      // exactly that id for this lookup to find it.
      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentCategoryFavoriteBinding((FrameLayout) rootView, contentRoot, recycleView,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
