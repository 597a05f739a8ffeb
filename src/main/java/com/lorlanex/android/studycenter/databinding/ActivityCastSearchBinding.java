/*
 * Gives typed access to the title bar, network label and list on the cast search screen. inflate
 * builds the layout and delegates to bind. bind fetches the three children by ID in order, throws
 * NullPointerException naming the first one not found, and otherwise wraps them with the
 * LinearLayout root in a new binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_cast_search: the root and title_bar, tv_network, recycler_view.
 */
public final class ActivityCastSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityCastSearchBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvNetwork, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvNetwork = tvNetwork;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCastSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, not the parent,
    // which is what bind expects. Attachment happens through addView only when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cast_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastSearchBinding bind(@NonNull View rootView) {
    TitleBar titleBar = rootView.findViewById(R.id.title_bar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: title_bar");
    }
    TextView tvNetwork = rootView.findViewById(R.id.tv_network);
    if (tvNetwork == null) {
      throw new NullPointerException("Missing required view with ID: tv_network");
    }
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view");
    }
    // Reached only when all three lookups found a view. The cast fails with ClassCastException if
    // the layout root is not a LinearLayout.
    return new ActivityCastSearchBinding((LinearLayout) rootView, titleBar, tvNetwork, recyclerView);
  }
}
