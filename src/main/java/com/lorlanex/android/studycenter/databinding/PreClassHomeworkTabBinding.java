/*
 * Binds the pre-class homework tab, whose children are an answer-card container and list, a nested
 * study header, a status view and the do-homework text. bind looks up the five IDs in order under
 * a FrameLayout root. The header is found as a plain View and handed to
 * LayoutPreClassStudyHeaderBinding.bind, so this binding stores that header's own binding rather
 * than the view. Both inflate overloads produce the root and then call bind.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

/**
 * Binding for pre_class_homework_tab: the CSPro lesson's pre-class homework: its header, answer card, homework button and status view.
 */
public final class PreClassHomeworkTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout clAnswerCard;

  /**
   * Holds a binding, not a view: reach the header's root through clHomeworkStudyHeader.getRoot()
   * and its children through its fields.
   */
  @NonNull
  public final LayoutPreClassStudyHeaderBinding clHomeworkStudyHeader;

  @NonNull
  public final RecyclerView rvAnswerCard;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvDoHomework;

  /**
   * Called only from bind after every lookup and the nested bind have succeeded.
   */
  private PreClassHomeworkTabBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout clAnswerCard, @NonNull LayoutPreClassStudyHeaderBinding clHomeworkStudyHeader, @NonNull RecyclerView rvAnswerCard, @NonNull LoadingDataStatusView statusView, @NonNull TextView tvDoHomework) {
    this.rootView = rootView;
    this.clAnswerCard = clAnswerCard;
    this.clHomeworkStudyHeader = clHomeworkStudyHeader;
    this.rvAnswerCard = rvAnswerCard;
    this.statusView = statusView;
    this.tvDoHomework = tvDoHomework;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreClassHomeworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreClassHomeworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout root that bind casts, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.pre_class_homework_tab, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreClassHomeworkTabBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still naming that view, and the later IDs are never
    // searched.
    missingId: {
      id = R.id.cl_answer_card;
      LinearLayout clAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerCard == null) {
        break missingId;
      }

      id = R.id.cl_homework_study_header;
      // Typed View because its children are reached through the nested binding, not through this
      // class.
      View clHomeworkStudyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (clHomeworkStudyHeaderView == null) {
        break missingId;
      }
      // Runs before rv_answer_card and the later IDs are checked. Any exception it throws
      // propagates out of this method directly and never reaches the missing-ID message below.
      LayoutPreClassStudyHeaderBinding clHomeworkStudyHeader = LayoutPreClassStudyHeaderBinding.bind(clHomeworkStudyHeaderView);

      id = R.id.rv_answer_card;
      RecyclerView rvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerCard == null) {
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_do_homework;
      TextView tvDoHomework = ViewBindings.findChildViewById(rootView, id);
      if (tvDoHomework == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, and does so only after all
      // children were found.
      return new PreClassHomeworkTabBinding((FrameLayout) rootView, clAnswerCard, clHomeworkStudyHeader, rvAnswerCard, statusView, tvDoHomework);
    }
    // For example, if only tv_do_homework is absent, the four earlier lookups pass, id holds
    // R.id.tv_do_homework, and the message ends in id/tv_do_homework.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
