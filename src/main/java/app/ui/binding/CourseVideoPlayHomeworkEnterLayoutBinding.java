/*
 * Binds a layout whose root is itself a TextView, so there are no child lookups. bind checks the
 * root for null, casts it and stores it as both the root and textView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class CourseVideoPlayHomeworkEnterLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textView;

  private CourseVideoPlayHomeworkEnterLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoPlayHomeworkEnterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoPlayHomeworkEnterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_video_play_homework_enter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoPlayHomeworkEnterLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check bind makes; the exception message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // textView and rootView refer to the same object. A root that is not a TextView throws
    // ClassCastException here.
    TextView textView = (TextView) rootView;

    return new CourseVideoPlayHomeworkEnterLayoutBinding((TextView) rootView, textView);
  }
}
