/*
 * Binds a dialog layout rooted in a ConstraintLayout: an inner container, a close button, an
 * image, a height-capped list, an unlock button, description and title texts, and a bottom view.
 * The inflate overloads create the layout detached unless asked to attach and then call bind. bind
 * walks the eight ids in a fixed order. It returns a binding only when every view is found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.recyclerview.MaxHeightRecyclerView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EquityCardOpenDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared first among the views but looked up last in bind, after all the text views.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView diamondImage;

  @NonNull
  public final MaxHeightRecyclerView privilegeList;

  @NonNull
  public final MediumBoldCanvasTextView goUnlockButton;

  @NonNull
  public final MediumBoldCanvasTextView unlockEquityCardDesc;

  @NonNull
  public final MediumBoldTextView unlockEquityCardTitle;

  /**
   * Parameters follow field order, not lookup order: bottomView comes right after the root
   * although bind finds it last.
   */
  private EquityCardOpenDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull ConstraintLayout container, @NonNull ImageView closeButton,
      @NonNull ImageView diamondImage, @NonNull MaxHeightRecyclerView privilegeList,
      @NonNull MediumBoldCanvasTextView goUnlockButton,
      @NonNull MediumBoldCanvasTextView unlockEquityCardDesc,
      @NonNull MediumBoldTextView unlockEquityCardTitle) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.container = container;
    this.closeButton = closeButton;
    this.diamondImage = diamondImage;
    this.privilegeList = privilegeList;
    this.goUnlockButton = goUnlockButton;
    this.unlockEquityCardDesc = unlockEquityCardDesc;
    this.unlockEquityCardTitle = unlockEquityCardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent only supply layout params; attaching is done below, so
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.equity_card_open_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardOpenDialogBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookup order is container, close, image, list, unlock button, description, title, bottom
    // view. For example, with the first six found and the title missing, id holds
    // tv_unlock_equity_card_txt's id when the block breaks, and the error names it.
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is read from another package's resource class; the
      // search matches on the integer id alone.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_diamond_img;
      ImageView diamondImage = ViewBindings.findChildViewById(rootView, id);
      if (diamondImage == null) {
        break missingId;
      }

      id = R.id.rv_privilege;
      MaxHeightRecyclerView privilegeList = ViewBindings.findChildViewById(rootView, id);
      if (privilegeList == null) {
        break missingId;
      }

      id = R.id.tv_go_unlock;
      MediumBoldCanvasTextView goUnlockButton = ViewBindings.findChildViewById(rootView, id);
      if (goUnlockButton == null) {
        break missingId;
      }

      id = R.id.tv_unlock_equity_card_desc;
      MediumBoldCanvasTextView unlockEquityCardDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockEquityCardDesc == null) {
        break missingId;
      }

      id = R.id.tv_unlock_equity_card_txt;
      MediumBoldTextView unlockEquityCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (unlockEquityCardTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // Found as a plain View, so any widget type under this id is accepted.
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with a
      // ClassCastException after all eight views were found.
      return new EquityCardOpenDialogBinding((ConstraintLayout) rootView, bottomView, container,
          closeButton, diamondImage, privilegeList, goUnlockButton, unlockEquityCardDesc,
          unlockEquityCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
