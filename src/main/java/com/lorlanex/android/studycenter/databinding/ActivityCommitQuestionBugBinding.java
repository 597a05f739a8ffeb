/*
 * Binds the views of the commit-question-bug screen: the option list, the detail editor with its
 * counter and tip, the submit control, and the result block. bind walks eleven IDs in a fixed
 * order inside a labeled block. A miss breaks out of the block while id still holds that ID. The
 * code after the block turns that ID into a full resource name for the exception, so one throw
 * site serves every view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_commit_question_bug: titleBar, loadingStatusView, layoutSubmit, lvOptions, etErrorDetail, tvTextCount, tvCheckingTip, btnSubmit, layoutResult, ivResult, tvResult.
 */
public final class ActivityCommitQuestionBugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final LinearLayout layoutSubmit;

  @NonNull
  public final ListView lvOptions;

  @NonNull
  public final EditText etErrorDetail;

  @NonNull
  public final TextView tvTextCount;

  @NonNull
  public final TextView tvCheckingTip;

  /**
   * Declared as a TextView rather than a Button, so only TextView members are available on it, and
   * bind's lookup must find a TextView under btn_submit.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final TextView tvResult;

  private ActivityCommitQuestionBugBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull LoadingDataStatusView loadingStatusView, @NonNull LinearLayout layoutSubmit, @NonNull ListView lvOptions, @NonNull EditText etErrorDetail, @NonNull TextView tvTextCount, @NonNull TextView tvCheckingTip, @NonNull TextView btnSubmit, @NonNull LinearLayout layoutResult, @NonNull ImageView ivResult, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.loadingStatusView = loadingStatusView;
    this.layoutSubmit = layoutSubmit;
    this.lvOptions = lvOptions;
    this.etErrorDetail = etErrorDetail;
    this.tvTextCount = tvTextCount;
    this.tvCheckingTip = tvCheckingTip;
    this.btnSubmit = btnSubmit;
    this.layoutResult = layoutResult;
    this.ivResult = ivResult;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitQuestionBugBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitQuestionBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflater returns the layout's root for bind. When
    // attachToParent is true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_commit_question_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitQuestionBugBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.title_bar;
      // ViewBindings.findChildViewById searches the root's children and their descendants but
      // never matches the root itself, unlike View.findViewById.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        // Leaving the labeled block skips all later lookups, and id still holds this view's ID for
        // the message below.
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.layout_submit;
      LinearLayout layoutSubmit = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubmit == null) {
        break missingId;
      }

      id = R.id.lv_options;
      ListView lvOptions = ViewBindings.findChildViewById(rootView, id);
      if (lvOptions == null) {
        break missingId;
      }

      id = R.id.et_error_detail;
      EditText etErrorDetail = ViewBindings.findChildViewById(rootView, id);
      if (etErrorDetail == null) {
        break missingId;
      }

      id = R.id.tv_text_count;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      id = R.id.tv_checking_tip;
      TextView tvCheckingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckingTip == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.layout_result;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeed. The cast requires a LinearLayout root.
      return new ActivityCommitQuestionBugBinding((LinearLayout) rootView, titleBar, loadingStatusView, layoutSubmit, lvOptions, etErrorDetail, tvTextCount, tvCheckingTip, btnSubmit, layoutResult, ivResult, tvResult);
    }
    // getResourceName returns the qualified package:type/entry form. A missing tv_result therefore
    // yields a message ending in id/tv_result rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
