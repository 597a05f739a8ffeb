/*
 * Wraps the selected-info layout, a LinearLayout with one text view, in a typed binding. inflate
 * builds the layout and hands its root to bind, which finds tv_selected_info among the root's
 * descendants or throws naming that ID.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for layout_cspro_download_selected_info: tvSelectedInfo.
 */
public final class LayoutCsproDownloadSelectedInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSelectedInfo;

  private LayoutCsproDownloadSelectedInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSelectedInfo) {
    this.rootView = rootView;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCsproDownloadSelectedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view is added manually afterwards so bind
    // always gets this layout's root, and a null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.layout_cspro_download_selected_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCsproDownloadSelectedInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_selected_info;
      TextView tvSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInfo == null) {
        break missingId;
      }

      return new LayoutCsproDownloadSelectedInfoBinding((LinearLayout) rootView, tvSelectedInfo);
    }
    // Only one lookup precedes this, so when reached the message always names tv_selected_info in
    // its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
