/*
 * Wraps the frg_answer_panel layout, whose root is an AnswerPanel, in a binding with no child
 * fields, so getRoot is the only way to reach the view. bind does no id lookups: it only checks
 * the root for null and casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.AnswerPanel;
import androidx.viewbinding.ViewBinding;

public final class FrgAnswerPanelBinding implements ViewBinding {
  @NonNull
  private final AnswerPanel root;

  private FrgAnswerPanelBinding(@NonNull AnswerPanel root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AnswerPanel getRoot() {
    return root;
  }

  @NonNull
  public static FrgAnswerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgAnswerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below, so the AnswerPanel itself
    // reaches bind.
    View root = inflater.inflate(R.layout.frg_answer_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgAnswerPanelBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no child lookup exists that would otherwise fail. A
    // non-null root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrgAnswerPanelBinding((AnswerPanel) rootView);
  }
}
