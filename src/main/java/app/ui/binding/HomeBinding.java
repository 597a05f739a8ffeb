/*
 * Binds the layout act_home_3_0, whose root is a LinearLayout, to typed fields. The inflate
 * methods create the view tree and pass its root to bind. bind finds four descendants by id and
 * reuses the root itself as a fifth field. It throws on the first missing id, so every field of a
 * constructed instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.common.ui.IndexViewPager;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IndexViewPager viewPager;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final FrameLayout rgHomeFramelayout;

  /**
   * Not a separate child view. It is the root itself, so it is the very same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Private, so instances come only from bind, where every argument has already been checked or
   * cast.
   */
  private HomeBinding(@NonNull LinearLayout rootView, @NonNull IndexViewPager viewPager,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull FrameLayout rgHomeFramelayout,
      @NonNull LinearLayout container, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.loadingStatusView = loadingStatusView;
    this.rgHomeFramelayout = rgHomeFramelayout;
    this.container = container;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and then adds the root by hand, so bind always receives the
    // layout root and never the parent. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_home_3_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.home_view_pager;
      IndexViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.rg_home_framelayout;
      FrameLayout rgHomeFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (rgHomeFramelayout == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by a lookup, so it needs no null check. If the root is
      // not a LinearLayout, this cast throws ClassCastException before tab_layout is even searched
      // for.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new HomeBinding((LinearLayout) rootView, viewPager, loadingStatusView,
          rgHomeFramelayout, container, tabLayout);
    }
    // The id holds whichever lookup broke out of the block. For example, a missing tab_layout
    // gives a message ending "<package>:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
