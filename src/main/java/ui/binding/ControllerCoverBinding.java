/*
 * Inflates or wraps the controller_cover layout and holds typed references to its thirteen child
 * controls under a FrameLayout root, so callers reach each one through a field instead of repeated
 * lookups. Both inflate overloads end in bind, which finds every view by ID in a fixed order and
 * builds the binding only when all of them are present. The first absent view aborts the build
 * with a NullPointerException that names its resource. Instances keep no other state and their
 * fields never change after construction.
 */
package ui.binding;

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

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for controller_cover: coverPlayerControllerTopContainer, backButton, titleText, listButton, actionText, replayButton, coverPlayerControllerBottomContainer, playPauseButton, currentTimeText, seekBar, totalTimeText, speedButton, miniProgressView.
 */
public final class ControllerCoverBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to FrameLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout coverPlayerControllerTopContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView listButton;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView replayButton;

  @NonNull
  public final LinearLayout coverPlayerControllerBottomContainer;

  @NonNull
  public final ImageView playPauseButton;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView totalTimeText;

  @NonNull
  public final TextView speedButton;

  @NonNull
  public final ProgressBar miniProgressView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ControllerCoverBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout coverPlayerControllerTopContainer, @NonNull ImageView backButton, @NonNull TextView titleText, @NonNull ImageView listButton, @NonNull TextView actionText, @NonNull ImageView replayButton, @NonNull LinearLayout coverPlayerControllerBottomContainer, @NonNull ImageView playPauseButton, @NonNull TextView currentTimeText, @NonNull SeekBar seekBar, @NonNull TextView totalTimeText, @NonNull TextView speedButton, @NonNull ProgressBar miniProgressView) {
    this.rootView = rootView;
    this.coverPlayerControllerTopContainer = coverPlayerControllerTopContainer;
    this.backButton = backButton;
    this.titleText = titleText;
    this.listButton = listButton;
    this.actionText = actionText;
    this.replayButton = replayButton;
    this.coverPlayerControllerBottomContainer = coverPlayerControllerBottomContainer;
    this.playPauseButton = playPauseButton;
    this.currentTimeText = currentTimeText;
    this.seekBar = seekBar;
    this.totalTimeText = totalTimeText;
    this.speedButton = speedButton;
    this.miniProgressView = miniProgressView;
  }

  /**
   * Returns the same view that was passed to bind, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root's layout_
   * attributes get no parent LayoutParams and the caller must add the view itself.
   */
  @NonNull
  public static ControllerCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it directly.
   */
  @NonNull
  public static ControllerCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of parent, while
    // parent still supplies the layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.controller_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ControllerCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw below, with
    // id still holding the lookup that failed.
    missingId: {
      // Lookups run top to bottom, so when several views are absent the first in this order is
      // reported; with both back_button and seek_bar missing, for example, the message names
      // back_button.
      id = R.id.cover_player_controller_top_container;
      LinearLayout coverPlayerControllerTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerTopContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.list_button;
      ImageView listButton = ViewBindings.findChildViewById(rootView, id);
      if (listButton == null) {
        break missingId;
      }

      id = R.id.action_text;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.replay_button;
      ImageView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      id = R.id.cover_player_controller_bottom_container;
      LinearLayout coverPlayerControllerBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (coverPlayerControllerBottomContainer == null) {
        break missingId;
      }

      id = R.id.play_pause_button;
      ImageView playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.current_time_text;
      TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
      if (currentTimeText == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.total_time_text;
      TextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.speed_button;
      TextView speedButton = ViewBindings.findChildViewById(rootView, id);
      if (speedButton == null) {
        break missingId;
      }

      id = R.id.mini_progress_view;
      ProgressBar miniProgressView = ViewBindings.findChildViewById(rootView, id);
      if (miniProgressView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; argument order must match the
      // constructor, since its four ImageView and five TextView slots could be swapped without a
      // compile error.
      return new ControllerCoverBinding((FrameLayout) rootView, coverPlayerControllerTopContainer, backButton, titleText, listButton, actionText, replayButton, coverPlayerControllerBottomContainer, playPauseButton, currentTimeText, seekBar, totalTimeText, speedButton, miniProgressView);
    }
    // Turns the numeric ID back into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
