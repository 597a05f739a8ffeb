/*
 * Gives typed, non-null access to the views of the base_video_player layout: the video view, its
 * container, a background image, the media controller and an error page. The inflate overloads
 * inflate that layout and pass the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks each child up by id and only then calls the private constructor, so every
 * instance holds all six views. A missing child ends with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.ijk.MediaController;
import com.lorlanex.android.tiku.common.ui.ijk.VitamioLayout;
import com.lorlanex.android.tiku.common.ui.ijk.widget.VideoView;

public final class BaseVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, since bind casts the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final MediaController mediaController;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ImageView videoBackground;

  @NonNull
  public final VitamioLayout videoContainer;

  @NonNull
  public final VideoView videoView;

  private BaseVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull MediaController mediaController,
      @NonNull CryErrorPage errorPage, @NonNull ImageView videoBackground,
      @NonNull VitamioLayout videoContainer, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.mediaController = mediaController;
    this.errorPage = errorPage;
    this.videoBackground = videoBackground;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards lets parent supply layout params while
    // the returned root is still the inflated layout; attachToParent true with a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.base_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseVideoPlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast comes before every lookup, so a root of another type fails with
      // ClassCastException before any missing child is reported.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.media_controller;
      MediaController mediaController = ViewBindings.findChildViewById(rootView, id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.rlyt_error_pager;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.video_bg;
      ImageView videoBackground = ViewBindings.findChildViewById(rootView, id);
      if (videoBackground == null) {
        break missingId;
      }

      id = R.id.video_container;
      VitamioLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new BaseVideoPlayerBinding((LinearLayout) rootView, contentLayout, mediaController,
          errorPage, videoBackground, videoContainer, videoView);
    }
    // id still holds the failed lookup's value: if the error page is absent, id is
    // R.id.rlyt_error_pager and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
