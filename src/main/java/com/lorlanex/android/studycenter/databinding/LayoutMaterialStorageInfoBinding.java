/*
 * Binds the storage-info layout, a FrameLayout containing one text view, to a typed field. The
 * inflate overloads produce the root, and bind looks up tv_storage_info beneath it, returning the
 * binding or throwing with the ID's resource name.
 */
package com.lorlanex.android.studycenter.databinding;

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

/**
 * Binding for layout_material_storage_info: the selection and free storage line of a materials list.
 */
public final class LayoutMaterialStorageInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvStorageInfo;

  private LayoutMaterialStorageInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvStorageInfo) {
    this.rootView = rootView;
    this.tvStorageInfo = tvStorageInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMaterialStorageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMaterialStorageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the value returned here is always the
    // FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_material_storage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMaterialStorageInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_storage_info;
      TextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; passing another layout's root throws ClassCastException
      // even when it has a tv_storage_info child.
      return new LayoutMaterialStorageInfoBinding((FrameLayout) rootView, tvStorageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
