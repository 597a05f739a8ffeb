/*
 * Binds the layout_coupon_window layout to four typed fields: a radio group with usable and
 * unusable buttons, and a recycler view, all inside a ConstraintLayout. bind resolves the four
 * children in a fixed order and returns only when all of them exist. Otherwise it throws a
 * NullPointerException whose message gives the resource name of the first id not found. inflate
 * creates the root detached, attaches it by hand if asked, and binds that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class LayoutCouponWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton unusableRadio;

  @NonNull
  public final RadioButton usableRadio;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup couponGroup;

  private LayoutCouponWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton unusableRadio, @NonNull RadioButton usableRadio,
      @NonNull RecyclerView recyclerView, @NonNull RadioGroup couponGroup) {
    this.rootView = rootView;
    this.unusableRadio = unusableRadio;
    this.usableRadio = usableRadio;
    this.recyclerView = recyclerView;
    this.couponGroup = couponGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCouponWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The order decides which id is reported. With both radio buttons missing, the unusable one is
    // named because its lookup runs first.
    missingId: {
      id = R.id.rb_coupon_unusable;
      RadioButton unusableRadio = ViewBindings.findChildViewById(rootView, id);
      if (unusableRadio == null) {
        break missingId;
      }

      id = R.id.rb_coupon_usable;
      RadioButton usableRadio = ViewBindings.findChildViewById(rootView, id);
      if (usableRadio == null) {
        break missingId;
      }

      // recycler_view comes from another R class. If its int differs from the id in this layout,
      // the lookup returns null and bind throws.
      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // findChildViewById searches the whole subtree of each child, so the buttons are found
      // whether or not they sit inside this group.
      id = R.id.rg_coupon;
      RadioGroup couponGroup = ViewBindings.findChildViewById(rootView, id);
      if (couponGroup == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed; a root of another type then throws
      // ClassCastException.
      return new LayoutCouponWindowBinding((ConstraintLayout) rootView, unusableRadio, usableRadio,
          recyclerView, couponGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutCouponWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCouponWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_coupon_window, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }
}
