/*
 * Inflates or wraps one subject-selection list row with its text, active-state image, arrow image
 * and divider, exposing each as a typed field. Both inflate overloads lead to bind, which checks
 * four ids in order. If any id is missing, bind throws with its resource name instead of
 * returning. The row root must be a RelativeLayout, since bind casts it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class SelectSubjectItemBinding implements ViewBinding {
  /**
   * The row root, returned by getRoot; bind casts the given view to RelativeLayout.
   */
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
   * Private; only bind calls it, after all four lookups succeeded.
   */
  private SelectSubjectItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgActive,
      @NonNull ImageView imgArrow, @NonNull View menuDivider, @NonNull TextView ttxText) {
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
  public static SelectSubjectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached with no parent, so a caller such as an adapter can attach it
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSubjectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, parent must be non-null for the addView
    // call below.
    View root = inflater.inflate(R.layout.item_select_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSubjectItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the id of the first missing view.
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

      // A root that is not a RelativeLayout throws a ClassCastException here.
      return new SelectSubjectItemBinding((RelativeLayout) rootView, imgActive, imgArrow,
          menuDivider, ttxText);
    }
    // For example, a missing ttx_text puts that id's resource name into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
