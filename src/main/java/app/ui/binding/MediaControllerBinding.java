/*
 * Binds a media controller layout with a RelativeLayout root and exposes the file name label, a
 * play/pause ImageButton, a SeekBar and the current and total time labels. Views are created
 * through inflate or adopted through bind. Either way, bind resolves all five children in a fixed
 * order and returns a binding only when none is missing. The object only holds references and does
 * not drive playback itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView totalTime;

  /**
   * The parameters are positional, and currentTime and totalTime share a type, so swapping them at
   * a call site would compile unnoticed. bind passes them in declaration order.
   */
  private MediaControllerBinding(@NonNull RelativeLayout rootView, @NonNull TextView fileName,
      @NonNull ImageButton playPauseButton, @NonNull SeekBar seekBar,
      @NonNull TextView currentTime, @NonNull TextView totalTime) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.playPauseButton = playPauseButton;
    this.seekBar = seekBar;
    this.currentTime = currentTime;
    this.totalTime = totalTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used here only to build the root's layout params. Attaching
    // happens separately below, so the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.mediacontroller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaControllerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // Lookup order is file name, play/pause, seek bar, current time, total time. The first null
    // jumps past the constructor to the throw, with id still naming that view.
    missingId: {
      id = R.id.mediacontroller_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.mediacontroller_play_pause;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = R.id.mediacontroller_seekbar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.mediacontroller_time_current;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.mediacontroller_time_total;
      TextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      return new MediaControllerBinding((RelativeLayout) rootView, fileName, playPauseButton, seekBar, currentTime, totalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
