/*
 * Binds the media-controller tips views, which are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflateInto adds the layout's views to parent and then
 * runs bind on parent, so the binding's root is that parent. bind looks up nine required child ids
 * in order and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class MediaControllerTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivNoNetBack;

  @NonNull
  public final ImageView ivVideoAdjust;

  @NonNull
  public final LinearLayout llytLoading;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlytAdjust;

  @NonNull
  public final RelativeLayout rlytNetDisconnect;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvVideoAdjust;

  private MediaControllerTipsBinding(@NonNull View rootView, @NonNull ImageView ivDownload,
      @NonNull ImageView ivNoNetBack, @NonNull ImageView ivVideoAdjust,
      @NonNull LinearLayout llytLoading, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlytAdjust, @NonNull RelativeLayout rlytNetDisconnect,
      @NonNull TextView tvProgress, @NonNull TextView tvVideoAdjust) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivNoNetBack = ivNoNetBack;
    this.ivVideoAdjust = ivVideoAdjust;
    this.llytLoading = llytLoading;
    this.progressBar = progressBar;
    this.rlytAdjust = rlytAdjust;
    this.rlytNetDisconnect = rlytNetDisconnect;
    this.tvProgress = tvProgress;
    this.tvVideoAdjust = tvVideoAdjust;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControllerTipsBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // A null lookup breaks out and leaves id at the failed id. Example: if ivDownload, ivNoNetBack
    // and ivVideoAdjust are found but llyt_loading is not, id stays at llyt_loading, and the throw
    // below reports that name.
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_no_net_back;
      ImageView ivNoNetBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNoNetBack == null) {
        break missingId;
      }

      id = R.id.iv_video_adjust;
      ImageView ivVideoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoAdjust == null) {
        break missingId;
      }

      id = R.id.llyt_loading;
      LinearLayout llytLoading = ViewBindings.findChildViewById(rootView, id);
      if (llytLoading == null) {
        break missingId;
      }

      // The field is progressBar but the id is pBar_loading. A failure message shows the id name,
      // not the field name.
      id = R.id.pBar_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlyt_adjust;
      RelativeLayout rlytAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rlytAdjust == null) {
        break missingId;
      }

      id = R.id.rlyt_net_disconnect;
      RelativeLayout rlytNetDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlytNetDisconnect == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_adjust;
      TextView tvVideoAdjust = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoAdjust == null) {
        break missingId;
      }

      return new MediaControllerTipsBinding(rootView, ivDownload, ivNoNetBack, ivVideoAdjust,
          llytLoading, progressBar, rlytAdjust, rlytNetDisconnect, tvProgress, tvVideoAdjust);
    }
    // Reached only through a break. The message names the resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaControllerTipsBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null argument. The message
    // names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so afterwards they sit among
    // whatever children parent already had.
    inflater.inflate(R.layout.app_widget_media_controller_tips, parent);
    // bind searches all of parent's children in child order, so a view with the same id placed
    // earlier under parent would be found ahead of the new one.
    return MediaControllerTipsBinding.bind(parent);
  }
}
