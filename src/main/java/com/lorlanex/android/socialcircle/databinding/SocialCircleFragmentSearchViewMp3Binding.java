/*
 * Holds direct references to the views of an audio player layout: a title, current and total time
 * labels, a seek bar, a loading spinner and four image buttons. An instance comes from inflate,
 * which builds the view tree, or from bind, which wraps a tree that already exists. Both paths end
 * in the constructor, which looks each view up by id once. No variables or binding expressions are
 * drawn here, so callers set text, progress and listeners on the fields themselves.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for social_circle_fragment_search_view_mp3: titleView, currentTimeView, durationView, seekBar, loadingView, previousButton, rewindButton, playPauseButton, nextButton.
 */
public class SocialCircleFragmentSearchViewMp3Binding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView currentTimeView;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final ImageView nextButton;

  /**
   * Each field is found with findViewById under root, which searches root and all its descendants;
   * the lookups run once and the fields never change afterwards.
   */
  protected SocialCircleFragmentSearchViewMp3Binding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.titleView = root.findViewById(R.id.title_view);
    this.currentTimeView = root.findViewById(R.id.current_time_view);
    this.durationView = root.findViewById(R.id.duration_view);
    this.seekBar = root.findViewById(R.id.seek_bar);
    this.loadingView = root.findViewById(R.id.loading_view);
    this.previousButton = root.findViewById(R.id.previous_button);
    this.rewindButton = root.findViewById(R.id.rewind_button);
    this.playPauseButton = root.findViewById(R.id.play_pause_button);
    this.nextButton = root.findViewById(R.id.next_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is cast to LinearLayout, so the layout's top element must be a LinearLayout or this
    // throws ClassCastException.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleFragmentSearchViewMp3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleFragmentSearchViewMp3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the view is
    // then added by hand only when asked. The one-argument overload passes a null parent and
    // false.
    View root = inflater.inflate(R.layout.social_circle_fragment_search_view_mp3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleFragmentSearchViewMp3Binding bind(@NonNull View rootView) {
    return new SocialCircleFragmentSearchViewMp3Binding(null, rootView);
  }
}
