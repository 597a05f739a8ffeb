/*
 * Binds the PDF download bottom bar: a LinearLayout root with a select-all checkbox, a
 * selected-count text and a confirm text. The single inflate overload inflates the bar and calls
 * bind. bind resolves the three children in order and constructs the binding, or throws naming the
 * first missing ID.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_pdf_download_bottom_bar: cbSelectAll, tvConfirm, tvSelectedCount.
 */
public final class LayoutPdfDownloadBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectedCount;

  private LayoutPdfDownloadBottomBarBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelectAll, @NonNull TextView tvConfirm, @NonNull TextView tvSelectedCount) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.tvConfirm = tvConfirm;
    this.tvSelectedCount = tvSelectedCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPdfDownloadBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Callers must pass parent explicitly, and null is allowed only with attachToParent false. The
    // root is added by hand so bind gets it rather than parent.
    View root = inflater.inflate(R.layout.layout_pdf_download_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPdfDownloadBottomBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_select_all;
      // cb_select_all must be a CheckBox; the assignment throws ClassCastException if the layout
      // declares that ID on another view type.
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_selected_count;
      TextView tvSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutPdfDownloadBottomBarBinding((LinearLayout) rootView, cbSelectAll, tvConfirm, tvSelectedCount);
    }
    // id names the first view that failed, in full resource-name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
