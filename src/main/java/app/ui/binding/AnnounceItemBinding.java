/*
 * Inflates the item_announce layout, or wraps one that is already inflated, and holds its
 * RelativeLayout root and three required children. Both inflate overloads end in bind. bind looks
 * up each child by id and calls the private constructor only when all three are found, so every
 * instance holds non-null fields that never change.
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

public final class AnnounceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pushTimeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowIcon;

  private AnnounceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView pushTimeText,
      @NonNull TextView titleText, @NonNull ImageView arrowIcon) {
    this.rootView = rootView;
    this.pushTimeText = pushTimeText;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnounceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the layout_
    // attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnounceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because the parent here only supplies layout params;
    // attaching is left to addView so root stays the inflated view. Passing attachToParent true
    // with a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.announce_pushtime;
      TextView pushTimeText = ViewBindings.findChildViewById(rootView, id);
      if (pushTimeText == null) {
        break missingId;
      }

      id = R.id.announce_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AnnounceItemBinding((RelativeLayout) rootView, pushTimeText, titleText,
          arrowIcon);
    }
    // After a break, id still holds the last id assigned, which is the missing one. For example, a
    // missing title gives a message ending in id/announce_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
