/*
 * Holds typed references to the views of the icon layout: its LinearLayout root and the
 * ChannelIconView iconView. Both inflate overloads end in bind, which finds the icon view by ID
 * once so callers can use the field directly.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.examchannel.widget.ChannelIconView;

/** Binding for the icon layout: a channel's icon row. */
public final class IconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChannelIconView iconView;

  private IconBinding(@NonNull LinearLayout rootView, @NonNull ChannelIconView iconView) {
    this.rootView = rootView;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply the layout params, and
    // the view is added to that parent by hand below when asked.
    View root = inflater.inflate(R.layout.icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconBinding bind(@NonNull View rootView) {
    // With a single view to find there is no labelled block; the ID is kept in a local so the
    // exception can name it.
    int id = R.id.icon_view;
    ChannelIconView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView must be a LinearLayout, or this cast throws ClassCastException.
    return new IconBinding((LinearLayout) rootView, iconView);
  }
}
