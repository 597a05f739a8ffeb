/*
 * Binds the good_questions_item_top layout: a CanvasClipConst root holding four TextViews and a
 * View, which callers reach without repeated ID lookups. inflate produces the view tree and
 * optionally attaches it, then bind resolves each child in sequence. If any child is missing, bind
 * throws before a holder exists, so a returned holder has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GoodQuestionsItemTopBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView answerLabelText;

  @NonNull
  public final TextView correctLabelText;

  @NonNull
  public final TextView correctRateText;

  @NonNull
  public final View lineView;

  /**
   * The four TextViews are passed in the same order as the fields are declared. Keep that order in
   * step with the call in bind, because the types alone won't catch a swap.
   */
  private GoodQuestionsItemTopBinding(@NonNull CanvasClipConst rootView,
      @NonNull TextView answerCountText, @NonNull TextView answerLabelText,
      @NonNull TextView correctLabelText, @NonNull TextView correctRateText, @NonNull View lineView) {
    this.rootView = rootView;
    this.answerCountText = answerCountText;
    this.answerLabelText = answerLabelText;
    this.correctLabelText = correctLabelText;
    this.correctRateText = correctRateText;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static GoodQuestionsItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodQuestionsItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; the root is added to it afterwards only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.good_questions_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodQuestionsItemTopBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_answer_count;
      TextView answerCountText = ViewBindings.findChildViewById(rootView, id);
      if (answerCountText == null) {
        break missingId;
      }

      id = R.id.tv_answer_label;
      TextView answerLabelText = ViewBindings.findChildViewById(rootView, id);
      if (answerLabelText == null) {
        break missingId;
      }

      id = R.id.tv_correct_label;
      TextView correctLabelText = ViewBindings.findChildViewById(rootView, id);
      if (correctLabelText == null) {
        break missingId;
      }

      id = R.id.tv_correct_rate;
      TextView correctRateText = ViewBindings.findChildViewById(rootView, id);
      if (correctRateText == null) {
        break missingId;
      }

      // The line view is found as a plain View, so any view type under v_line satisfies this
      // check.
      id = R.id.v_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      return new GoodQuestionsItemTopBinding((CanvasClipConst) rootView, answerCountText,
          answerLabelText, correctLabelText, correctRateText, lineView);
    }
    // For example, if tv_correct_rate is absent, id was last set to it, and the exception message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
