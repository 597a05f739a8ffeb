/*
 * Wraps the item_course_child layout in an object whose public fields are its five required child
 * views, so callers reach them without repeated id lookups. Both inflate overloads pass the new
 * view to bind, which can also be called on a view inflated elsewhere. bind builds the object only
 * when every id resolves.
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

/**
 * Instances come only from bind, so each field refers to a view found below the same root.
 */
public final class CourseChildItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconArrow;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView ttxText;

  @NonNull
  public final TextView ttxTime;

  private CourseChildItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconArrow,
      @NonNull View menuDivider, @NonNull View menuDividerBold, @NonNull TextView ttxText,
      @NonNull TextView ttxTime) {
    this.rootView = rootView;
    this.iconArrow = iconArrow;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.ttxText = ttxText;
    this.ttxTime = ttxTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater lets it build layout params for that container. false keeps
    // the return value the inflated view rather than parent, which is what bind must receive. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_course_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseChildItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups search below rootView, not rootView itself, and run in a fixed order. The first miss
    // leaves id set to that view and skips the rest: a missing menu_divider, for example, stops
    // before ttx_text is checked.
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

      id = R.id.ttx_time;
      TextView ttxTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ttxTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even after every child was
      // found.
      return new CourseChildItemBinding((LinearLayout) rootView, iconArrow, menuDivider,
          menuDividerBold, ttxText, ttxTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
