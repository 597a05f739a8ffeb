/*
 * Holds a typed, final reference to each view of the audio lesson detail layout, so the page
 * reaches them without looking them up again. Both inflate methods lead to the three-argument
 * form: it inflates the layout without attaching it, adds the root to the parent only when asked,
 * then hands the root to bind. bind finds each required id under the root, throws
 * NullPointerException for the first one that is absent, and passes every view to the private
 * constructor in a fixed order. The layout's root must be a FrameLayout, because bind casts it to
 * one when building the binding.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.android.tiku.fireman.R;
import com.zaltenex.newclass.studycenter.audiolesson.widget.AudioWaveView;
import com.zaltenex.newclass.studycenter.audiolesson.widget.DraftWaveView;

/**
 * Binding for activity_audio_lesson_detail: the audio lesson page: title bar and tabs, the lesson (wave, name, listeners, evaluate prompt), the draft tab, the progress and play controls, the timbre/timer/speed row, the touch layer and the guide.
 */
public final class ActivityAudioLessonDetailBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot; it is the same FrameLayout that bind
   * received.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTabLesson;

  @NonNull
  public final TextView tvTabDraft;

  @NonNull
  public final ImageView ivShare;

  /**
   * A custom widget class, so the view at audio_wave_view in the layout must be an AudioWaveView;
   * another type fails with ClassCastException in bind, at the assignment from findViewById.
   */
  @NonNull
  public final AudioWaveView audioWaveView;

  @NonNull
  public final ImageView ivPlayCenter;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final LinearLayout layoutEvaluate;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final ImageView ivEvaluateClose;

  @NonNull
  public final FrameLayout layoutDraft;

  @NonNull
  public final LinearLayout layoutDraftControl;

  @NonNull
  public final ImageView ivPlayingGif;

  @NonNull
  public final ImageView ivNotPlaying;

  /**
   * Like audioWaveView, the view at draft_wave_view must be this custom class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DraftWaveView draftWaveView;

  @NonNull
  public final TextView tvDraftRemainTime;

  @NonNull
  public final ImageView ivDraftPrevious;

  @NonNull
  public final ImageView ivDraftPlayCenter;

  @NonNull
  public final ImageView ivDraftPlay;

  /**
   * A loading bar with its own id, separate from pbLoading, so the two can be shown or hidden
   * apart.
   */
  @NonNull
  public final ProgressBar pbDraftLoading;

  @NonNull
  public final ImageView ivDraftNext;

  /**
   * The only SeekBar here; the playback time labels tvCurrentTime and tvDuration are separate
   * TextViews, set apart from it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivPlayMode;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivFastBackward;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayList;

  @NonNull
  public final LinearLayout layoutTimbre;

  @NonNull
  public final TextView tvTimbre;

  @NonNull
  public final LinearLayout layoutTimer;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final FrameLayout layoutTouch;

  @NonNull
  public final FrameLayout layoutGuide;

  @NonNull
  public final ImageView ivGuideClose;

  /**
   * Every argument is positional and many neighbours share a type, such as the runs of ImageViews,
   * so swapping two of them in bind's call still compiles and binds the wrong view to a field;
   * keep this order and bind's call in step.
   */
  private ActivityAudioLessonDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTabLesson, @NonNull TextView tvTabDraft, @NonNull ImageView ivShare, @NonNull AudioWaveView audioWaveView, @NonNull ImageView ivPlayCenter, @NonNull TextView tvFileName, @NonNull TextView tvStudyCount, @NonNull LinearLayout layoutEvaluate, @NonNull RatingBar ratingBar, @NonNull ImageView ivEvaluateClose, @NonNull FrameLayout layoutDraft, @NonNull LinearLayout layoutDraftControl, @NonNull ImageView ivPlayingGif, @NonNull ImageView ivNotPlaying, @NonNull DraftWaveView draftWaveView, @NonNull TextView tvDraftRemainTime, @NonNull ImageView ivDraftPrevious, @NonNull ImageView ivDraftPlayCenter, @NonNull ImageView ivDraftPlay, @NonNull ProgressBar pbDraftLoading, @NonNull ImageView ivDraftNext, @NonNull SeekBar seekBar, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration, @NonNull ImageView ivPlayMode, @NonNull ImageView ivPrevious, @NonNull ImageView ivFastBackward, @NonNull ImageView ivPlay, @NonNull ProgressBar pbLoading, @NonNull ImageView ivFastForward, @NonNull ImageView ivNext, @NonNull ImageView ivPlayList, @NonNull LinearLayout layoutTimbre, @NonNull TextView tvTimbre, @NonNull LinearLayout layoutTimer, @NonNull TextView tvTimer, @NonNull LinearLayout layoutSpeed, @NonNull TextView tvSpeed, @NonNull FrameLayout layoutTouch, @NonNull FrameLayout layoutGuide, @NonNull ImageView ivGuideClose) {
    // Each field is assigned once here and never changes, so a binding always points at the views
    // of the one root it was built from.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTabLesson = tvTabLesson;
    this.tvTabDraft = tvTabDraft;
    this.ivShare = ivShare;
    this.audioWaveView = audioWaveView;
    this.ivPlayCenter = ivPlayCenter;
    this.tvFileName = tvFileName;
    this.tvStudyCount = tvStudyCount;
    this.layoutEvaluate = layoutEvaluate;
    this.ratingBar = ratingBar;
    this.ivEvaluateClose = ivEvaluateClose;
    this.layoutDraft = layoutDraft;
    this.layoutDraftControl = layoutDraftControl;
    this.ivPlayingGif = ivPlayingGif;
    this.ivNotPlaying = ivNotPlaying;
    this.draftWaveView = draftWaveView;
    this.tvDraftRemainTime = tvDraftRemainTime;
    this.ivDraftPrevious = ivDraftPrevious;
    this.ivDraftPlayCenter = ivDraftPlayCenter;
    this.ivDraftPlay = ivDraftPlay;
    this.pbDraftLoading = pbDraftLoading;
    this.ivDraftNext = ivDraftNext;
    this.seekBar = seekBar;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.ivPlayMode = ivPlayMode;
    this.ivPrevious = ivPrevious;
    this.ivFastBackward = ivFastBackward;
    this.ivPlay = ivPlay;
    this.pbLoading = pbLoading;
    this.ivFastForward = ivFastForward;
    this.ivNext = ivNext;
    this.ivPlayList = ivPlayList;
    this.layoutTimbre = layoutTimbre;
    this.tvTimbre = tvTimbre;
    this.layoutTimer = layoutTimer;
    this.tvTimer = tvTimer;
    this.layoutSpeed = layoutSpeed;
    this.tvSpeed = tvSpeed;
    this.layoutTouch = layoutTouch;
    this.layoutGuide = layoutGuide;
    this.ivGuideClose = ivGuideClose;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, the cast bind already made.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout parameters are not resolved against any container; use
   * the three-argument form when the view will live inside a known parent.
   */
  @NonNull
  public static ActivityAudioLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, so that the root
    // view itself, not the parent, is what comes back and goes to bind; the parent, when given,
    // still lets the root's layout parameters be built for it.
    View root = inflater.inflate(R.layout.activity_audio_lesson_detail, parent, false);
    // With attachToParent true and a null parent, parent.addView throws NullPointerException, so a
    // parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is added; its lookups search only the root's own subtree, so
    // attaching first does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, for instance one set as an activity's
   * content, not only on roots from inflate.
   */
  @NonNull
  public static ActivityAudioLessonDetailBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants; if an id occurs more than once in the
    // subtree, the first view found is the one bound.
    ImageView ivBack = rootView.findViewById(R.id.iv_back);
    if (ivBack == null) {
      // Lookups stop at the first absent id, so a layout missing several views reports only the
      // earliest in this order; the message names that id.
      throw new NullPointerException("Missing required view with ID: iv_back");
    }
    TextView tvTabLesson = rootView.findViewById(R.id.tv_tab_lesson);
    if (tvTabLesson == null) {
      throw new NullPointerException("Missing required view with ID: tv_tab_lesson");
    }
    TextView tvTabDraft = rootView.findViewById(R.id.tv_tab_draft);
    if (tvTabDraft == null) {
      throw new NullPointerException("Missing required view with ID: tv_tab_draft");
    }
    ImageView ivShare = rootView.findViewById(R.id.iv_share);
    if (ivShare == null) {
      throw new NullPointerException("Missing required view with ID: iv_share");
    }
    // Where the layout puts a different class at this id, the implicit cast on this assignment
    // throws ClassCastException rather than the null check firing.
    AudioWaveView audioWaveView = rootView.findViewById(R.id.audio_wave_view);
    if (audioWaveView == null) {
      throw new NullPointerException("Missing required view with ID: audio_wave_view");
    }
    ImageView ivPlayCenter = rootView.findViewById(R.id.iv_play_center);
    if (ivPlayCenter == null) {
      throw new NullPointerException("Missing required view with ID: iv_play_center");
    }
    TextView tvFileName = rootView.findViewById(R.id.tv_file_name);
    if (tvFileName == null) {
      throw new NullPointerException("Missing required view with ID: tv_file_name");
    }
    TextView tvStudyCount = rootView.findViewById(R.id.tv_study_count);
    if (tvStudyCount == null) {
      throw new NullPointerException("Missing required view with ID: tv_study_count");
    }
    LinearLayout layoutEvaluate = rootView.findViewById(R.id.layout_evaluate);
    if (layoutEvaluate == null) {
      throw new NullPointerException("Missing required view with ID: layout_evaluate");
    }
    RatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
    if (ratingBar == null) {
      throw new NullPointerException("Missing required view with ID: rating_bar");
    }
    ImageView ivEvaluateClose = rootView.findViewById(R.id.iv_evaluate_close);
    if (ivEvaluateClose == null) {
      throw new NullPointerException("Missing required view with ID: iv_evaluate_close");
    }
    // layoutDraft is a FrameLayout while layoutDraftControl below is a LinearLayout; the field
    // types must match the layout's tags at these ids.
    FrameLayout layoutDraft = rootView.findViewById(R.id.layout_draft);
    if (layoutDraft == null) {
      throw new NullPointerException("Missing required view with ID: layout_draft");
    }
    LinearLayout layoutDraftControl = rootView.findViewById(R.id.layout_draft_control);
    if (layoutDraftControl == null) {
      throw new NullPointerException("Missing required view with ID: layout_draft_control");
    }
    ImageView ivPlayingGif = rootView.findViewById(R.id.iv_playing_gif);
    if (ivPlayingGif == null) {
      throw new NullPointerException("Missing required view with ID: iv_playing_gif");
    }
    ImageView ivNotPlaying = rootView.findViewById(R.id.iv_not_playing);
    if (ivNotPlaying == null) {
      throw new NullPointerException("Missing required view with ID: iv_not_playing");
    }
    // Second custom widget lookup; a wrong view class at draft_wave_view throws here in the same
    // way as for audio_wave_view.
    DraftWaveView draftWaveView = rootView.findViewById(R.id.draft_wave_view);
    if (draftWaveView == null) {
      throw new NullPointerException("Missing required view with ID: draft_wave_view");
    }
    TextView tvDraftRemainTime = rootView.findViewById(R.id.tv_draft_remain_time);
    if (tvDraftRemainTime == null) {
      throw new NullPointerException("Missing required view with ID: tv_draft_remain_time");
    }
    ImageView ivDraftPrevious = rootView.findViewById(R.id.iv_draft_previous);
    if (ivDraftPrevious == null) {
      throw new NullPointerException("Missing required view with ID: iv_draft_previous");
    }
    ImageView ivDraftPlayCenter = rootView.findViewById(R.id.iv_draft_play_center);
    if (ivDraftPlayCenter == null) {
      throw new NullPointerException("Missing required view with ID: iv_draft_play_center");
    }
    ImageView ivDraftPlay = rootView.findViewById(R.id.iv_draft_play);
    if (ivDraftPlay == null) {
      throw new NullPointerException("Missing required view with ID: iv_draft_play");
    }
    ProgressBar pbDraftLoading = rootView.findViewById(R.id.pb_draft_loading);
    if (pbDraftLoading == null) {
      throw new NullPointerException("Missing required view with ID: pb_draft_loading");
    }
    ImageView ivDraftNext = rootView.findViewById(R.id.iv_draft_next);
    if (ivDraftNext == null) {
      throw new NullPointerException("Missing required view with ID: iv_draft_next");
    }
    // Checked like the rest: a layout without seek_bar makes bind throw before any later id, such
    // as tv_current_time, is looked up.
    SeekBar seekBar = rootView.findViewById(R.id.seek_bar);
    if (seekBar == null) {
      throw new NullPointerException("Missing required view with ID: seek_bar");
    }
    TextView tvCurrentTime = rootView.findViewById(R.id.tv_current_time);
    if (tvCurrentTime == null) {
      throw new NullPointerException("Missing required view with ID: tv_current_time");
    }
    TextView tvDuration = rootView.findViewById(R.id.tv_duration);
    if (tvDuration == null) {
      throw new NullPointerException("Missing required view with ID: tv_duration");
    }
    ImageView ivPlayMode = rootView.findViewById(R.id.iv_play_mode);
    if (ivPlayMode == null) {
      throw new NullPointerException("Missing required view with ID: iv_play_mode");
    }
    ImageView ivPrevious = rootView.findViewById(R.id.iv_previous);
    if (ivPrevious == null) {
      throw new NullPointerException("Missing required view with ID: iv_previous");
    }
    ImageView ivFastBackward = rootView.findViewById(R.id.iv_fast_backward);
    if (ivFastBackward == null) {
      throw new NullPointerException("Missing required view with ID: iv_fast_backward");
    }
    // ivPlay and pbLoading are bound as separate views; each must exist in the layout even if only
    // one is visible at a time.
    ImageView ivPlay = rootView.findViewById(R.id.iv_play);
    if (ivPlay == null) {
      throw new NullPointerException("Missing required view with ID: iv_play");
    }
    ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
    if (pbLoading == null) {
      throw new NullPointerException("Missing required view with ID: pb_loading");
    }
    ImageView ivFastForward = rootView.findViewById(R.id.iv_fast_forward);
    if (ivFastForward == null) {
      throw new NullPointerException("Missing required view with ID: iv_fast_forward");
    }
    ImageView ivNext = rootView.findViewById(R.id.iv_next);
    if (ivNext == null) {
      throw new NullPointerException("Missing required view with ID: iv_next");
    }
    ImageView ivPlayList = rootView.findViewById(R.id.iv_play_list);
    if (ivPlayList == null) {
      throw new NullPointerException("Missing required view with ID: iv_play_list");
    }
    LinearLayout layoutTimbre = rootView.findViewById(R.id.layout_timbre);
    if (layoutTimbre == null) {
      throw new NullPointerException("Missing required view with ID: layout_timbre");
    }
    TextView tvTimbre = rootView.findViewById(R.id.tv_timbre);
    if (tvTimbre == null) {
      throw new NullPointerException("Missing required view with ID: tv_timbre");
    }
    LinearLayout layoutTimer = rootView.findViewById(R.id.layout_timer);
    if (layoutTimer == null) {
      throw new NullPointerException("Missing required view with ID: layout_timer");
    }
    TextView tvTimer = rootView.findViewById(R.id.tv_timer);
    if (tvTimer == null) {
      throw new NullPointerException("Missing required view with ID: tv_timer");
    }
    LinearLayout layoutSpeed = rootView.findViewById(R.id.layout_speed);
    if (layoutSpeed == null) {
      throw new NullPointerException("Missing required view with ID: layout_speed");
    }
    TextView tvSpeed = rootView.findViewById(R.id.tv_speed);
    if (tvSpeed == null) {
      throw new NullPointerException("Missing required view with ID: tv_speed");
    }
    // layoutTouch, layoutGuide and the root are all FrameLayouts; each lookup returns its own
    // view, not the root, unless the root carries that id.
    FrameLayout layoutTouch = rootView.findViewById(R.id.layout_touch);
    if (layoutTouch == null) {
      throw new NullPointerException("Missing required view with ID: layout_touch");
    }
    FrameLayout layoutGuide = rootView.findViewById(R.id.layout_guide);
    if (layoutGuide == null) {
      throw new NullPointerException("Missing required view with ID: layout_guide");
    }
    // Last required view; reaching the return means all forty-two ids resolved to views of the
    // declared types.
    ImageView ivGuideClose = rootView.findViewById(R.id.iv_guide_close);
    if (ivGuideClose == null) {
      throw new NullPointerException("Missing required view with ID: iv_guide_close");
    }
    // The FrameLayout cast on rootView comes after every lookup, so a missing id is reported
    // before a wrong root type; a root of another class throws ClassCastException here.
    return new ActivityAudioLessonDetailBinding((FrameLayout) rootView, ivBack, tvTabLesson, tvTabDraft, ivShare, audioWaveView, ivPlayCenter, tvFileName, tvStudyCount, layoutEvaluate, ratingBar, ivEvaluateClose, layoutDraft, layoutDraftControl, ivPlayingGif, ivNotPlaying, draftWaveView, tvDraftRemainTime, ivDraftPrevious, ivDraftPlayCenter, ivDraftPlay, pbDraftLoading, ivDraftNext, seekBar, tvCurrentTime, tvDuration, ivPlayMode, ivPrevious, ivFastBackward, ivPlay, pbLoading, ivFastForward, ivNext, ivPlayList, layoutTimbre, tvTimbre, layoutTimer, tvTimer, layoutSpeed, tvSpeed, layoutTouch, layoutGuide, ivGuideClose);
  }
}
