/*
 * Binds the ask-rule dialog's root, its close icon and its rule text. bind checks each required
 * child in turn and builds the binding only when both are found, otherwise it throws with the
 * resource name of the first missing one; inflate inflates the layout and delegates to bind.
 */
package com.lorlanex.android.socialcircle.databinding;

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
 * Binding for dialog_ask_rule: ivClose, tvRule.
 */
public final class DialogAskRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRule;

  /**
   * Receives views bind has already found and checked, so the fields are set without further
   * lookups.
   */
  private DialogAskRuleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the layout root while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_ask_rule, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskRuleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labeled block works as a jump: any break skips the return and falls through to the
    // throw, with id still holding the lookup that failed.
    missingId: {
      id = R.id.iv_close;
      // iv_close is checked first, so if both children are missing the message names iv_close.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root is cast here, so a non-LinearLayout root
      // still throws ClassCastException.
      return new DialogAskRuleBinding((LinearLayout) rootView, ivClose, tvRule);
    }
    // getResourceName turns the int id into its full package:type/name form, which the message
    // then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
