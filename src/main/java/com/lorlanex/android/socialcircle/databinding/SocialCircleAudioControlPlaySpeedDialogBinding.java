/*
 * Binds the play speed dialog, a cancel view and a RecyclerView of speeds, under a LinearLayout
 * root. bind checks that both children exist before building the binding, so a constructed
 * instance holds non-null views. inflate only creates the layout and forwards it to bind.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for social_circle_audio_control_play_speed_dialog: cancel, rv.
 */
public final class SocialCircleAudioControlPlaySpeedDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cancel;

  @NonNull
  public final RecyclerView rv;

  private SocialCircleAudioControlPlaySpeedDialogBinding(@NonNull LinearLayout rootView, @NonNull View cancel, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialCircleAudioControlPlaySpeedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleAudioControlPlaySpeedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_audio_control_play_speed_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleAudioControlPlaySpeedDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error below. id always holds
    // the id last tried, so the message names the missing view; if cancel is found but rv is not,
    // id equals R.id.rv.
    missingId: {
      id = R.id.cancel;
      // ViewBindings.findChildViewById searches the root's children, not the root itself, so these
      // ids must sit below the root.
      View cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new SocialCircleAudioControlPlaySpeedDialogBinding((LinearLayout) rootView, cancel, rv);
    }
    // getResourceName turns the int id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
