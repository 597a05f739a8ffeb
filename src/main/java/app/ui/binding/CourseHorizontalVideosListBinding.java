/*
 * Binds the course_horizontal_videos_list_layout views. inflate builds the tree and passes its
 * root to bind, which casts the root and requires one child, a RecyclerView. The same root object
 * serves both as the binding root and as the layout field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseHorizontalVideosListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final RecyclerView videosRecyclerView;

  private CourseHorizontalVideosListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull RecyclerView videosRecyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.videosRecyclerView = videosRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHorizontalVideosListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseHorizontalVideosListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_horizontal_videos_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHorizontalVideosListBinding bind(@NonNull View rootView) {
    // The root is used as layout directly because the child lookup searches only below the root
    // and never matches the root itself. This cast runs first, so a root of another type fails
    // with ClassCastException before the id check.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    int id = R.id.course_horizontal_videos_recycler_view;
    RecyclerView videosRecyclerView = ViewBindings.findChildViewById(rootView, id);
    // A missing RecyclerView throws here with the resource name of its id, so no binding exists
    // without it.
    if (videosRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same object is passed twice, so getRoot() and layout refer to one view.
    return new CourseHorizontalVideosListBinding(layout, layout, videosRecyclerView);
  }
}
