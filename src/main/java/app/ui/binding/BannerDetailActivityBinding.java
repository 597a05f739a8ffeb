/*
 * Holds the views of the act_banner_detail layout: a root LinearLayout with an error page, a web
 * view and a progress bar, each a required final field. An inflate overload creates the tree and
 * passes its root to bind, which looks the three views up in order and returns a binding only if
 * every one is found, else throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class BannerDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final HqWebView mineUseHelper;

  @NonNull
  public final ProgressBar progressBar;

  private BannerDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CryErrorPage errorPage, @NonNull HqWebView mineUseHelper,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.mineUseHelper = mineUseHelper;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by hand, so the
    // returned binding still wraps the layout root.
    View root = inflater.inflate(R.layout.act_banner_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerDetailActivityBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.mine_use_helper;
      HqWebView mineUseHelper = ViewBindings.findChildViewById(rootView, id);
      if (mineUseHelper == null) {
        break missingId;
      }

      id = R.id.progessbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new BannerDetailActivityBinding((LinearLayout) rootView, errorPage, mineUseHelper,
          progressBar);
    }
    // If mine_use_helper is missing, error_page was already found, so id holds mine_use_helper and
    // the message reports that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
