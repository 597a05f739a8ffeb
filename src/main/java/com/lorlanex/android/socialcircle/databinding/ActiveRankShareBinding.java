/*
 * Holds the views of the active rank's share card, found by id under a LinearLayout root. Every
 * inflate path ends in bind, which casts the view to LinearLayout, so any other root throws a
 * ClassCastException. Unlike the data bindings beside it, this binding keeps the root in its own
 * field and runs no bindings.
 */
package com.lorlanex.android.socialcircle.databinding;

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
import com.android.tiku.fireman.R;

/**
 * Binding for active_rank_share: pic, title, desc, name, rankRecycleView.
 */
public final class ActiveRankShareBinding implements ViewBinding {
  /**
   * Kept here so getRoot can return the root without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView rankRecycleView;

  private ActiveRankShareBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.pic = root.findViewById(R.id.pic);
    this.title = root.findViewById(R.id.title);
    this.desc = root.findViewById(R.id.desc);
    this.name = root.findViewById(R.id.name);
    this.rankRecycleView = root.findViewById(R.id.rank_recycle_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveRankShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveRankShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only while attachToParent is false, because the addView below is called
    // on it.
    View root = inflater.inflate(R.layout.active_rank_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveRankShareBinding bind(@NonNull View rootView) {
    // The cast is where a view of another root type fails.
    return new ActiveRankShareBinding((LinearLayout) rootView);
  }
}
