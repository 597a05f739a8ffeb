/*
 * Holds the views of a search bar: back button, search field, clear button and search action,
 * found once by id under a LinearLayout root. It is used on its own or wrapped inside another
 * binding whose layout includes it, and it binds no data.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_search_bar: ivBack, etSearch, ivClear, tvSearch.
 */
public final class SocialCircleSearchBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  /**
   * Each field is filled by findViewById once; an id missing from the layout leaves that field
   * null.
   */
  private SocialCircleSearchBarBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.ivBack = root.findViewById(R.id.iv_back);
    this.etSearch = root.findViewById(R.id.et_search);
    this.ivClear = root.findViewById(R.id.iv_clear);
    this.tvSearch = root.findViewById(R.id.tv_search);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCircleSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleSearchBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; it is added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleSearchBarBinding bind(@NonNull View rootView) {
    // The included or inflated root must be a LinearLayout for this cast.
    return new SocialCircleSearchBarBinding((LinearLayout) rootView);
  }
}
