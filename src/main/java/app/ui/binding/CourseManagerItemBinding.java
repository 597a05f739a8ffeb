/*
 * Holds typed references to the views of the item_course_manager layout, so callers need no
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up four required children under a RelativeLayout root and throws a NullPointerException
 * naming the first id it cannot find. Fields are fixed at construction, and getRoot returns the
 * same root each time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourseManagerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgActive;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView ttxText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CourseManagerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgActive, @NonNull ImageView imgArrow, @NonNull View menuDivider,
      @NonNull TextView ttxText) {
    this.rootView = rootView;
    this.imgActive = imgActive;
    this.imgArrow = imgArrow;
    this.menuDivider = menuDivider;
    this.ttxText = ttxText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseManagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is not attached anywhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseManagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false: parent only supplies layout params here, and
    // the addView below does any attaching. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseManagerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_active;
      ImageView imgActive = ViewBindings.findChildViewById(rootView, id);
      if (imgActive == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.ttx_text;
      TextView ttxText = ViewBindings.findChildViewById(rootView, id);
      if (ttxText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new CourseManagerItemBinding((RelativeLayout) rootView, imgActive, imgArrow,
          menuDivider, ttxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
