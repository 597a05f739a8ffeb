/*
 * Wraps a layout whose root is itself a PrintQuestionPanel, exposing it both through getRoot and
 * as questionPanel. bind performs no child lookups: it null-checks the view and casts it, so it
 * never reports a missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.print.question.PrintQuestionPanel;

import androidx.viewbinding.ViewBinding;

public final class PrintQuestionPanelBinding  implements ViewBinding {
  @NonNull
  private final PrintQuestionPanel rootView;

  @NonNull
  public final PrintQuestionPanel questionPanel;

  private PrintQuestionPanelBinding(@NonNull PrintQuestionPanel rootView,
      @NonNull PrintQuestionPanel questionPanel) {
    this.rootView = rootView;
    this.questionPanel = questionPanel;
  }

  @Override
  @NonNull
  public PrintQuestionPanel getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintQuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintQuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.print_question_pannel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintQuestionPanelBinding bind(@NonNull View rootView) {
    // The NonNull annotation does not stop a null at run time. Without this check, the cast below
    // would pass null through and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; both fields end up as
    // the same object.
    PrintQuestionPanel questionPanel = (PrintQuestionPanel) rootView;

    return new PrintQuestionPanelBinding((PrintQuestionPanel) rootView, questionPanel);
  }
}
