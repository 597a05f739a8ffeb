/*
 * Gives typed access to the update-tip popup layout under a RelativeLayout root: a title, a
 * description inside a ScrollView, a size label, a close icon and two TextView buttons. Callers
 * create it through inflate, which feeds bind, or call bind alone on an existing root. bind checks
 * the seven ids in a set order and builds the holder only when all of them resolve.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPopupUpdateTipBinding  implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnUpdateTipNo;

  @NonNull
  public final TextView btnUpdateTipYes;

  @NonNull
  public final ImageView ivUpdateTipClose;

  /**
   * The ScrollView and the description TextView are looked up separately by their own ids; bind
   * does not check that one contains the other.
   */
  @NonNull
  public final ScrollView svUpdateTipDesc;

  @NonNull
  public final TextView tvUpdateTipApkSize;

  @NonNull
  public final TextView tvUpdateTipDesc;

  @NonNull
  public final TextView tvUpdateTipTitle;

  private LayoutPopupUpdateTipBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnUpdateTipNo, @NonNull TextView btnUpdateTipYes,
      @NonNull ImageView ivUpdateTipClose, @NonNull ScrollView svUpdateTipDesc,
      @NonNull TextView tvUpdateTipApkSize, @NonNull TextView tvUpdateTipDesc,
      @NonNull TextView tvUpdateTipTitle) {
    this.rootView = rootView;
    this.btnUpdateTipNo = btnUpdateTipNo;
    this.btnUpdateTipYes = btnUpdateTipYes;
    this.ivUpdateTipClose = ivUpdateTipClose;
    this.svUpdateTipDesc = svUpdateTipDesc;
    this.tvUpdateTipApkSize = tvUpdateTipApkSize;
    this.tvUpdateTipDesc = tvUpdateTipDesc;
    this.tvUpdateTipTitle = tvUpdateTipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupUpdateTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupUpdateTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_popup_update_tip, parent, false);
    // When attachToParent is false the view is returned unattached, and parent, if given, only
    // supplies layout params during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupUpdateTipBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single failure exit: any null lookup breaks out and skips the
    // constructor, and the code after the block uses the id assigned most recently.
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

      id = R.id.iv_update_tip_close;
      ImageView ivUpdateTipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateTipClose == null) {
        break missingId;
      }

      id = R.id.sv_update_tip_desc;
      ScrollView svUpdateTipDesc = ViewBindings.findChildViewById(rootView, id);
      if (svUpdateTipDesc == null) {
        break missingId;
      }

      // For instance, if only tv_update_tip_apk_size is missing, the four earlier lookups succeed,
      // id holds tv_update_tip_apk_size when the break fires, and the message ends with that entry
      // name.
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

      // The RelativeLayout cast requires the layout's top element to be a RelativeLayout, matching
      // the return type of getRoot.
      return new LayoutPopupUpdateTipBinding((RelativeLayout) rootView, btnUpdateTipNo,
          btnUpdateTipYes, ivUpdateTipClose, svUpdateTipDesc, tvUpdateTipApkSize, tvUpdateTipDesc,
          tvUpdateTipTitle);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the id even
    // across packages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
