/*
 * Gives typed access to the seven views of a download bottom bar whose root is a FrameLayout: one
 * checkbox, two LinearLayout containers and four text views. The only inflate overload inflates
 * the bar and passes it to bind. bind looks up each child by ID in a fixed order, then hands them
 * all to the private constructor as final fields.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for layout_cspro_download_bottom_bar: cbSelect, clBottomBarDownloadList, clSelectAll, tvBottomBarDownload, tvBottomBarLabel, tvDownloadingCount, tvSelectAll.
 */
public final class LayoutCsproDownloadBottomBarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a FrameLayout, which bind enforces by casting.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final LinearLayout clBottomBarDownloadList;

  @NonNull
  public final LinearLayout clSelectAll;

  @NonNull
  public final TextView tvBottomBarDownload;

  @NonNull
  public final TextView tvBottomBarLabel;

  @NonNull
  public final TextView tvDownloadingCount;

  @NonNull
  public final TextView tvSelectAll;

  private LayoutCsproDownloadBottomBarBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbSelect, @NonNull LinearLayout clBottomBarDownloadList, @NonNull LinearLayout clSelectAll, @NonNull TextView tvBottomBarDownload, @NonNull TextView tvBottomBarLabel, @NonNull TextView tvDownloadingCount, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.clBottomBarDownloadList = clBottomBarDownloadList;
    this.clSelectAll = clSelectAll;
    this.tvBottomBarDownload = tvBottomBarDownload;
    this.tvBottomBarLabel = tvBottomBarLabel;
    this.tvDownloadingCount = tvDownloadingCount;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCsproDownloadBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this overload exists, so callers always supply the parent argument. parent may be null
    // when attachToParent is false, and then the root has no layout params until the caller adds
    // it.
    View root = inflater.inflate(R.layout.layout_cspro_download_bottom_bar, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps the returned view the bar's root; with attachment requested,
      // a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCsproDownloadBottomBarBinding bind(@NonNull View rootView) {
    // id is rewritten before every lookup so that after a break it names the missing view. The
    // lookup order, cb_select first and tv_select_all last, decides which ID the error reports
    // when several are absent.
    int id;
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.cl_bottom_bar_download_list;
      LinearLayout clBottomBarDownloadList = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBarDownloadList == null) {
        break missingId;
      }

      id = R.id.cl_select_all;
      LinearLayout clSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_download;
      TextView tvBottomBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarDownload == null) {
        break missingId;
      }

      id = R.id.tv_bottom_bar_label;
      TextView tvBottomBarLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomBarLabel == null) {
        break missingId;
      }

      id = R.id.tv_downloading_count;
      TextView tvDownloadingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingCount == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout, for instance when a LinearLayout-rooted view is passed in.
      return new LayoutCsproDownloadBottomBarBinding((FrameLayout) rootView, cbSelect, clBottomBarDownloadList, clSelectAll, tvBottomBarDownload, tvBottomBarLabel, tvDownloadingCount, tvSelectAll);
    }
    // Turns the recorded int ID into its full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
