/*
 * Binds the browse screen, a RelativeLayout holding a title bar, a web view, a progress bar, a
 * loading layout and a share button. inflate always inflates detached, optionally adds the root to
 * a parent, then calls bind. bind resolves each id in turn and either returns a binding with every
 * field set or throws an exception naming the first missing id. The container field is the root
 * itself rather than a looked-up child, so container and getRoot() are the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code activity_browse} layout.
 */
public final class ActivityBrowseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView titleBackView;

  @NonNull
  public final RelativeLayout titleBarLayout;

  @NonNull
  public final TextView titleCloseView;

  @NonNull
  public final TextView titleMiddleView;

  @NonNull
  public final HqWebView webView;

  /**
   * Called only from bind once all lookups succeed, so no field is null.
   */
  private ActivityBrowseBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnShare,
      @NonNull LoadingLayout loadingLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout container, @NonNull ImageView titleBackView,
      @NonNull RelativeLayout titleBarLayout, @NonNull TextView titleCloseView,
      @NonNull TextView titleMiddleView, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.loadingLayout = loadingLayout;
    this.progressBar = progressBar;
    this.container = container;
    this.titleBackView = titleBackView;
    this.titleBarLayout = titleBarLayout;
    this.titleCloseView = titleCloseView;
    this.titleMiddleView = titleMiddleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks to the throw after this block and skips the constructor.
    // Lookups run in field order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The progress bar and web view ids are taken from another package's R class, and only the
      // int value matters to the lookup under rootView.
      id = com.beizi.fusion.R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root cannot be found by id. It is
      // cast directly instead, which throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.title_back_view;
      ImageView titleBackView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackView == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      RelativeLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title_close_view;
      TextView titleCloseView = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseView == null) {
        break missingId;
      }

      id = R.id.title_middle_view;
      TextView titleMiddleView = ViewBindings.findChildViewById(rootView, id);
      if (titleMiddleView == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.web_view;
      HqWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // With every lookup done, the root is cast again for rootView, so rootView and container
      // hold the same reference.
      return new ActivityBrowseBinding((RelativeLayout) rootView, btnShare, loadingLayout,
          progressBar, container, titleBackView, titleBarLayout, titleCloseView, titleMiddleView,
          webView);
    }
    // The name, such as one ending in id/btn_share, lets the NullPointerException message identify
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
