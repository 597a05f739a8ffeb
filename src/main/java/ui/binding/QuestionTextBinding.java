/*
 * Binds the question_text layout, a ConstraintLayout root holding a QuestionImageTextView and two
 * TextViews. inflate passes the new tree to bind. bind resolves the three children by id in order
 * and builds the binding only when none is absent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final QuestionImageTextView questionImageTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private QuestionTextBinding(@NonNull ConstraintLayout root,
      @NonNull QuestionImageTextView questionImageTextView, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.root = root;
    this.questionImageTextView = questionImageTextView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the inflater does not attach and parent only provides layout
    // params. The addView below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.question_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionTextBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it records which child was missing.
    missingId: {
      id = R.id.question_image_text_view;
      QuestionImageTextView questionImageTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionImageTextView == null) {
        break missingId;
      }

      id = R.id.question_text_view;
      // textView and textView2 have the same type, so only their ids keep them apart.
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.question_text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new QuestionTextBinding((ConstraintLayout) rootView, questionImageTextView, textView,
          textView2);
    }
    // Example: a layout with question_text_view but no question_text_view2 fails at the third
    // step, and the message carries the resource name of R.id.question_text_view2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
