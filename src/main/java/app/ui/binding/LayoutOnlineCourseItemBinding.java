/*
 * Inflates the online-course item layout and holds typed references to its three text views, its
 * divider and its LinearLayout content area. Both inflate overloads hand the new tree to bind.
 * bind resolves the five children in order and throws on the first one it cannot find. Fields are
 * final and set once, so each binding is tied to one item view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutOnlineCourseItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.class_status; likewise tvCourseName and tvCourseTime come from course_name and
   * course_time, without the tv prefix.
   */
  @NonNull
  public final TextView tvClassStatus;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Typed as a plain View, so any view class at the divider ID is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout mainContent;

  private LayoutOnlineCourseItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView tvClassStatus, @NonNull TextView tvCourseName,
      @NonNull TextView tvCourseTime, @NonNull View divider, @NonNull LinearLayout mainContent) {
    this.root = root;
    this.tvClassStatus = tvClassStatus;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.divider = divider;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnlineCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the parent only shapes layout params. Attaching, when
    // requested, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_online_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnlineCourseItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // A missing child breaks to the throw below with id naming it. If both course_time and
    // main_content are absent, only course_time is reported.
    missingId: {
      id = R.id.class_status;
      TextView tvClassStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvClassStatus == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView tvCourseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_content;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutOnlineCourseItemBinding((RelativeLayout) rootView, tvClassStatus,
          tvCourseName, tvCourseTime, divider, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
