/*
 * Binds the audio play-list dialog's view tree as a plain ViewBinding: it keeps the root itself
 * and exposes a close icon, an auto-play-next row and switch, a list and two sort texts as final
 * fields. bind casts the root before the private constructor runs, and inflate inflates the layout
 * and delegates to bind, so callers can only get an instance through those two static methods.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for audio_play_list_dialog: ivClose, layoutAutoPlayNext, rv, switchAutoPlayNext, tvSortDown, tvSortUp.
 */
public final class AudioPlayListDialogBinding implements ViewBinding {
  /**
   * Set once from the root handed to bind and returned by getRoot without a cast, since this class
   * has no base binding to hold it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other five children, found by id in the constructor and null if the layout lacks that
   * id.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layoutAutoPlayNext;

  @NonNull
  public final RecyclerView rv;

  /**
   * A Switch, so the auto-play choice is read from its checked state; this binding stores no copy
   * of it.
   */
  @NonNull
  public final Switch switchAutoPlayNext;

  @NonNull
  public final TextView tvSortDown;

  @NonNull
  public final TextView tvSortUp;

  /**
   * Private, so the static bind is the only way in, and it has already checked the root's type by
   * casting.
   */
  private AudioPlayListDialogBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.ivClose = root.findViewById(R.id.iv_close);
    this.layoutAutoPlayNext = root.findViewById(R.id.layout_auto_play_next);
    this.rv = root.findViewById(R.id.rv);
    this.switchAutoPlayNext = root.findViewById(R.id.switch_auto_play_next);
    this.tvSortDown = root.findViewById(R.id.tv_sort_down);
    this.tvSortUp = root.findViewById(R.id.tv_sort_up);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored field directly; the type check happened once, in bind.
    return rootView;
  }

  @NonNull
  public static AudioPlayListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params and the returned view
    // is the layout root.
    View root = inflater.inflate(R.layout.audio_play_list_dialog, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent is dereferenced here and must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayListDialogBinding bind(@NonNull View rootView) {
    // The cast runs before construction, so a root that is not a LinearLayout fails here with
    // ClassCastException.
    return new AudioPlayListDialogBinding((LinearLayout) rootView);
  }
}
