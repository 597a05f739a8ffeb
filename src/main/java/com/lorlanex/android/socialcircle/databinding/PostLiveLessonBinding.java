/*
 * Holds direct references to the views of the post_live_lesson layout, so callers can reach them
 * without repeated lookups. These include the cover, the name and time labels, the play state
 * views and the player container. Unlike the other bindings here, its root is the ViewGroup it is
 * bound to: inflate merges the layout into a caller-supplied parent and then binds that parent, so
 * getRoot returns the parent itself.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for post_live_lesson: coverView, enterLiveView, liveContentLayout, livingIconView, notLivingLayout, playStateView, playbackHiddenView, playbackTagView, playerContainer, tvLessonName, tvLessonNameNotLiving, tvTimeNotLiving.
 */
public final class PostLiveLessonBinding implements ViewBinding {
  @NonNull
  private final ViewGroup rootView;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final View enterLiveView;

  @NonNull
  public final View liveContentLayout;

  @NonNull
  public final ImageView livingIconView;

  @NonNull
  public final View notLivingLayout;

  @NonNull
  public final View playStateView;

  @NonNull
  public final View playbackHiddenView;

  @NonNull
  public final View playbackTagView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final TextView tvLessonName;

  @NonNull
  public final TextView tvLessonNameNotLiving;

  @NonNull
  public final TextView tvTimeNotLiving;

  /**
   * Each field is filled by a depth-first id search over the whole root subtree, so when the root
   * holds two copies of this layout, every field points at the first copy's view.
   */
  private PostLiveLessonBinding(@NonNull ViewGroup root) {
    this.rootView = root;
    this.coverView = root.findViewById(R.id.cover_view);
    this.enterLiveView = root.findViewById(R.id.enter_live_view);
    this.liveContentLayout = root.findViewById(R.id.live_content_layout);
    this.livingIconView = root.findViewById(R.id.living_icon_view);
    this.notLivingLayout = root.findViewById(R.id.not_living_layout);
    this.playStateView = root.findViewById(R.id.play_state_view);
    this.playbackHiddenView = root.findViewById(R.id.playback_hidden_view);
    this.playbackTagView = root.findViewById(R.id.playback_tag_view);
    this.playerContainer = root.findViewById(R.id.player_container);
    this.tvLessonName = root.findViewById(R.id.tv_lesson_name);
    this.tvLessonNameNotLiving = root.findViewById(R.id.tv_lesson_name_not_living);
    this.tvTimeNotLiving = root.findViewById(R.id.tv_time_not_living);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostLiveLessonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.post_live_lesson, parent);
    return bind(parent);
  }

  @NonNull
  public static PostLiveLessonBinding bind(@NonNull View rootView) {
    return new PostLiveLessonBinding((ViewGroup) rootView);
  }
}
