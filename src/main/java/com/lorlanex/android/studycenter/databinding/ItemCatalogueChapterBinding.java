/*
 * Binds a catalogue chapter row: a LinearLayout root and one status text view, looked up once so
 * callers can set the text through tvStatus. Inflation never attaches inside the inflater, and
 * bind is the single place that checks the layout's shape.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_catalogue_chapter: the root and the chapter's status text.
 */
public final class ItemCatalogueChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStatus;

  private ItemCatalogueChapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatalogueChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatalogueChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_catalogue_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatalogueChapterBinding bind(@NonNull View rootView) {
    // Unlike ViewBindings.findChildViewById, this search also checks the root's own ID. The
    // message names tv_status literally instead of reading it from resources.
    TextView tvStatus = rootView.findViewById(R.id.tv_status);
    if (tvStatus == null) {
      throw new NullPointerException("Missing required view with ID: tv_status");
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException even though the
    // lookup succeeded.
    return new ItemCatalogueChapterBinding((LinearLayout) rootView, tvStatus);
  }
}
