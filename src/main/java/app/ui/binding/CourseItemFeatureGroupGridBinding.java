/*
 * Gives typed access to the choose_course_item_feature_group_grid layout, whose root is a
 * CanvasClipConst holding a CanvasView and a MultiScreenGridView. The inflate overloads inflate
 * the layout and pass its root to bind, which checks both children by id before building the
 * instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.examchannel.widget.MultiScreenGridView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;

public final class CourseItemFeatureGroupGridBinding implements ViewBinding {
  /**
   * Typed as CanvasClipConst, so bind's final cast fails with ClassCastException if the layout's
   * root is another view type.
   */
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final CanvasView bgCanvasView;

  @NonNull
  public final MultiScreenGridView multiGridView;

  private CourseItemFeatureGroupGridBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasView bgCanvasView, @NonNull MultiScreenGridView multiGridView) {
    this.rootView = rootView;
    this.bgCanvasView = bgCanvasView;
    this.multiGridView = multiGridView;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemFeatureGroupGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemFeatureGroupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches with addView afterwards, so the returned root is the inflated
    // view; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.choose_course_item_feature_group_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemFeatureGroupGridBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // If bg_canvas_view is missing, multi_grid_view is never checked; only the first failure is
    // reported.
    missingId: {
      id = R.id.bg_canvas_view;
      CanvasView bgCanvasView = ViewBindings.findChildViewById(rootView, id);
      if (bgCanvasView == null) {
        break missingId;
      }

      id = R.id.multi_grid_view;
      MultiScreenGridView multiGridView = ViewBindings.findChildViewById(rootView, id);
      if (multiGridView == null) {
        break missingId;
      }

      return new CourseItemFeatureGroupGridBinding((CanvasClipConst) rootView, bgCanvasView,
          multiGridView);
    }
    // Reached only through a break, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
