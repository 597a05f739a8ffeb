/*
 * Binds a layout with a ConstraintLayout root and exposes its loading status view, empty-state
 * layout, refresh layout, status bar spacer, title bar and two CanvasView shadow backgrounds. The
 * inflate methods inflate the layout and pass its root to bind. bind looks up seven children by
 * id, stopping at the first missing one, and builds the binding through the private constructor.
 * The container field is the root cast to ConstraintLayout rather than a looked-up child, so it is
 * the same object getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;

public final class DraleLorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final ConstraintLayout mockEmpty;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final StatusBarSeatView statusBarSeatView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CanvasView viewShadowBg;

  @NonNull
  public final CanvasView viewShadowBg2;

  private DraleLorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull ConstraintLayout mockEmpty, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull StatusBarSeatView statusBarSeatView, @NonNull TitleBar titleBar,
      @NonNull CanvasView viewShadowBg, @NonNull CanvasView viewShadowBg2) {
    this.rootView = rootView;
    this.container = container;
    this.loadingStatusView = loadingStatusView;
    this.mockEmpty = mockEmpty;
    this.refreshLayout = refreshLayout;
    this.statusBarSeatView = statusBarSeatView;
    this.titleBar = titleBar;
    this.viewShadowBg = viewShadowBg;
    this.viewShadowBg2 = viewShadowBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleLorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleLorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached here; attaching, when requested, happens next through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_mock_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleLorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block leaves the
    // failing id for the message. For example, if refresh_layout is missing, the loading status
    // and empty views are found first and the message names refresh_layout.
    missingId: {
      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.mock_empty;
      ConstraintLayout mockEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mockEmpty == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.refresh_layout;
      HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Sits between lookups but cannot fail the way they do: it is the root itself, and a root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.status_bar_seat_view;
      StatusBarSeatView statusBarSeatView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSeatView == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg2;
      CanvasView viewShadowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg2 == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views.
      return new DraleLorBinding((ConstraintLayout) rootView, container, loadingStatusView,
          mockEmpty, refreshLayout, statusBarSeatView, titleBar, viewShadowBg, viewShadowBg2);
    }
    // Resolves the id to its resource name, which the NullPointerException below carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
