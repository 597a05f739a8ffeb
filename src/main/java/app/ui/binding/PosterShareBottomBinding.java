/*
 * Binds a layout whose root is a CanvasClipConst view and exposes two ImageViews and a tips
 * TextView inside it. Inflation always goes through bind, which finds the three children by id in
 * order and fails with a NullPointerException naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

public final class PosterShareBottomBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivTikuLauncher;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind supplies the root cast to CanvasClipConst and the three views it found.
   */
  private PosterShareBottomBinding(@NonNull CanvasClipConst rootView, @NonNull ImageView ivCode,
      @NonNull ImageView ivTikuLauncher, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivCode = ivCode;
    this.ivTikuLauncher = ivTikuLauncher;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static PosterShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosterShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters at this point; adding to it below requires that it
    // is not null.
    View root = inflater.inflate(R.layout.poster_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosterShareBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run iv_code, iv_tiku_launcher, tv_tips; if iv_code is found and iv_tiku_launcher is
    // not, the break leaves id at iv_tiku_launcher and the tips lookup never runs.
    missingId: {
      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_tiku_launcher;
      ImageView ivTikuLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivTikuLauncher == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a CanvasClipConst.
      return new PosterShareBottomBinding((CanvasClipConst) rootView, ivCode, ivTikuLauncher,
          tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
