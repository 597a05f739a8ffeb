/*
 * Binds an answer-card cell made of a question index text view and a circular progress view. bind
 * finds both by ID under the root and throws, naming the first ID it cannot find. inflate is a
 * thin wrapper that creates the tree, optionally attaches it, and defers to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.widget.CircularProgressView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAnswerCardV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView questionIndex;

  @NonNull
  public final CircularProgressView questionIndexBackground;

  private ItemAnswerCardV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView questionIndex,
      @NonNull CircularProgressView questionIndexBackground) {
    this.rootView = rootView;
    this.questionIndex = questionIndex;
    this.questionIndexBackground = questionIndexBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerCardV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerCardV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies LayoutParams; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_answer_card_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerCardV2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run tv_question_index first, then tv_question_index_bg; a break leaves id on the one
    // that failed.
    missingId: {
      id = R.id.tv_question_index;
      TextView questionIndex = ViewBindings.findChildViewById(rootView, id);
      if (questionIndex == null) {
        break missingId;
      }

      id = R.id.tv_question_index_bg;
      // The generic lookup casts to CircularProgressView at this assignment, so a view of another
      // class under this ID throws ClassCastException instead of taking the missing-ID path.
      CircularProgressView questionIndexBackground = ViewBindings.findChildViewById(rootView, id);
      if (questionIndexBackground == null) {
        break missingId;
      }

      // The root cast runs only after both children resolved; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new ItemAnswerCardV2Binding((ConstraintLayout) rootView, questionIndex,
          questionIndexBackground);
    }
    // For example, if tv_question_index resolves but tv_question_index_bg does not, the message
    // names tv_question_index_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
