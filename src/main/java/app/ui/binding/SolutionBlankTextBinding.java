/*
 * Binds the blank-answer solution layout, attached straight into a caller's parent, and exposes
 * its index, right-answer and user-answer text views. The parent is required and serves as the
 * binding root, so bind searches the parent's children for the three ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class SolutionBlankTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvRightAnswer;

  @NonNull
  public final TextView tvUserAnswer;

  private SolutionBlankTextBinding(@NonNull View rootView, @NonNull TextView tvIndex,
      @NonNull TextView tvRightAnswer, @NonNull TextView tvUserAnswer) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.tvRightAnswer = tvRightAnswer;
    this.tvUserAnswer = tvUserAnswer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionBlankTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Runtime guard, since @NonNull does not itself reject a null parent; it fails before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the views to it, so the following bind
    // works on parent.
    inflater.inflate(R.layout.view_solution_blank_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionBlankTextBinding bind(@NonNull View rootView) {
    int id;
    // id holds the view being searched for. If tv_right_answer is missing, tv_index is found, the
    // break fires and the message names tv_right_answer.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tv_right_answer;
      TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvRightAnswer == null) {
        break missingId;
      }

      id = R.id.tv_user_answer;
      TextView tvUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAnswer == null) {
        break missingId;
      }

      // The root is not cast, so a parent of any View type is accepted here.
      return new SolutionBlankTextBinding(rootView, tvIndex, tvRightAnswer, tvUserAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
