/*
 * Binds a list item layout with a LinearLayout root and four children: an arrow image, two plain
 * views and a text view. inflate builds the layout detached, adds it to the parent when asked, and
 * passes the root to bind. bind finds each child by id in a fixed order, throws on the first
 * absent one, and casts the root last.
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

public final class PaperChildItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  /**
   * Declared as View, so bind places no type requirement on this child beyond having the id.
   */
  @NonNull
  public final View menuDivider;

  /**
   * Also declared as View, so any view class carrying this id passes the lookup.
   */
  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView ttxText;

  private PaperChildItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconArrow,
      @NonNull View menuDivider, @NonNull View menuDividerBold, @NonNull TextView ttxText) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.ttxText = ttxText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item's own root instead of parent; parent, if given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_paper_child, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A break out of this block carries the id of the first missing child in id.
    missingId: {
      id = R.id.icon_arrow;
      ImageView iconArrow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconArrow == null) {
        break missingId;
      }

      id = R.id.menu_divider;
      View menuDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_divider_bold;
      View menuDividerBold = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuDividerBold == null) {
        break missingId;
      }

      id = R.id.ttx_text;
      TextView ttxText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ttxText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after all four lookups, so a wrong root class fails here
      // rather than earlier.
      return new PaperChildItemBinding((LinearLayout) rootView, iconArrow, menuDivider,
          menuDividerBold, ttxText);
    }
    // Names the missing view by its resource name so the error points at the layout entry to
    // check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
