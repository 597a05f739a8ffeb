/*
 * Binds the report poster's top layout. inflate builds the tree and passes it to bind, which
 * treats the root LinearLayout as includeWeeklyMonthlyTop and binds the included top banner
 * through its own binding. It then finds the image and the two text views. The first view not
 * found stops the lookups and is reported by resource name in a NullPointerException.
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

/** Binding for weekly_monthly_report_top: the weekly or monthly report poster's head: banner, the user and the report's title. */
public final class WeeklyMonthlyReportTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, also returned by getRoot. bind fills it with a cast that throws
   * ClassCastException if the root is not a LinearLayout.
   */
  @NonNull
  public final LinearLayout includeWeeklyMonthlyTop;

  @NonNull
  public final ReportShareTopBannerBinding includeTopBanner;

  @NonNull
  public final ImageView ivTopImage;

  @NonNull
  public final TextView tvReportTitle;

  @NonNull
  public final TextView tvUserName;

  private WeeklyMonthlyReportTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout includeWeeklyMonthlyTop, @NonNull ReportShareTopBannerBinding includeTopBanner, @NonNull ImageView ivTopImage, @NonNull TextView tvReportTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.includeWeeklyMonthlyTop = includeWeeklyMonthlyTop;
    this.includeTopBanner = includeTopBanner;
    this.ivTopImage = ivTopImage;
    this.tvReportTitle = tvReportTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyMonthlyReportTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyMonthlyReportTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. Attaching happens below and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.weekly_monthly_report_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyMonthlyReportTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a wrong root type fails here rather than as a missing id.
      LinearLayout includeWeeklyMonthlyTop = (LinearLayout) rootView;

      id = R.id.include_top_banner;
      View includeTopBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeTopBanner == null) {
        break missingId;
      }
      // The banner's bind checks its own views and may throw with its own missing id before the
      // image and texts are looked for.
      ReportShareTopBannerBinding binding_includeTopBanner = ReportShareTopBannerBinding.bind(includeTopBanner);

      id = R.id.iv_top_image;
      ImageView ivTopImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImage == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      TextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new WeeklyMonthlyReportTopBinding((LinearLayout) rootView, includeWeeklyMonthlyTop, binding_includeTopBanner, ivTopImage, tvReportTitle, tvUserName);
    }
    // id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
