/*
 * Binds the downloaded-materials detail screen, where the bottom bar, empty state and storage info
 * come from included layouts with their own binding classes. bind looks up each include's root by
 * ID and passes it to that class's bind. It then finds the back icon, the list and three text
 * views directly. IDs are checked in field order, and the first miss leaves the labeled block and
 * throws with its resource name. Both inflate methods end in bind, and getRoot returns the
 * LinearLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for activity_downloaded_material_detail: a downloaded-materials page: title bar, file list, empty state, storage line and select bar.
 */
public final class ActivityDownloadedMaterialDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three include fields hold nested bindings rather than raw views, so callers reach an
   * include's inner views through these fields.
   */
  @NonNull
  public final LayoutPdfDownloadBottomBarBinding includeBottomBar;

  @NonNull
  public final LayoutMaterialEmptyBinding includeEmpty;

  @NonNull
  public final LayoutMaterialStorageInfoBinding includeStorageInfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAlreadyDownload;

  @NonNull
  public final TextView tvDownloadCount;

  @NonNull
  public final TextView tvEdit;

  private ActivityDownloadedMaterialDetailBinding(@NonNull LinearLayout rootView, @NonNull LayoutPdfDownloadBottomBarBinding includeBottomBar, @NonNull LayoutMaterialEmptyBinding includeEmpty, @NonNull LayoutMaterialStorageInfoBinding includeStorageInfo, @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvAlreadyDownload, @NonNull TextView tvDownloadCount, @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.includeBottomBar = includeBottomBar;
    this.includeEmpty = includeEmpty;
    this.includeStorageInfo = includeStorageInfo;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAlreadyDownload = tvAlreadyDownload;
    this.tvDownloadCount = tvDownloadCount;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadedMaterialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadedMaterialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root for bind. With
    // attachToParent true, the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_downloaded_material_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadedMaterialDetailBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.include_bottom_bar;
      // findChildViewById searches below the root only, so the root itself never satisfies an ID.
      View includeBottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomBarView == null) {
        break missingId;
      }
      // Each include is wrapped right after it is found and before the next ID is tried. A later
      // miss therefore discards nested bindings that were already built.
      LayoutPdfDownloadBottomBarBinding includeBottomBar = LayoutPdfDownloadBottomBarBinding.bind(includeBottomBarView);

      id = R.id.include_empty;
      View includeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (includeEmptyView == null) {
        break missingId;
      }
      LayoutMaterialEmptyBinding includeEmpty = LayoutMaterialEmptyBinding.bind(includeEmptyView);

      id = R.id.include_storage_info;
      View includeStorageInfoView = ViewBindings.findChildViewById(rootView, id);
      if (includeStorageInfoView == null) {
        break missingId;
      }
      LayoutMaterialStorageInfoBinding includeStorageInfo = LayoutMaterialStorageInfoBinding.bind(includeStorageInfoView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_already_download;
      TextView tvAlreadyDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyDownload == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      TextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ActivityDownloadedMaterialDetailBinding((LinearLayout) rootView, includeBottomBar, includeEmpty, includeStorageInfo, ivBack, recyclerView, tvAlreadyDownload, tvDownloadCount, tvEdit);
    }
    // A missing tv_edit, for example, yields a message whose qualified name ends in id/tv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
