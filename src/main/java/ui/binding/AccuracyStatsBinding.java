/*
 * Holds direct references to the three text views of the accuracy_stats layout, under its
 * LinearLayout root. Callers get an instance from inflate, which inflates the layout and hands the
 * root to bind, or from bind on a view that is already inflated. bind looks up each child by ID in
 * a fixed order and stops at the first one that is absent, throwing with that view's resource
 * name.
 */
package ui.binding;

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
 * Binding for accuracy_stats: tvOption, tvRightRate, tvTotalCount.
 */
public final class AccuracyStatsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvRightRate;

  @NonNull
  public final TextView tvTotalCount;

  /**
   * The constructor is private, so instances come only from bind, after every view was found.
   */
  private AccuracyStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOption, @NonNull TextView tvRightRate, @NonNull TextView tvTotalCount) {
    this.rootView = rootView;
    this.tvOption = tvOption;
    this.tvRightRate = tvRightRate;
    this.tvTotalCount = tvTotalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccuracyStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccuracyStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the root take its layout params from the parent; the
    // root is added by hand below. An attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.accuracy_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccuracyStatsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_option;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_right_rate;
      TextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AccuracyStatsBinding((LinearLayout) rootView, tvOption, tvRightRate, tvTotalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
