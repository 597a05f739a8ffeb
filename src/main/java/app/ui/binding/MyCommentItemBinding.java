/*
 * Binds one comment item layout to public final fields: a LinearLayout root holding a red point
 * view, three text views and a question content view. inflate builds the tree without attaching
 * it, adds it to the parent on request, and calls bind. bind resolves the five children in order
 * and, if any lookup returns null, throws with the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.NoThemeImageTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView textCommentBtn;

  @NonNull
  public final TextView textCommentContent;

  @NonNull
  public final TextView textCommentReply;

  @NonNull
  public final NoThemeImageTextView textQuestionContent;

  /**
   * Private, so instances come only from bind, with all five views already checked non-null.
   */
  private MyCommentItemBinding(@NonNull LinearLayout rootView, @NonNull View redPoint,
      @NonNull TextView textCommentBtn, @NonNull TextView textCommentContent,
      @NonNull TextView textCommentReply, @NonNull NoThemeImageTextView textQuestionContent) {
    this.rootView = rootView;
    this.redPoint = redPoint;
    this.textCommentBtn = textCommentBtn;
    this.textCommentContent = textCommentContent;
    this.textCommentReply = textCommentReply;
    this.textQuestionContent = textQuestionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built with no parent layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_my_comment_of_question_item, parent, false);
    // The attaching is done here rather than by the inflater, so with attachToParent true the
    // parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCommentItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.text_comment_btn;
      TextView textCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (textCommentBtn == null) {
        break missingId;
      }

      id = R.id.text_comment_content;
      TextView textCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (textCommentContent == null) {
        break missingId;
      }

      id = R.id.text_comment_reply;
      TextView textCommentReply = ViewBindings.findChildViewById(rootView, id);
      if (textCommentReply == null) {
        break missingId;
      }

      id = R.id.text_question_content;
      // The lookup is generic, so the assignment casts the found view to NoThemeImageTextView. A
      // child with this id of another type throws ClassCastException.
      NoThemeImageTextView textQuestionContent = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionContent == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root fails the cast.
      return new MyCommentItemBinding((LinearLayout) rootView, redPoint, textCommentBtn,
          textCommentContent, textCommentReply, textQuestionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
