/*
 * Holds typed references to the two child views of the item_commit_question_bug layout under its
 * FrameLayout root. The inflate overloads build the view tree and pass it to bind. bind looks up
 * each child and calls the private constructor only when both are present, so no instance ever has
 * an unset field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommitQuestionBugItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView bugIcon;

  @NonNull
  public final TextView chtvOption;

  private CommitQuestionBugItemBinding(@NonNull FrameLayout root, @NonNull ImageView bugIcon,
      @NonNull TextView chtvOption) {
    this.root = root;
    this.bugIcon = bugIcon;
    this.chtvOption = chtvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommitQuestionBugItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the returned root is detached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitQuestionBugItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_question_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitQuestionBugItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.bug_icon;
      ImageView bugIcon = ViewBindings.findChildViewById(rootView, id);
      if (bugIcon == null) {
        break missingId;
      }

      id = R.id.chtv_option;
      TextView chtvOption = ViewBindings.findChildViewById(rootView, id);
      if (chtvOption == null) {
        break missingId;
      }

      return new CommitQuestionBugItemBinding((FrameLayout) rootView, bugIcon, chtvOption);
    }
    // Only reached through a break, so id still holds the lookup that failed, e.g. chtv_option
    // when bug_icon was found and chtv_option was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
