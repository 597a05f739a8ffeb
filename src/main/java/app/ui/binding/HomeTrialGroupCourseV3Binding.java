/*
 * Binds the home_trial_group_course_v3 layout: a ConstraintLayout root with a RecyclerView and a
 * horizontal indicator view. inflate creates the tree and hands its root to bind. bind requires
 * both views, checking recycleView first, and otherwise throws a NullPointerException carrying the
 * missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.RecyclerViewHorizontalIndicator;

public final class HomeTrialGroupCourseV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name follows the layout id recycleView as it stands.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as the indicator class, so the view at recycler_view_indicator must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerViewHorizontalIndicator recyclerViewIndicator;

  private HomeTrialGroupCourseV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView,
      @NonNull RecyclerViewHorizontalIndicator recyclerViewIndicator) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.recyclerViewIndicator = recyclerViewIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTrialGroupCourseV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTrialGroupCourseV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout's own root; a true
    // attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_trial_group_course_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTrialGroupCourseV3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
      if (recycleView == null) {
        id = R.id.recycleView;
        break missingId;
      }

      RecyclerViewHorizontalIndicator recyclerViewIndicator = ViewBindings.findChildViewById(rootView, R.id.recycler_view_indicator);
      if (recyclerViewIndicator == null) {
        id = R.id.recycler_view_indicator;
        break missingId;
      }

      return new HomeTrialGroupCourseV3Binding((ConstraintLayout) rootView, recycleView,
          recyclerViewIndicator);
    }
    // Reached only after one of the two lookups breaks; the id is resolved to its resource name,
    // e.g. ending in id/recycleView when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
