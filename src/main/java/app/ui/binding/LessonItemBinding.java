/*
 * Wraps the item_lesson layout, rooted in a RelativeLayout, exposing its lesson index and lesson
 * name text views as non-null fields. Both inflate overloads hand the inflated root to bind, which
 * resolves the two ids in order before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

public final class LessonItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lessonIndex;

  @NonNull
  public final TextView lessonName;

  private LessonItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView lessonIndex,
      @NonNull TextView lessonName) {
    this.rootView = rootView;
    this.lessonIndex = lessonIndex;
    this.lessonName = lessonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are created for the root, and the caller must attach the
    // returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root, which is what bind needs. A null parent
    // with attachToParent set to true throws at addView.
    View root = inflater.inflate(R.layout.item_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // A missing lesson_index skips the lesson_name lookup, and id then names lesson_index in the
    // exception.
    missingId: {
      id = R.id.lesson_index;
      TextView lessonIndex = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lessonIndex == null) {
        break missingId;
      }

      id = R.id.lesson_name;
      TextView lessonName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lessonName == null) {
        break missingId;
      }

      return new LessonItemBinding((RelativeLayout) rootView, lessonIndex, lessonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
