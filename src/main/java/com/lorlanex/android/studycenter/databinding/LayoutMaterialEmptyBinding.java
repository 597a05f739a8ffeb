/*
 * Binds the empty-state layout of a materials list: a LinearLayout root holding a tips text and an
 * action text. Both inflate overloads funnel into bind, which requires both texts and stores them
 * as final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for layout_material_empty: the empty state of a materials list.
 */
public final class LayoutMaterialEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmptyAction;

  @NonNull
  public final TextView tvEmptyTips;

  private LayoutMaterialEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvEmptyAction, @NonNull TextView tvEmptyTips) {
    this.rootView = rootView;
    this.tvEmptyAction = tvEmptyAction;
    this.tvEmptyTips = tvEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without any parent, so the caller must attach the root, and its XML size attributes
    // are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attachment is done
    // separately so bind receives the root itself.
    View root = inflater.inflate(R.layout.layout_material_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tv_empty_action is checked first, so if both texts are missing the error names it.
      id = R.id.tv_empty_action;
      TextView tvEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyAction == null) {
        break missingId;
      }

      id = R.id.tv_empty_tips;
      TextView tvEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      return new LayoutMaterialEmptyBinding((LinearLayout) rootView, tvEmptyAction, tvEmptyTips);
    }
    // Converts the failed int ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
