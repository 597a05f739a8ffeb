/*
 * Binds views that are added straight into a caller's container rather than living under a root of
 * their own. inflate requires a parent, inflates the layout into it, and binds parent itself as
 * the root. getRoot therefore returns that container, and the answer and title views are searched
 * among its children.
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
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;

public final class SolutionAnalyzeTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageTextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private SolutionAnalyzeTextBinding(@NonNull View rootView, @NonNull ImageTextView tvAnswer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAnswer = tvAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SolutionAnalyzeTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check runs before inflating, so a null parent fails with the message parent
    // instead of inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.view_solution_analyze_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionAnalyzeTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.tv_answer;
      ImageTextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new SolutionAnalyzeTextBinding(rootView, tvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
