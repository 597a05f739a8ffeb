/*
 * Binds the item_coupon layout and exposes seven views: five texts, a status LinearLayout and a
 * status image. inflate builds the tree and passes the root to bind. bind checks each child in the
 * order of its fields and stops at the first one missing. A binding is therefore all-or-nothing,
 * and callers can use every field without null checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_coupon: typeText, valueText, nameText, descText, timeText, statusLayout, statusImage.
 */
public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final ImageView statusImage;

  /**
   * Private, so every instance holds seven non-null views that bind has already found.
   */
  private ItemCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView typeText, @NonNull TextView valueText, @NonNull TextView nameText, @NonNull TextView descText, @NonNull TextView timeText, @NonNull LinearLayout statusLayout, @NonNull ImageView statusImage) {
    this.rootView = rootView;
    this.typeText = typeText;
    this.valueText = valueText;
    this.nameText = nameText;
    this.descText = descText;
    this.timeText = timeText;
    this.statusLayout = statusLayout;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach. The caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached means the returned view is the coupon layout's own LinearLayout root and
    // not parent.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.type_text;
      // Lookups run in field order. For example, if type_text and value_text exist but name_text
      // does not, the break happens at the third lookup with id set to name_text, and desc_text,
      // time_text, status_layout and status_image are never looked up.
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.status_layout;
      // status_layout and status_image are checked separately, so the image must carry its own ID
      // and is never found by way of the layout.
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if item_coupon's root has another type.
      return new ItemCouponBinding((LinearLayout) rootView, typeText, valueText, nameText, descText, timeText, statusLayout, statusImage);
    }
    // id names the lookup that failed, so the message reports exactly one missing view even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
