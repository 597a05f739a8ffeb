/*
 * Holds typed references to the five views of one study-plan catalogue row, so callers can fill
 * the row without repeated lookups. Both inflate overloads end in bind, which resolves each child
 * by ID once and passes them to the private constructor. Lookups here use View.findViewById, which
 * also matches the root itself, and the error names the ID by a fixed string.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_catalogue_study_plan: a study-plan row of a catalogue (title, mastery tag,
 * length and study status).
 */
public final class ItemStudyPlanBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View studyStatusDivider;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final CanvasClipTextView tvMasteryTag;

  @NonNull
  public final TextView tvStudyStatus;

  @NonNull
  public final TextView tvTitle;

  private ItemStudyPlanBinding2(@NonNull LinearLayout rootView, @NonNull View studyStatusDivider,
      @NonNull TextView tvDuration, @NonNull CanvasClipTextView tvMasteryTag,
      @NonNull TextView tvStudyStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.studyStatusDivider = studyStatusDivider;
    this.tvDuration = tvDuration;
    this.tvMasteryTag = tvMasteryTag;
    this.tvStudyStatus = tvStudyStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStudyPlanBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudyPlanBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent.
    // It still returns the row root rather than parent, which bind needs, and attachment happens
    // only below.
    View root = inflater.inflate(R.layout.item_catalogue_study_plan, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudyPlanBinding2 bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup breaks out of this block, past the constructor, to the throw with
    // missingId set; reaching the return means all five views exist.
    missingId: {
      View studyStatusDivider = rootView.findViewById(R.id.study_status_divider);
      if (studyStatusDivider == null) {
        missingId = "study_status_divider";
        break missingId;
      }
      TextView tvDuration = rootView.findViewById(R.id.tv_duration);
      if (tvDuration == null) {
        missingId = "tv_duration";
        break missingId;
      }
      CanvasClipTextView tvMasteryTag = rootView.findViewById(R.id.tv_mastery_tag);
      if (tvMasteryTag == null) {
        missingId = "tv_mastery_tag";
        break missingId;
      }
      TextView tvStudyStatus = rootView.findViewById(R.id.tv_study_status);
      if (tvStudyStatus == null) {
        missingId = "tv_study_status";
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        missingId = "tv_title";
        break missingId;
      }
      return new ItemStudyPlanBinding2((LinearLayout) rootView, studyStatusDivider, tvDuration,
          tvMasteryTag, tvStudyStatus, tvTitle);
    }
    // missingId holds the first absent ID in lookup order: if tv_duration and tv_title are both
    // missing, the message is "Missing required view with ID: tv_duration".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
