/*
 * Binds the frequent-error question list layout, a LinearLayout root with a back control, a title,
 * a count label and a start-practice control. The inflate overloads inflate
 * cspro_v7_frequency_error_question_list and hand the root to bind. bind checks the four IDs in
 * order and exits the labelled block at the first missing one. The message then names that ID. All
 * four fields are final and set only by the private constructor.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for cspro_v7_frequency_error_question_list: tvBack, tvTitle, tvCount, btnStartPractice.
 */
public final class CSProV7FrequencyErrorQuestionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView rather than an ImageView, so the back control shows text and takes click listeners
   * like any view.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCount;

  /**
   * Typed as TextView despite the btn prefix; Button and its subclasses also satisfy the lookup
   * because Button extends TextView.
   */
  @NonNull
  public final TextView btnStartPractice;

  private CSProV7FrequencyErrorQuestionListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack, @NonNull TextView tvTitle, @NonNull TextView tvCount, @NonNull TextView btnStartPractice) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.tvCount = tvCount;
    this.btnStartPractice = btnStartPractice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CSProV7FrequencyErrorQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSProV7FrequencyErrorQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so bind always receives this layout's root
    // rather than parent.
    View root = inflater.inflate(R.layout.cspro_v7_frequency_error_question_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSProV7FrequencyErrorQuestionListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      // Checked first, so a layout lacking both tv_back and tv_title reports tv_back.
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.btn_start_practice;
      TextView btnStartPractice = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPractice == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new CSProV7FrequencyErrorQuestionListBinding((LinearLayout) rootView, tvBack, tvTitle, tvCount, btnStartPractice);
    }
    // id holds the first missing ID of the four, e.g. R.id.tv_count when only the count label is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
