/*
 * Binds a row layout whose root is a ConstraintLayout and whose only required child is the
 * text_child_course_expand text view. inflate builds the row from its resource and passes the root
 * to bind. bind looks the child up and either returns the binding or throws an exception naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ScHomeItemCollapseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textChildCourseExpand;

  private ScHomeItemCollapseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textChildCourseExpand) {
    this.rootView = rootView;
    this.textChildCourseExpand = textChildCourseExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScHomeItemCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScHomeItemCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root, not parent; when attachToParent
    // is true the row is added afterward, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sc_home_item_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScHomeItemCollapseBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the missing child view.
    missingId: {
      id = R.id.text_child_course_expand;
      TextView textChildCourseExpand = ViewBindings.findChildViewById(rootView, id);
      if (textChildCourseExpand == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind receives a view
      // of another class.
      return new ScHomeItemCollapseBinding((ConstraintLayout) rootView, textChildCourseExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
