/*
 * Binds the layout_estimate_header layout, a ConstraintLayout root with an ImageView, a
 * StatusBarSeatView and a CanvasClipTextView. The inflate overloads create a fresh tree and attach
 * it only on request. bind fills the three final fields or throws naming the first absent id,
 * checked in the order iv_back, status_bar_seat_view, tv_share.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;

public final class LayoutEstimateHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusBarSeatView statusBarSeatView;

  @NonNull
  public final CanvasClipTextView tvShare;

  private LayoutEstimateHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull StatusBarSeatView statusBarSeatView,
      @NonNull CanvasClipTextView tvShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBarSeatView = statusBarSeatView;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only shapes LayoutParams. When attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_estimate_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimateHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.status_bar_seat_view;
      // A view with this id that is not a StatusBarSeatView throws ClassCastException at this
      // assignment instead of breaking out.
      StatusBarSeatView statusBarSeatView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSeatView == null) {
        break missingId;
      }

      id = R.id.tv_share;
      CanvasClipTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The lookups never search the root itself; it is only cast to ConstraintLayout and stored
      // for getRoot.
      return new LayoutEstimateHeaderBinding((ConstraintLayout) rootView, ivBack, statusBarSeatView,
          tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
