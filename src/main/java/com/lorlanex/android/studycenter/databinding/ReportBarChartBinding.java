/*
 * Wraps the report_bar_chart layout, holding its total label and the chart container. Unlike the
 * other report bindings here, bind uses plain findViewById and throws with a fixed id name in each
 * message. The share poster binding also nests it as its study-time section.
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

/**
 * Binding for report_bar_chart: the root and tv_total, ll_chart.
 */
public final class ReportBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotal;

  /**
   * The lookup in bind casts to this type at the assignment, so a view of another type under
   * ll_chart fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout llChart;

  private ReportBarChartBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotal, @NonNull LinearLayout llChart) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.llChart = llChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBarChartBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself, so a root carrying tv_total would be returned here.
    // A missing view produces a message with the literal id name rather than a resolved resource
    // name.
    TextView tvTotal = rootView.findViewById(R.id.tv_total);
    if (tvTotal == null) {
      throw new NullPointerException("Missing required view with ID: tv_total");
    }
    LinearLayout llChart = rootView.findViewById(R.id.ll_chart);
    if (llChart == null) {
      throw new NullPointerException("Missing required view with ID: ll_chart");
    }
    return new ReportBarChartBinding((LinearLayout) rootView, tvTotal, llChart);
  }
}
