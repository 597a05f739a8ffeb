/*
 * Binds activity_use_guide_video to typed fields. Its ConstraintLayout root holds a title bar, a
 * web view able to play video, and two frame layouts named for video and non-video content.
 * inflate creates the tree and calls bind, which finds the four children in order and builds a
 * holder of their final references. The first child not found ends the search with a
 * NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.webview.VideoEnabledWebView;

/**
 * View binding for the {@code activity_use_guide_video} layout.
 */
public final class UseGuideVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout nonVideoLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final VideoEnabledWebView webView;

  private UseGuideVideoBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout nonVideoLayout, @NonNull TitleBar titleBar,
      @NonNull FrameLayout videoLayout, @NonNull VideoEnabledWebView webView) {
    this.root = root;
    this.nonVideoLayout = nonVideoLayout;
    this.titleBar = titleBar;
    this.videoLayout = videoLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UseGuideVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseGuideVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation. When attachToParent is true the
    // view is added afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_use_guide_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseGuideVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the error path after this block always names the
    // lookup that failed.
    missingId: {
      id = R.id.nonVideoLayout;
      FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayout == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.web_view;
      VideoEnabledWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast demands a ConstraintLayout at the top of the layout. Otherwise a
      // ClassCastException is thrown after all four children were found.
      return new UseGuideVideoBinding((ConstraintLayout) rootView, nonVideoLayout, titleBar,
          videoLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
