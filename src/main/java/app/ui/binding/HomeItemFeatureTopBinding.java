/*
 * Binds the home feature top item, a ConstraintLayout holding a background image, a plus image and
 * a bold title, to typed fields. Here the unqualified R is an imported R class from another
 * package, so the layout and the plus icon id are written with this app's full R name, while the
 * background and title ids come from the import. bind resolves the three children in order and
 * throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.tanodxyz.itext722g.R;

public final class HomeItemFeatureTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private HomeItemFeatureTopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivPlus, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivPlus = ivPlus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeatureTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeatureTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fully qualified because the unqualified R in this class refers to the imported R class, not
    // this app's.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_feature_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeatureTopBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      // Uses the imported R's iv_bg, so a view in the layout must carry that same id value for the
      // lookup to succeed.
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A wrong root type fails here with ClassCastException, after all three lookups have passed.
      return new HomeItemFeatureTopBinding((ConstraintLayout) rootView, ivBg, ivPlus, tvTitle);
    }
    // For example, with the background image present and the plus image missing, id holds iv_plus
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
