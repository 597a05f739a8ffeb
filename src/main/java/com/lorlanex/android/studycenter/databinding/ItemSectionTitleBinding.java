/*
 * Binds a section title item: a LinearLayout root holding an inner LinearLayout, layoutContent,
 * and a title text view. bind finds both in order. It either builds the binding or throws, naming
 * the first ID it could not find.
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
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_section_title: layoutContent, tvTitle.
 */
public final class ItemSectionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout separate from rootView; the root itself is reachable only through
   * getRoot.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSectionTitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.layout_content;
      // Because findChildViewById looks only beneath the root, a root carrying the layout_content
      // ID would not match. tv_title is found whether it sits inside layoutContent or beside it.
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSectionTitleBinding((LinearLayout) rootView, layoutContent, tvTitle);
    }
    // id holds whichever lookup failed. For example, with layout_content present and tv_title
    // absent, it is R.id.tv_title here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
