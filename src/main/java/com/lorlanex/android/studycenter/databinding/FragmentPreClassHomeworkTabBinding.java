/*
 * Binds fragment_pre_class_homework_tab into typed references: four direct child views plus a
 * nested LayoutHomeworkStudyHeaderBinding built from the header view's root. bind walks the IDs in
 * a fixed order and throws a NullPointerException naming the first one missing. The nested header
 * is bound as soon as its root view is found, before the later lookups run.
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
 * Binding for fragment_pre_class_homework_tab: the lesson's pre-class homework: its header, answer card, homework button and loading status.
 */
public final class FragmentPreClassHomeworkTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnDoHomework;

  @NonNull
  public final LinearLayout clAnswerCard;

  @NonNull
  public final LayoutHomeworkStudyHeaderBinding clHomeworkStudyHeader;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final RecyclerView rvAnswerCard;

  private FragmentPreClassHomeworkTabBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDoHomework, @NonNull LinearLayout clAnswerCard, @NonNull LayoutHomeworkStudyHeaderBinding clHomeworkStudyHeader, @NonNull LoadingDataStatusView loadingStatusView, @NonNull RecyclerView rvAnswerCard) {
    this.rootView = rootView;
    this.btnDoHomework = btnDoHomework;
    this.clAnswerCard = clAnswerCard;
    this.clHomeworkStudyHeader = clHomeworkStudyHeader;
    this.loadingStatusView = loadingStatusView;
    this.rvAnswerCard = rvAnswerCard;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreClassHomeworkTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreClassHomeworkTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching is left to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pre_class_homework_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreClassHomeworkTabBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A break leaves id at the lookup that failed, so the message after the block names that view.
    // Returning from inside the block means the throw is reached only on a miss.
    missingId: {
      id = R.id.btn_do_homework;
      TextView btnDoHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnDoHomework == null) {
        break missingId;
      }

      id = R.id.cl_answer_card;
      LinearLayout clAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (clAnswerCard == null) {
        break missingId;
      }

      id = R.id.cl_homework_study_header;
      // The header is fetched as a plain View because the nested binding's bind takes a View
      // rather than a specific widget type.
      View clHomeworkStudyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (clHomeworkStudyHeaderView == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates from it directly, bypassing the missingId
      // message. In that case loading_status_view and rv_answer_card are never looked up.
      LayoutHomeworkStudyHeaderBinding clHomeworkStudyHeader = LayoutHomeworkStudyHeaderBinding.bind(clHomeworkStudyHeaderView);

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.rv_answer_card;
      RecyclerView rvAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswerCard == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout. The header field stores the nested binding, not the
      // raw View found above.
      return new FragmentPreClassHomeworkTabBinding((FrameLayout) rootView, btnDoHomework, clAnswerCard, clHomeworkStudyHeader, loadingStatusView, rvAnswerCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
