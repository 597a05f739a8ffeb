/*
 * Inflates or wraps the fill_answer layout and holds its LinearLayout root, the llContainer child
 * and the tvConfirmAnswer text view. Callers use inflate to build a fresh tree or bind to adopt an
 * existing one. Both paths look up the two children by ID and fail fast with a
 * NullPointerException naming the first one that is not found.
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
 * Binding for fill_answer: llContainer, tvConfirmAnswer.
 */
public final class FillAnswerBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so that view must itself be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvConfirmAnswer;

  private FillAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContainer, @NonNull TextView tvConfirmAnswer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvConfirmAnswer = tvConfirmAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the inflated root rather than parent; if attaching is
    // requested it happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.fill_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillAnswerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // ll_container is checked before tv_confirm_answer, so if both are absent only ll_container is
    // named.
    missingId: {
      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_confirm_answer;
      TextView tvConfirmAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAnswer == null) {
        break missingId;
      }

      return new FillAnswerBinding((LinearLayout) rootView, llContainer, tvConfirmAnswer);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
