/*
 * Binds one group tab of the study center: a LinearLayout root with a label text and an indicator
 * view. bind resolves the two children in order. Inflation always goes through bind, so no binding
 * exists with a child absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_study_center_group_tab: tvText, viewIndicator.
 */
public final class ItemStudyCenterGroupTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as plain View, so any widget class under view_indicator satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View viewIndicator;

  private ItemStudyCenterGroupTabBinding(@NonNull LinearLayout rootView, @NonNull TextView tvText, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyCenterGroupTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyCenterGroupTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tab is inflated unattached and added afterwards only on request, so bind receives the
    // tab root even when a parent is given.
    View root = inflater.inflate(R.layout.item_study_center_group_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyCenterGroupTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      // Reached only after tv_text was found. If view_indicator is absent, id stays
      // R.id.view_indicator for the message below.
      View viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      return new ItemStudyCenterGroupTabBinding((LinearLayout) rootView, tvText, viewIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
