/*
 * Binds a layout rooted in a CoordinatorLayout with an app bar, an arrow image, a header row, a
 * record-type label, a list and a swipe-refresh container. inflate creates the layout and passes
 * the root to bind. bind looks up six ids in order and throws a NullPointerException naming the
 * first one missing. contentRoot is the root view itself, taken by cast rather than by lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExerciseRecordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView arrow;

  /**
   * Same object as the private rootView that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout contentRoot;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView recordType;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Argument order matters: contentRoot comes after header and before recordType, matching field
   * order rather than the order of the constructor's types.
   */
  private FragmentExerciseRecordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView arrow, @NonNull LinearLayout header,
      @NonNull CoordinatorLayout contentRoot, @NonNull TextView recordType,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrow = arrow;
    this.header = header;
    this.contentRoot = contentRoot;
    this.recordType = recordType;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent only supply layout params; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_exercise_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseRecordBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run appbar, arrow, header, recordType, recycleView, swipe_refresh_layout. For
    // example, if the list is missing, id holds recycleView's id at the break, and the message
    // names it even though the earlier views were found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // No lookup is done for contentRoot, since the search covers only views below rootView. The
      // cast runs before recordType is looked up, so a root that is not a CoordinatorLayout fails
      // here even if later views are missing too.
      CoordinatorLayout contentRoot = (CoordinatorLayout) rootView;

      id = R.id.recordType;
      TextView recordType = ViewBindings.findChildViewById(rootView, id);
      if (recordType == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView is cast again, so the private root and contentRoot are one object.
      return new FragmentExerciseRecordBinding((CoordinatorLayout) rootView, appBar, arrow, header,
          contentRoot, recordType, recycleView, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
