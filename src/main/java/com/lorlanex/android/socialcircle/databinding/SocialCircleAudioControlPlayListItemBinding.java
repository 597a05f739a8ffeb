/*
 * Binds one row of an audio play list under a LinearLayout root: a play icon, a playing indicator
 * and a name label. It implements plain ViewBinding rather than data binding. The root is kept in
 * its own field, and the constructor resolves the three children from it once.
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
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_audio_control_play_list_item: ivPlay, ivPlaying, tvName.
 */
public final class SocialCircleAudioControlPlayListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so bind is the only way in, and bind casts the view to
   * LinearLayout before calling it.
   */
  private SocialCircleAudioControlPlayListItemBinding(@NonNull LinearLayout root) {
    this.rootView = root;
    this.ivPlay = root.findViewById(R.id.iv_play);
    this.ivPlaying = root.findViewById(R.id.iv_playing);
    this.tvName = root.findViewById(R.id.tv_name);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCircleAudioControlPlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleAudioControlPlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation keeps parent's layout params available, while attaching needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.social_circle_audio_control_play_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleAudioControlPlayListItemBinding bind(@NonNull View rootView) {
    // A root of any type other than LinearLayout throws ClassCastException here.
    return new SocialCircleAudioControlPlayListItemBinding((LinearLayout) rootView);
  }
}
