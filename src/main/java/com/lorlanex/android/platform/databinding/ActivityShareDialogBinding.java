/*
 * Gives typed access to the share dialog layout's views. Both inflate overloads inflate the
 * layout, attach it to a parent only when asked, and pass the root to bind. bind looks up each
 * required child by id, throws a NullPointerException naming the first missing id, and builds the
 * binding with the root cast to LinearLayout.
 */
package com.lorlanex.android.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for activity_share_dialog: the root and layout_share_preview, iv_share_preview, layout_share_channels, tv_cancel.
 */
public final class ActivityShareDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutSharePreview;

  @NonNull
  public final ImageView ivSharePreview;

  @NonNull
  public final LinearLayout layoutShareChannels;

  @NonNull
  public final TextView tvCancel;

  /**
   * The constructor is private, so instances come only from bind, and every public field is one
   * that bind found to be non-null.
   */
  private ActivityShareDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutSharePreview, @NonNull ImageView ivSharePreview, @NonNull LinearLayout layoutShareChannels, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.layoutSharePreview = layoutSharePreview;
    this.ivSharePreview = ivSharePreview;
    this.layoutShareChannels = layoutShareChannels;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the view bind received, which after inflate is the layout's own top view.
    return rootView;
  }

  @NonNull
  public static ActivityShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a parent and the root is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the root is added by hand below. Attaching inside
    // inflate would make it return the parent, not the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_share_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareDialogBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants. A layout missing any of the four ids
    // fails now rather than at first use.
    LinearLayout layoutSharePreview = rootView.findViewById(R.id.layout_share_preview);
    if (layoutSharePreview == null) {
      throw new NullPointerException("Missing required view with ID: layout_share_preview");
    }
    ImageView ivSharePreview = rootView.findViewById(R.id.iv_share_preview);
    if (ivSharePreview == null) {
      throw new NullPointerException("Missing required view with ID: iv_share_preview");
    }
    LinearLayout layoutShareChannels = rootView.findViewById(R.id.layout_share_channels);
    if (layoutShareChannels == null) {
      throw new NullPointerException("Missing required view with ID: layout_share_channels");
    }
    TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
    if (tvCancel == null) {
      throw new NullPointerException("Missing required view with ID: tv_cancel");
    }
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ActivityShareDialogBinding((LinearLayout) rootView, layoutSharePreview, ivSharePreview, layoutShareChannels, tvCancel);
  }
}
