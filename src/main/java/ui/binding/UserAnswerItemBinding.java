/*
 * Holds typed references to the views of the user_answer_item layout: its LinearLayout root and
 * the three text views indexText, firstMarker and answerText. Both inflate overloads end in bind,
 * which finds each child by ID once so callers can set the texts straight from these fields. Any
 * missing child stops the binding with an exception that names that child's ID.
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
 * Binding for user_answer_item: indexText, firstMarker, answerText.
 */
public final class UserAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView firstMarker;

  @NonNull
  public final TextView answerText;

  private UserAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView indexText, @NonNull TextView firstMarker, @NonNull TextView answerText) {
    this.rootView = rootView;
    this.indexText = indexText;
    this.firstMarker = firstMarker;
    this.answerText = answerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a given parent supply the layout params, and
    // the view is added to that parent by hand below when asked.
    View root = inflater.inflate(R.layout.user_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAnswerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The views are looked up in order: index_text, then first_marker, then answer_text, and the
    // first one absent breaks out of the block, so the message names only that ID even if later
    // ones are missing too.
    missingId: {
      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.first_marker;
      TextView firstMarker = ViewBindings.findChildViewById(rootView, id);
      if (firstMarker == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new UserAnswerItemBinding((LinearLayout) rootView, indexText, firstMarker, answerText);
    }
    // getResourceName turns the numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
