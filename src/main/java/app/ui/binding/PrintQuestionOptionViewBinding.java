/*
 * Wraps a layout whose root is itself a PrintQuestionOptionView, so there are no child lookups;
 * bind only checks the root and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.print.question.PrintQuestionOptionView;

public final class PrintQuestionOptionViewBinding implements ViewBinding {
  @NonNull
  private final PrintQuestionOptionView rootView;

  private PrintQuestionOptionViewBinding(@NonNull PrintQuestionOptionView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PrintQuestionOptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintQuestionOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintQuestionOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the option view itself rather than parent,
    // which the cast in bind relies on.
    View root = inflater.inflate(R.layout.print_question_view_option_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintQuestionOptionViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new PrintQuestionOptionViewBinding((PrintQuestionOptionView) rootView);
  }
}
