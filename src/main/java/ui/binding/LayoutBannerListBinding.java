/*
 * Inflates or wraps the layout_banner_list layout and holds its bannerLayout frame and a
 * RecyclerView under a LinearLayout root. inflate builds the tree and passes it to bind. bind
 * resolves both children by ID and throws a NullPointerException naming the first absent one; this
 * class sets nothing on the views it finds.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_banner_list: bannerLayout, recyclerView.
 */
public final class LayoutBannerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Only referenced here; no adapter or layout manager is set by this class, so the caller has to
   * supply both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private LayoutBannerListBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root rather than parent; when attachToParent is true the parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // banner_layout is looked up before recycler_view, so a layout lacking both reports
    // banner_layout.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutBannerListBinding((LinearLayout) rootView, bannerLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
