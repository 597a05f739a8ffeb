/*
 * Binds a study-center popup menu layout: two text views, a line view and a triangle image under a
 * constraint-layout root. inflate builds the tree and hands its root to bind. bind finds the four
 * views in order and keeps them in final fields, or throws a NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class StudyCenterHomeMenuPopwindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hideView;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView upView;

  @NonNull
  public final ImageView viewTriangle;

  private StudyCenterHomeMenuPopwindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hideView, @NonNull View lineView, @NonNull TextView upView,
      @NonNull ImageView viewTriangle) {
    this.rootView = rootView;
    this.hideView = hideView;
    this.lineView = lineView;
    this.upView = upView;
    this.viewTriangle = viewTriangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the popup's own root rather than parent, which
    // bind then casts.
    View root = inflater.inflate(R.layout.study_center_home_menu_popwindow, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterHomeMenuPopwindowBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A break leaves this block for the error path below it. The block otherwise ends only in the
    // return, so the throw always follows a failed lookup.
    missingId: {
      id = R.id.hide_view;
      TextView hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.line_vew;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.up_view;
      TextView upView = ViewBindings.findChildViewById(rootView, id);
      if (upView == null) {
        break missingId;
      }

      id = R.id.view_triangle;
      ImageView viewTriangle = ViewBindings.findChildViewById(rootView, id);
      if (viewTriangle == null) {
        break missingId;
      }

      // The root cast happens after every lookup succeeds; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new StudyCenterHomeMenuPopwindowBinding((ConstraintLayout) rootView, hideView,
          lineView, upView, viewTriangle);
    }
    // For example, if hide_view is found but line_vew is not, id keeps line_vew's value, the
    // message names it, and up_view and view_triangle are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
