/*
 * Binds the protocol-screen layout, whose root is a RelativeLayout, to its loading-status view,
 * refresh layout and title bar. inflate inflates the layout and passes the root to bind. bind
 * looks up the three children in order and throws naming the first one absent; otherwise it stores
 * them through the private constructor.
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
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class MyProtocolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingDataStatusView myProtocolLoadingStatusView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private MyProtocolBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingDataStatusView myProtocolLoadingStatusView,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.myProtocolLoadingStatusView = myProtocolLoadingStatusView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no LayoutParams are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent as a LayoutParams source only, and the addView below
    // attaches. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyProtocolBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // A null lookup breaks out past the return, leaving id at the id that failed, and the code
    // after the block reports it.
    missingId: {
      id = R.id.my_protocol_loading_status_view;
      LoadingDataStatusView myProtocolLoadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (myProtocolLoadingStatusView == null) {
        break missingId;
      }

      // This id and the title bar's come from other packages' R classes. Matching is by integer
      // value only, so they must equal the ids in this layout.
      id = com.tanodxyz.itext722g.R.id.refresh_layout;
      HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout, even after all
      // three lookups succeed.
      return new MyProtocolBinding((RelativeLayout) rootView, myProtocolLoadingStatusView,
          refreshLayout, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
