/*
 * Binds the frg_question_tips layout, rooted at a LinearLayout, to a QuestionIndex, an ImageView
 * and a TextView found beneath the root. It also exposes questionTipsLayout, which is the root
 * itself. bind searches the three ids in order and throws a NullPointerException naming the first
 * one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.QuestionIndex;

public final class FrgQuestionTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QuestionIndex indexQuestionTips;

  @NonNull
  public final ImageView ivHandTip;

  /**
   * Holds the same object as rootView, so getRoot() and questionTipsLayout are interchangeable.
   */
  @NonNull
  public final LinearLayout questionTipsLayout;

  @NonNull
  public final TextView tvQuestionTipsTxt;

  private FrgQuestionTipsBinding(@NonNull LinearLayout rootView,
      @NonNull QuestionIndex indexQuestionTips, @NonNull ImageView ivHandTip,
      @NonNull LinearLayout questionTipsLayout, @NonNull TextView tvQuestionTipsTxt) {
    this.rootView = rootView;
    this.indexQuestionTips = indexQuestionTips;
    this.ivHandTip = ivHandTip;
    this.questionTipsLayout = questionTipsLayout;
    this.tvQuestionTipsTxt = tvQuestionTipsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgQuestionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgQuestionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the LinearLayout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.frg_question_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgQuestionTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_question_tips;
      QuestionIndex indexQuestionTips = ViewBindings.findChildViewById(rootView, id);
      if (indexQuestionTips == null) {
        break missingId;
      }

      id = R.id.iv_hand_tip;
      ImageView ivHandTip = ViewBindings.findChildViewById(rootView, id);
      if (ivHandTip == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root is taken directly here instead
      // of by id. The cast runs before tv_question_tips_txt is searched, so a root that is not a
      // LinearLayout throws ClassCastException even if that view is also missing.
      LinearLayout questionTipsLayout = (LinearLayout) rootView;

      id = R.id.tv_question_tips_txt;
      TextView tvQuestionTipsTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTipsTxt == null) {
        break missingId;
      }

      return new FrgQuestionTipsBinding((LinearLayout) rootView, indexQuestionTips, ivHandTip,
          questionTipsLayout, tvQuestionTipsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
