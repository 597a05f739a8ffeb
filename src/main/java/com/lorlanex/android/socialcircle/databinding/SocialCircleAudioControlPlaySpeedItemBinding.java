/*
 * Binds one entry of the play speed list, an inner LinearLayout and its text label, under a
 * LinearLayout root. bind builds the binding only after finding both children, so an instance
 * never holds a null view. inflate just creates social_circle_audio_control_play_speed_item and
 * forwards it.
 */
package com.lorlanex.android.socialcircle.databinding;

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
 * Binding for social_circle_audio_control_play_speed_item: speedItemLayout, content.
 */
public final class SocialCircleAudioControlPlaySpeedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout speedItemLayout;

  @NonNull
  public final TextView content;

  private SocialCircleAudioControlPlaySpeedItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout speedItemLayout, @NonNull TextView content) {
    this.rootView = rootView;
    this.speedItemLayout = speedItemLayout;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCircleAudioControlPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleAudioControlPlaySpeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_audio_control_play_speed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleAudioControlPlaySpeedItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, speed_item_layout first and then content. When one fails, the
    // break leaves id set to that view's id, so if speed_item_layout is present but content is
    // not, the thrown message names content.
    missingId: {
      id = R.id.speed_item_layout;
      LinearLayout speedItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedItemLayout == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout top element; the two children are passed in already
      // checked.
      return new SocialCircleAudioControlPlaySpeedItemBinding((LinearLayout) rootView, speedItemLayout, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name of the missing id, the same way the
    // speed dialog binding reports it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
