/*
 * Wraps the shared dialog layout: close icon, title, message texts, a frame for custom content, a
 * checkbox row, an option area and a two-button bar with a divider, all under a ConstraintLayout
 * root. The inflate overloads build the tree and pass it to bind. bind looks up fifteen IDs in a
 * fixed order and calls the private constructor only when every one is found. The constructor
 * stores the fifteen views and also fills two extra fields by pointing them at views it already
 * holds, so callers can use either name. All fields are final and set exactly once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for common_dialog: ivClose, tvTitle, subMessageLayout, messageLayout, tvPositiveText, tvNegativeText, customViewContainer, checkBoxLayout, checkBox, tvCheckBoxMessage, optionLayout, buttonLayout, btnLeft, buttonDivider, btnRight.
 */
public final class CommonDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout subMessageLayout;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView tvPositiveText;

  @NonNull
  public final TextView tvNegativeText;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final LinearLayout checkBoxLayout;

  /**
   * Typed as CheckBox, so bind fails with ClassCastException, not the missing-view message, if
   * check_box is some other kind of view.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView tvCheckBoxMessage;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView btnLeft;

  /**
   * Declared as a plain View, so any view type under button_divider is accepted without a cast
   * failure.
   */
  @NonNull
  public final View buttonDivider;

  @NonNull
  public final TextView btnRight;

  /** The title, as the study-centre screens name it (the same view as tvTitle). */
  @NonNull
  public final TextView titleView;

  /** The body text, as the study-centre screens name it (the same view as tvPositiveText). */
  @NonNull
  public final TextView messageView;

  /**
   * Only bind calls this; its sixteen parameters must stay in the same order as the arguments in
   * bind's return statement, since many share the TextView or LinearLayout type and a swap would
   * still compile.
   */
  private CommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvTitle, @NonNull LinearLayout subMessageLayout, @NonNull LinearLayout messageLayout, @NonNull TextView tvPositiveText, @NonNull TextView tvNegativeText, @NonNull FrameLayout customViewContainer, @NonNull LinearLayout checkBoxLayout, @NonNull CheckBox checkBox, @NonNull TextView tvCheckBoxMessage, @NonNull LinearLayout optionLayout, @NonNull LinearLayout buttonLayout, @NonNull TextView btnLeft, @NonNull View buttonDivider, @NonNull TextView btnRight) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
    this.subMessageLayout = subMessageLayout;
    this.messageLayout = messageLayout;
    this.tvPositiveText = tvPositiveText;
    this.tvNegativeText = tvNegativeText;
    this.customViewContainer = customViewContainer;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBox = checkBox;
    this.tvCheckBoxMessage = tvCheckBoxMessage;
    this.optionLayout = optionLayout;
    this.buttonLayout = buttonLayout;
    this.btnLeft = btnLeft;
    this.buttonDivider = buttonDivider;
    this.btnRight = btnRight;
    // No extra lookup is made for these two fields; they take the tvTitle and tvPositiveText
    // arguments, so text set through either name shows in one view.
    this.titleView = tvTitle;
    this.messageView = tvPositiveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only gives layout parameters; a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Each break jumps past the return with id left at the failed lookup; if iv_close through
    // message_layout exist but tv_positive_text does not, the exception names tv_positive_text and
    // the remaining ten IDs are never searched.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.sub_message_layout;
      LinearLayout subMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (subMessageLayout == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.tv_positive_text;
      TextView tvPositiveText = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveText == null) {
        break missingId;
      }

      id = R.id.tv_negative_text;
      TextView tvNegativeText = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeText == null) {
        break missingId;
      }

      // Only the container is required here; whatever is later placed inside it is not part of
      // this lookup.
      id = R.id.custom_view_container;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.check_box_layout;
      LinearLayout checkBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLayout == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.tv_check_box_message;
      TextView tvCheckBoxMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBoxMessage == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      // The divider must be present even though it is not a TextView, since its lookup is as
      // strict as the others.
      id = R.id.button_divider;
      View buttonDivider = ViewBindings.findChildViewById(rootView, id);
      if (buttonDivider == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CommonDialogBinding((ConstraintLayout) rootView, ivClose, tvTitle, subMessageLayout, messageLayout, tvPositiveText, tvNegativeText, customViewContainer, checkBoxLayout, checkBox, tvCheckBoxMessage, optionLayout, buttonLayout, btnLeft, buttonDivider, btnRight);
    }
    // Names the first missing ID in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
