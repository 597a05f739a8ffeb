/*
 * Binds homework_question_header: a LinearLayout root with three TextViews, two ImageViews and a
 * nested HomeworkHeaderToolsBinding for the tools section. bind looks up IDs in a fixed order and
 * throws a NullPointerException naming the first one missing. The tools view is bound in place, so
 * its iv_edit_record must also exist. HomeworkLayoutBinding binds this class from its
 * layout_header view.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for homework_question_header: tvTitle, tvEnhanceTag, tvQuestionIndex, ivQuestionResult, layoutTools, ivMore.
 */
public final class HomeworkQuestionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvEnhanceTag;

  @NonNull
  public final TextView tvQuestionIndex;

  @NonNull
  public final ImageView ivQuestionResult;

  @NonNull
  public final HomeworkHeaderToolsBinding layoutTools;

  @NonNull
  public final ImageView ivMore;

  private HomeworkQuestionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvEnhanceTag, @NonNull TextView tvQuestionIndex, @NonNull ImageView ivQuestionResult, @NonNull HomeworkHeaderToolsBinding layoutTools, @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvEnhanceTag = tvEnhanceTag;
    this.tvQuestionIndex = tvQuestionIndex;
    this.ivQuestionResult = ivQuestionResult;
    this.layoutTools = layoutTools;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkQuestionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. addView then attaches the root and fails if
    // attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.homework_question_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkQuestionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A failed lookup breaks with id naming it, and the code after the block turns that ID into
    // the message. A full pass returns from inside the block.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_enhance_tag;
      TextView tvEnhanceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvEnhanceTag == null) {
        break missingId;
      }

      id = R.id.tv_question_index;
      TextView tvQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionIndex == null) {
        break missingId;
      }

      id = R.id.iv_question_result;
      ImageView ivQuestionResult = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionResult == null) {
        break missingId;
      }

      id = R.id.layout_tools;
      // The tools section is fetched as a plain View because HomeworkHeaderToolsBinding.bind takes
      // a View and performs its own lookup.
      View layoutTools = ViewBindings.findChildViewById(rootView, id);
      if (layoutTools == null) {
        break missingId;
      }
      // HomeworkHeaderToolsBinding.bind throws a NullPointerException naming iv_edit_record if
      // that child is missing, and it needs layoutTools to be a LinearLayout. Either failure ends
      // bind here, before iv_more is looked up.
      HomeworkHeaderToolsBinding binding_layoutTools = HomeworkHeaderToolsBinding.bind(layoutTools);

      // iv_more is found under the outer root after the tools view. A missing iv_more is reported
      // only once the tools bind has succeeded.
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The layoutTools field stores the nested binding
      // rather than the View found for it.
      return new HomeworkQuestionHeaderBinding((LinearLayout) rootView, tvTitle, tvEnhanceTag, tvQuestionIndex, ivQuestionResult, binding_layoutTools, ivMore);
    }
    // id names the first missing view in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
