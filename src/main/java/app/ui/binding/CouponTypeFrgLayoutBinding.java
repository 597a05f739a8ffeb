/*
 * Binds the coupon_type_frg_layout views to two typed final fields: a RelativeLayout root with a
 * loading-status view and a pull-to-load-more list. The inflate overloads inflate the layout
 * unattached, optionally add it to a parent and pass the root to bind. bind looks up both ids in
 * order and either constructs the binding or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class CouponTypeFrgLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final PullLoadMoreRecyclerView pullRecyclerView;

  private CouponTypeFrgLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull PullLoadMoreRecyclerView pullRecyclerView) {
    this.rootView = rootView;
    this.loadingStatusView = loadingStatusView;
    this.pullRecyclerView = pullRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponTypeFrgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below so that bind gets the layout root, not the parent;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.coupon_type_frg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponTypeFrgLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Both ids carry the coupon_type_frg_ prefix that the fields drop; if only the list is
      // missing, the message names coupon_type_frg_pull_recycler_view.
      id = R.id.coupon_type_frg_loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.coupon_type_frg_pull_recycler_view;
      PullLoadMoreRecyclerView pullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new CouponTypeFrgLayoutBinding((RelativeLayout) rootView, loadingStatusView,
          pullRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
