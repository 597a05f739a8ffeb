/*
 * Inflates or binds the home feature group layout: a CanvasClipConst root holding a RecyclerView
 * and its horizontal indicator. inflate always goes through bind. bind looks up each child by id
 * in a fixed order. It then either builds the binding from the found views or throws, naming the
 * first id that was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.tiku.widgets.RecyclerViewHorizontalIndicator;

/** Binding for {@code R.layout.home_item_feature_group_v2}. */
public final class HomeFeatureGroupBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerViewHorizontalIndicator indicator;

  private HomeFeatureGroupBinding(@NonNull CanvasClipConst root,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerViewHorizontalIndicator indicator) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static HomeFeatureGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeatureGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_feature_group_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeatureGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is recycleView, then recycler_view_indicator. id is set just before each lookup,
      // so when a lookup fails it still names the view that failed.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_indicator;
      RecyclerViewHorizontalIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // Reached only when both views exist. The root is cast rather than looked up, and it throws
      // ClassCastException if the layout root has another type.
      return new HomeFeatureGroupBinding((CanvasClipConst) rootView, recyclerView, indicator);
    }
    // getResourceName turns the int id into its package:type/name form. A missing indicator is
    // therefore reported by its resource name rather than by a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
