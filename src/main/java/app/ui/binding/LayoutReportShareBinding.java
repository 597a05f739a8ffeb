/*
 * Gives typed access to layout_report_share, a FrameLayout holding a backdrop, an icon and a text
 * label. Its only inflate overload takes a parent and attach flag and then calls bind, which looks
 * up the three children in order and either returns the binding or throws naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;

/**
 * Binding for layout_report_share, the share entry of a report page's title bar: its backdrop,
 * icon and label.
 */
public final class LayoutReportShareBinding implements ViewBinding {
  /**
   * Top-level FrameLayout, exposed through getRoot for placing the share entry in a title bar.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the platform CanvasView rather than ImageView, so the backdrop is driven through that
   * class's own API.
   */
  @NonNull
  public final CanvasView ivShareBg;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final TextView tvShare;

  private LayoutReportShareBinding(@NonNull FrameLayout rootView, @NonNull CanvasView ivShareBg,
      @NonNull ImageView ivShareIcon, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.ivShareBg = ivShareBg;
    this.ivShareIcon = ivShareIcon;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Callers with no container pass null and false; a null parent with attachToParent true fails at
   * addView.
   */
  @NonNull
  public static LayoutReportShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_report_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReportShareBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of the block, skipping the return and reaching the throw with the
    // last recorded ID.
    missingId: {
      id = R.id.iv_share_bg;
      CanvasView ivShareBg = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBg == null) {
        break missingId;
      }
      id = R.id.iv_share_icon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }
      // The cast expects the layout root to be a FrameLayout; any other root type raises
      // ClassCastException.
      return new LayoutReportShareBinding((FrameLayout) rootView, ivShareBg, ivShareIcon, tvShare);
    }
    // Resolves the stored ID to its resource name so the message identifies which of the three
    // views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
