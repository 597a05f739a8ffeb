/*
 * Binds the upgrade prompt layout. It holds two text views used as the yes and no buttons, plus
 * title, description and package-size texts, under a frame-layout root. inflate builds the tree
 * and passes its root to bind, which resolves the five ids in order. bind keeps the views in final
 * fields, or throws a NullPointerException naming the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both buttons are plain TextView fields; this class sets no click listeners or text on any
   * view.
   */
  @NonNull
  public final TextView btnUpdateTipNo;

  @NonNull
  public final TextView btnUpdateTipYes;

  @NonNull
  public final TextView tvUpdateTipApkSize;

  @NonNull
  public final TextView tvUpdateTipDesc;

  @NonNull
  public final TextView tvUpdateTipTitle;

  private UpgradeDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnUpdateTipNo,
      @NonNull TextView btnUpdateTipYes, @NonNull TextView tvUpdateTipApkSize,
      @NonNull TextView tvUpdateTipDesc, @NonNull TextView tvUpdateTipTitle) {
    this.rootView = rootView;
    this.btnUpdateTipNo = btnUpdateTipNo;
    this.btnUpdateTipYes = btnUpdateTipYes;
    this.tvUpdateTipApkSize = tvUpdateTipApkSize;
    this.tvUpdateTipDesc = tvUpdateTipDesc;
    this.tvUpdateTipTitle = tvUpdateTipTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the dialog's own root for bind. parent, when
    // given, only supplies the layout params.
    View root = inflater.inflate(R.layout.layout_upgrade_dialog, parent, false);
    // When true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Each break jumps past the return to the error path. The block ends in a return, so the throw
    // is reached only after a lookup returns null.
    missingId: {
      id = R.id.btn_update_tip_no;
      TextView btnUpdateTipNo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTipNo == null) {
        break missingId;
      }

      id = R.id.btn_update_tip_yes;
      TextView btnUpdateTipYes = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateTipYes == null) {
        break missingId;
      }

      id = R.id.tv_update_tip_apk_size;
      TextView tvUpdateTipApkSize = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTipApkSize == null) {
        break missingId;
      }

      id = R.id.tv_update_tip_desc;
      TextView tvUpdateTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTipDesc == null) {
        break missingId;
      }

      id = R.id.tv_update_tip_title;
      TextView tvUpdateTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTipTitle == null) {
        break missingId;
      }

      // The root is cast only after all five views are found; a root that is not a FrameLayout
      // fails here with ClassCastException.
      return new UpgradeDialogBinding((FrameLayout) rootView, btnUpdateTipNo, btnUpdateTipYes,
          tvUpdateTipApkSize, tvUpdateTipDesc, tvUpdateTipTitle);
    }
    // For example, if both button ids are found but tv_update_tip_apk_size is not, id holds that
    // id and the message names it; the title and description are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
