/*
 * Binds study_center_tab, a LinearLayout holding a TabLayout from the platform widgets package and
 * an ImageView named ivCategoryMgr. bind finds tab_layout and then iv_category_mgr, and throws a
 * NullPointerException naming the first missing one.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import com.android.tiku.fireman.R;

/**
 * Binding for study_center_tab: tabLayout, ivCategoryMgr.
 */
public final class StudyCenterTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView ivCategoryMgr;

  private StudyCenterTabBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull ImageView ivCategoryMgr) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.ivCategoryMgr = ivCategoryMgr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below attaches the view when asked, which
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.study_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyCenterTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      // findChildViewById is generic, so the assignment casts the found view to TabLayout. A view
      // with this ID of another type throws ClassCastException rather than the missing-view error.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.iv_category_mgr;
      ImageView ivCategoryMgr = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryMgr == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; the root must be a LinearLayout for the cast.
      return new StudyCenterTabBinding((LinearLayout) rootView, tabLayout, ivCategoryMgr);
    }
    // The resource name of the absent ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
