/*
 * Binds report_share_top_banner, a FrameLayout-rooted layout, to typed references to its banner
 * image and its two text views. Inflation delegates to bind, which checks iv_banner, tv_date_range
 * and tv_poem in that order and throws on the first one missing, so a returned binding never holds
 * a null view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_top_banner: a share poster's banner with its period and line. */
public final class ReportShareTopBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final TextView tvPoem;

  private ReportShareTopBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBanner, @NonNull TextView tvDateRange, @NonNull TextView tvPoem) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.tvDateRange = tvDateRange;
    this.tvPoem = tvPoem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the inflated root's layout params here; the view joins
    // the parent through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.report_share_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareTopBannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break from any point leaves the exception below
    // naming the exact view that was absent.
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tv_poem;
      TextView tvPoem = ViewBindings.findChildViewById(rootView, id);
      if (tvPoem == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a tree whose root is another ViewGroup type
      // throws ClassCastException instead of the missing-view error.
      return new ReportShareTopBannerBinding((FrameLayout) rootView, ivBanner, tvDateRange, tvPoem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
