/*
 * Binds the dialog layout to typed fields. Its ConstraintLayout root holds an inner container,
 * three images, a height-capped list, two bold canvas text views, a title and a bottom view.
 * inflate creates the tree, and bind resolves nine children in order before building the holder.
 * Both methods are static and keep no state between calls.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.recyclerview.MaxHeightRecyclerView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class EquityCardGetFreeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an inner ConstraintLayout found by id, distinct from the root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final MaxHeightRecyclerView privilegeList;

  @NonNull
  public final MediumBoldCanvasTextView descText;

  @NonNull
  public final MediumBoldCanvasTextView getButton;

  @NonNull
  public final MediumBoldTextView titleText;

  @NonNull
  public final View bottomDivider;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private EquityCardGetFreeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ImageView closeImage, @NonNull ImageView diamondImage, @NonNull ImageView topImage,
      @NonNull MaxHeightRecyclerView privilegeList, @NonNull MediumBoldCanvasTextView descText,
      @NonNull MediumBoldCanvasTextView getButton, @NonNull MediumBoldTextView titleText,
      @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.container = container;
    this.closeImage = closeImage;
    this.diamondImage = diamondImage;
    this.topImage = topImage;
    this.privilegeList = privilegeList;
    this.descText = descText;
    this.getButton = getButton;
    this.titleText = titleText;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardGetFreeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardGetFreeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed over only for layout params. Attach stays false here, so adding the
    // view is controlled by the flag below.
    View root = inflater.inflate(R.layout.equity_card_get_free_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardGetFreeDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before every search, so breaking out leaves it on the view that was not
    // found. For example, if the container and close image exist but the diamond image does not,
    // id is the diamond image id.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This id comes from a different id class than the layout. The search only compares its int
      // value against the ids in the tree.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_diamond_img;
      ImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      MaxHeightRecyclerView privilegeList = ViewBindings.findChildViewById(rootView, id);
      if (privilegeList == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      MediumBoldCanvasTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_get;
      MediumBoldCanvasTextView getButton = ViewBindings.findChildViewById(rootView, id);
      if (getButton == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tvTitle;
      MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout; this happens before
      // the holder is built.
      return new EquityCardGetFreeDialogBinding((ConstraintLayout) rootView, container,
          closeImage, diamondImage, topImage, privilegeList, descText, getButton, titleText,
          bottomDivider);
    }
    // Only reached through a break, so id names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
