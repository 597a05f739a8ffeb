/*
 * Wraps the item_select_exam_child layout, rooted in a RelativeLayout, exposing an arrow image, a
 * divider and a name text view as non-null fields. Inflating hands the new root to bind, which
 * finds the three ids in order and builds the binding only if all are present.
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

public final class SelectExamChildBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after checking that each argument is non-null, so the fields never hold
   * null.
   */
  private SelectExamChildBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgArrow,
      @NonNull View menuDivider, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgArrow = imgArrow;
    this.menuDivider = menuDivider;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExamChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExamChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, not parent, because attachToRoot is false. If attachToParent is
    // true, parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_select_exam_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExamChildBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first missing id: an absent img_arrow, for example, leaves menu_divider
    // and tv_name unchecked.
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_name;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new SelectExamChildBinding((RelativeLayout) rootView, imgArrow, menuDivider, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
