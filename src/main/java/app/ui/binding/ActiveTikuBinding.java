/*
 * Wraps one inflated screen layout whose root is a NestedScrollView and hands out typed references
 * to its twelve child views. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both routes end in bind, which looks up every
 * child by id and builds the object through the private constructor. Each field is set once and
 * never reassigned, so a binding is valid only for the view tree it was built from. A missing
 * child view stops construction with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.tanodxyz.itext722g.R;

public final class ActiveTikuBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same NestedScrollView that
   * bind received.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivStepOne;

  @NonNull
  public final ImageView ivStepTwo;

  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final CanvasClipTextView tvAddWechat;

  @NonNull
  public final TextView tvCheckActive;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind passes a non-null view for
   * every parameter.
   */
  private ActiveTikuBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivHeader, @NonNull ImageView ivLine, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivStepOne, @NonNull ImageView ivStepTwo,
      @NonNull ConstraintLayout layoutMiddle, @NonNull LinearLayout llContainer,
      @NonNull CanvasClipTextView tvAddWechat, @NonNull TextView tvCheckActive,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivHeader = ivHeader;
    this.ivLine = ivLine;
    this.ivQrCode = ivQrCode;
    this.ivStepOne = ivStepOne;
    this.ivStepTwo = ivStepTwo;
    this.layoutMiddle = layoutMiddle;
    this.llContainer = llContainer;
    this.tvAddWechat = tvAddWechat;
    this.tvCheckActive = tvCheckActive;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveTikuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout parameters from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveTikuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while
    // leaving attaching to the step below; when attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_active_tiku, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound after any attaching, so binding sees the same view tree either way.
    return bind(root);
  }

  @NonNull
  public static ActiveTikuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each lookup first stores its id in id, and a null result breaks out of this labeled block
    // with id still holding the id that failed. For example, if iv_arrow and iv_header are found
    // but iv_line is not, id equals the iv_line id when the block is left, and that is the name
    // reported; later lookups never run.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_step_one;
      ImageView ivStepOne = ViewBindings.findChildViewById(rootView, id);
      if (ivStepOne == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_step_two;
      ImageView ivStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivStepTwo == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.layout_middle;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_add_wechat;
      CanvasClipTextView tvAddWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWechat == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_check_active;
      TextView tvCheckActive = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckActive == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new ActiveTikuBinding((NestedScrollView) rootView, ivArrow, ivHeader, ivLine, ivQrCode,
          ivStepOne, ivStepTwo, layoutMiddle, llContainer, tvAddWechat, tvCheckActive,
          tvHeaderTitle, tvSubTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
