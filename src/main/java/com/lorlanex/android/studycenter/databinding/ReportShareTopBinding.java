/*
 * Binds report_share_top, whose LinearLayout root holds an image, a user name text, two plain
 * views and an included report_share_summary. bind casts the root first, then looks up the five
 * children in order. The included summary is bound at once through ReportShareSummaryBinding.bind,
 * so its own four views must exist too, and a gap there raises that class's exception before the
 * later lookups here run. The result exposes the summary as a nested binding rather than a bare
 * view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_top: the overall report poster's head: the user and the study summary. */
public final class ReportShareTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView; bind takes it from the root cast, not from a
   * lookup.
   */
  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final ReportShareSummaryBinding includeSummary;

  @NonNull
  public final ImageView ivTopImage;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View topActionView;

  @NonNull
  public final View topExtraView;

  @NonNull
  public final TextView tvUserName;

  private ReportShareTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topLayout, @NonNull ReportShareSummaryBinding includeSummary, @NonNull ImageView ivTopImage, @NonNull View topActionView, @NonNull View topExtraView, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.topLayout = topLayout;
    this.includeSummary = includeSummary;
    this.ivTopImage = ivTopImage;
    this.topActionView = topActionView;
    this.topExtraView = topExtraView;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_share_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout fails here with
      // ClassCastException, before any ID is checked.
      LinearLayout topLayout = (LinearLayout) rootView;

      id = R.id.include_summary;
      View includeSummary = ViewBindings.findChildViewById(rootView, id);
      if (includeSummary == null) {
        break missingId;
      }
      // Binding the include here, before the remaining lookups, lets a missing summary child throw
      // with that child's ID instead of one from this layout.
      ReportShareSummaryBinding binding_includeSummary = ReportShareSummaryBinding.bind(includeSummary);

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.top_action_view;
      View topActionView = ViewBindings.findChildViewById(rootView, id);
      if (topActionView == null) {
        break missingId;
      }

      id = R.id.top_extra_view;
      View topExtraView = ViewBindings.findChildViewById(rootView, id);
      if (topExtraView == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ReportShareTopBinding((LinearLayout) rootView, topLayout, binding_includeSummary, ivTopImage, topActionView, topExtraView, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
