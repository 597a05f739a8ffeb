/*
 * Binds weekly_monthly_report_empty, a FrameLayout-rooted layout with one text view tvEmptyTip.
 * bind looks up tv_empty_tip once and returns the binding, or throws a NullPointerException naming
 * it when it is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for weekly_monthly_report_empty: what the poster says when the period has no report. */
public final class WeeklyMonthlyReportEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvEmptyTip;

  private WeeklyMonthlyReportEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEmptyTip) {
    this.rootView = rootView;
    this.tvEmptyTip = tvEmptyTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyMonthlyReportEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyMonthlyReportEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps attachment under the flag.
    // The flag set with a null parent fails at addView.
    View root = inflater.inflate(R.layout.weekly_monthly_report_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyMonthlyReportEmptyBinding bind(@NonNull View rootView) {
    // Set before the lookup so the throw can report which ID was missing.
    int id;
    missingId: {
      id = R.id.tv_empty_tip;
      TextView tvEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTip == null) {
        break missingId;
      }

      // This binding casts the root to FrameLayout, unlike the LinearLayout-rooted bindings here;
      // another root type throws ClassCastException.
      return new WeeklyMonthlyReportEmptyBinding((FrameLayout) rootView, tvEmptyTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
