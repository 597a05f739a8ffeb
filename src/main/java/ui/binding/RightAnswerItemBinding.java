/*
 * Binds the right_answer_item layout, a LinearLayout root holding the TextViews found under
 * right_answer_text and user_answer_text. Callers use inflate, or bind for an existing view; bind
 * fails with NullPointerException when either ID is absent beneath the root.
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
 * Binding for right_answer_item: rightAnswerText, userAnswerText.
 */
public final class RightAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rightAnswerText;

  @NonNull
  public final TextView userAnswerText;

  private RightAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView rightAnswerText, @NonNull TextView userAnswerText) {
    this.rootView = rootView;
    this.rightAnswerText = rightAnswerText;
    this.userAnswerText = userAnswerText;
  }

  /**
   * Returns the same LinearLayout on every call: the view the inflate overloads created, or the
   * one given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.right_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightAnswerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // findChildViewById searches the root's children and their descendants, so an ID carried only
    // by the root itself is not matched by these lookups.
    missingId: {
      id = R.id.right_answer_text;
      TextView rightAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (rightAnswerText == null) {
        break missingId;
      }

      id = R.id.user_answer_text;
      TextView userAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerText == null) {
        break missingId;
      }

      return new RightAnswerItemBinding((LinearLayout) rootView, rightAnswerText, userAnswerText);
    }
    // The resource name is resolved only on failure, so the success path pays nothing for a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
