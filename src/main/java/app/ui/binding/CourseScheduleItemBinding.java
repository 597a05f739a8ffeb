/*
 * Holds typed references to the views of one course schedule row, so callers can reach them
 * without repeated id lookups. There are two ways in: inflate the row layout, or bind a view that
 * is already inflated. Both paths end in bind, which looks up each required child by id. It builds
 * the holder only when every child is found; otherwise it throws, naming the first missing id. The
 * root LinearLayout is exposed twice: through getRoot and as container.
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

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from the static factories, so every field is set once and none is null.
 */
public final class CourseScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView listenView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView lessonName;

  private CourseScheduleItemBinding(@NonNull LinearLayout root, @NonNull ImageView arrowView,
      @NonNull TextView listenView, @NonNull LinearLayout container,
      @NonNull TextView lessonName) {
    this.root = root;
    this.arrowView = arrowView;
    this.listenView = listenView;
    this.container = container;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is attached by hand below, so bind receives the
    // row's own root rather than the parent that an attaching inflate would return. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_course_schedule_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseScheduleItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the
    // view that was not found. Because the lookups run in a fixed order, only the first missing
    // child is reported.
    missingId: {
      id = R.id.course_schedule_lesson_is_support_arrow_view;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.course_schedule_lesson_is_support_listen_view;
      TextView listenView = ViewBindings.findChildViewById(rootView, id);
      if (listenView == null) {
        break missingId;
      }

      // container is the root itself, cast again, not a looked-up child. A root that is not a
      // LinearLayout fails here with ClassCastException after the two lookups above have passed.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.course_schedule_lesson_name;
      TextView lessonName = ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      return new CourseScheduleItemBinding((LinearLayout) rootView, arrowView, listenView,
          container, lessonName);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the
    // exact layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
