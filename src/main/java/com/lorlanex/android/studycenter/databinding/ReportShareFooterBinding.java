/*
 * Wraps the report_share_footer layout, holding an image view and a slogan text view. It can be
 * inflated on its own or bound to an included footer, as the share poster binding does with its
 * include_share_footer view. bind checks the image first, then the text.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/** Binding for report_share_footer: a share poster's foot: slogan and QR code. */
public final class ReportShareFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by iv_qrcode; a view of another type under that id fails at the assignment with
   * ClassCastException rather than at the null check.
   */
  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final TextView tvSlogan;

  private ReportShareFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrcode, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.ivQrcode = ivQrcode;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportShareFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportShareFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_share_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportShareFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // Checked only after iv_qrcode was found, so when both views are missing the message names
      // iv_qrcode.
      id = R.id.tv_slogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; when bound through an include, that is the included
      // layout's root.
      return new ReportShareFooterBinding((LinearLayout) rootView, ivQrcode, tvSlogan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
