/*
 * Exposes the twenty-three child views of the audio player control layout as final fields, each
 * resolved once by id in the constructor from the root handed to bind. inflate inflates the layout
 * and funnels into bind, so both entry points build the same fully resolved instance. No text,
 * listener or playback state is set here; that is left to the code holding the binding, which
 * reads and drives these views directly.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for audio_play_control: audioImg, audioList, audioName, back, bottomPanel, close, currTime, draw, forward, history, next, pb, play, playBtnPanel, previous, progress, progressTip, rewind, sectionCurrTime, sectionTotalTime, speed, speedIcon, totalTime.
 */
public class AudioPlayControlBinding extends ViewDataBinding {
  @NonNull
  public final ImageView audioImg;

  /**
   * Typed as a plain View, as are back, close, draw, forward, history, next, previous and rewind,
   * so callers can set listeners and visibility on it whatever widget the layout uses, but need a
   * cast for anything more.
   */
  @NonNull
  public final View audioList;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final View back;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final View close;

  @NonNull
  public final TextView currTime;

  @NonNull
  public final View draw;

  @NonNull
  public final View forward;

  @NonNull
  public final View history;

  @NonNull
  public final View next;

  /**
   * Separate from progress below: pb is a plain ProgressBar, while progress is a SeekBar the user
   * can drag.
   */
  @NonNull
  public final ProgressBar pb;

  /**
   * An ImageView, so the play control's look is changed by swapping its image, not its text.
   */
  @NonNull
  public final ImageView play;

  @NonNull
  public final FrameLayout playBtnPanel;

  @NonNull
  public final View previous;

  /**
   * As a SeekBar it reports user drags through a listener the caller must attach; nothing here
   * registers one.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout progressTip;

  @NonNull
  public final View rewind;

  @NonNull
  public final TextView sectionCurrTime;

  @NonNull
  public final TextView sectionTotalTime;

  /**
   * The speed value is shown as text here, while speedIcon beside it is an image.
   */
  @NonNull
  public final TextView speed;

  @NonNull
  public final ImageView speedIcon;

  @NonNull
  public final TextView totalTime;

  protected AudioPlayControlBinding(Object bindingComponent, View root) {
    // The zero tells the base class there are no observable local fields; every field below is a
    // plain view reference.
    super(bindingComponent, root, 0);
    // Each lookup returns null when the id is absent from the inflated layout, so the layout must
    // define all twenty-three ids for the fields to hold views.
    this.audioImg = root.findViewById(R.id.audio_img);
    this.audioList = root.findViewById(R.id.audio_list);
    this.audioName = root.findViewById(R.id.audio_name);
    this.back = root.findViewById(R.id.back);
    this.bottomPanel = root.findViewById(R.id.bottom_panel);
    this.close = root.findViewById(R.id.close);
    this.currTime = root.findViewById(R.id.curr_time);
    this.draw = root.findViewById(R.id.draw);
    this.forward = root.findViewById(R.id.forward);
    this.history = root.findViewById(R.id.history);
    this.next = root.findViewById(R.id.next);
    this.pb = root.findViewById(R.id.pb);
    this.play = root.findViewById(R.id.play);
    this.playBtnPanel = root.findViewById(R.id.play_btn_panel);
    this.previous = root.findViewById(R.id.previous);
    this.progress = root.findViewById(R.id.progress);
    this.progressTip = root.findViewById(R.id.progress_tip);
    this.rewind = root.findViewById(R.id.rewind);
    this.sectionCurrTime = root.findViewById(R.id.section_curr_time);
    this.sectionTotalTime = root.findViewById(R.id.section_total_time);
    this.speed = root.findViewById(R.id.speed);
    this.speedIcon = root.findViewById(R.id.speed_icon);
    this.totalTime = root.findViewById(R.id.total_time);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root element of audio_play_control must be a LinearLayout, or this cast throws
    // ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static AudioPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioPlayControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not the parent; the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.audio_play_control, parent, false);
    if (attachToParent) {
      // Dereferences parent, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudioPlayControlBinding bind(@NonNull View rootView) {
    // The single construction point, reached from both inflate overloads.
    return new AudioPlayControlBinding(null, rootView);
  }
}
