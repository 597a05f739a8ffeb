/*
 * Holds typed references to a LinearLayout container and a text view of the choice_multi layout,
 * under its LinearLayout root. inflate inflates the layout and hands the root to bind, and bind
 * can also wrap a view inflated elsewhere. bind looks up both views in field order and throws at
 * the first absent one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for choice_multi: llChoiceContainer, tvConfirmAnswer.
 */
public final class ChoiceMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is exposed as LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout llChoiceContainer;

  @NonNull
  public final TextView tvConfirmAnswer;

  private ChoiceMultiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChoiceContainer, @NonNull TextView tvConfirmAnswer) {
    this.rootView = rootView;
    this.llChoiceContainer = llChoiceContainer;
    this.tvConfirmAnswer = tvConfirmAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching happens below when requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.choice_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceMultiBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.ll_choice_container;
      LinearLayout llChoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChoiceContainer == null) {
        break missingId;
      }

      // This lookup is reached only when ll_choice_container was found. If it was not, the
      // exception names it and this lookup never runs.
      id = R.id.tv_confirm_answer;
      TextView tvConfirmAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAnswer == null) {
        break missingId;
      }

      return new ChoiceMultiBinding((LinearLayout) rootView, llChoiceContainer, tvConfirmAnswer);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
