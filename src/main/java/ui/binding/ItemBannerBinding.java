/*
 * Inflates or wraps the item_banner layout and holds the bannerLayout frame and the ivBanner image
 * under a LinearLayout root. inflate creates the tree and hands it to bind, which looks up both
 * children by ID. bind throws a NullPointerException naming the first one it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_banner: bannerLayout, ivBanner.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root and typed as FrameLayout, so the view with that ID has to be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  @NonNull
  public final ImageView ivBanner;

  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerLayout, @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.ivBanner = ivBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the inflated root, not parent, comes back; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // banner_layout is checked before iv_banner, so a layout lacking both reports banner_layout.
    missingId: {
      id = R.id.banner_layout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ItemBannerBinding((LinearLayout) rootView, bannerLayout, ivBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
