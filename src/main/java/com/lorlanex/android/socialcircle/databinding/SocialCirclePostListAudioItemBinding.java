/*
 * Draws one audio file of a post as a list row: a play or pause label, a time label and a seek
 * bar. The list passes the row its PostFileInfoModel through setVariable. The binding then listens
 * to that model, and each change the model reports runs mOnFileChange, which redraws the row
 * through executeBindings. Only one model is listened to at a time, because the previous one is
 * unhooked before the next is hooked.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorlanex.android.socialcircle.data.entity.PostFileInfoModel;
import playstate.TaskState;
import android.widget.SeekBar;

/**
 * Binding for social_circle_post_list_audio_item: an audio file of a post: play or pause, how far it played; the item's model is the file.
 */
public class SocialCirclePostListAudioItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clDocument;

  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final TextView ivPause;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final SeekBar cxvSeekAudio;

  @Nullable
  private PostFileInfoModel mFile;
  /** Draws the file again when its playback changes, as the page's player events change it. */
  private final kotlin.jvm.functions.Function0<kotlin.Unit> mOnFileChange = () -> {
    // Reads mFile afresh on each call, so the redraw always uses the file currently bound, and
    // returns Unit to fit Kotlin's Function0.
    executeBindings();
    return kotlin.Unit.INSTANCE;
  };

  protected SocialCirclePostListAudioItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The root itself is the document container, so clDocument and getRoot() are the same
    // LinearLayout.
    this.clDocument = (LinearLayout) root;
    this.ivPlay = root.findViewById(R.id.ivPlay);
    this.ivPause = root.findViewById(R.id.ivPause);
    this.tvTime = root.findViewById(R.id.tvTime);
    this.cxvSeekAudio = root.findViewById(R.id.cxvSeekAudio);
  }

  /** The list's model variable. */
  @Override
  public boolean setVariable(int variableId, @Nullable Object value) {
    // variableId is not checked, so any PostFileInfoModel is accepted. Anything else, null
    // included, returns false and keeps the current file.
    if (value instanceof PostFileInfoModel) {
      // Unhooking the old file matters when a recycled row receives a new one. Otherwise a change
      // to the old file would still redraw this row.
      if (mFile != null) {
        mFile.removeOnChangeListener(mOnFileChange);
      }
      mFile = (PostFileInfoModel) value;
      mFile.addOnChangeListener(mOnFileChange);
      executeBindings();
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    PostFileInfoModel model = mFile;
    // Nothing is drawn until a file has been set.
    if (model == null) {
      return;
    }
    // Loading counts as playing, so the pause label shows while audio is buffering as well as
    // while it plays.
    boolean playing = model.audioPlayState == TaskState.Playing || model.audioPlayState == TaskState.Loading;
    ivPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
    ivPause.setVisibility(playing ? View.VISIBLE : View.GONE);
    // In the Init state the label shows the total length; in any other state it shows the
    // position. Times are in milliseconds: for example, 125400 gives 125 seconds, which prints as
    // 02:05.
    int seconds = (model.audioPlayState == TaskState.Init ? model.audioDuration : model.audioPosition) / 1000;
    // Locale.ROOT keeps the digits ASCII whatever the device language. Minutes are not capped at
    // 59, so 6000 seconds prints as 100:00.
    tvTime.setText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
    // audioProgress is passed unscaled, so it is read against the seek bar's own max.
    cxvSeekAudio.setProgress(model.audioProgress);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCirclePostListAudioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCirclePostListAudioItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.social_circle_post_list_audio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCirclePostListAudioItemBinding bind(@NonNull View rootView) {
    return new SocialCirclePostListAudioItemBinding(null, rootView);
  }
}
