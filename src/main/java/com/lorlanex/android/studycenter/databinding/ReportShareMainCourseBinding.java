/*
 * Wraps the report_share_main_course layout around one LinearLayout container. The share poster
 * binding calls bind with its include_main_course view, and the layout can also be inflated
 * directly through the overloads. A missing container stops bind with a NullPointerException
 * naming ll_main_course.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_main_course: the courses studied most. */
public final class ReportShareMainCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container LinearLayout whose type is enforced by the assignment in bind; a different widget
   * there raises ClassCastException.
   */
  @NonNull
  public final LinearLayout llMainCourse;

  private ReportShareMainCourseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMainCourse) {
    this.rootView = rootView;
    this.llMainCourse = llMainCourse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareMainCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareMainCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_share_main_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareMainCourseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_main_course;
      LinearLayout llMainCourse = ViewBindings.findChildViewById(rootView, id);
      if (llMainCourse == null) {
        break missingId;
      }

      // Built only after ll_main_course was found below the root.
      return new ReportShareMainCourseBinding((LinearLayout) rootView, llMainCourse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
