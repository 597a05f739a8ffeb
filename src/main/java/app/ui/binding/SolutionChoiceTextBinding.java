/*
 * Binds the view_solution_choice_text layout, which is inflated directly into a given parent, so
 * that parent becomes the binding's root. bind then finds an answer text view and a title text
 * view beneath it, and throws, naming the ID, if either one is absent.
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

public final class SolutionChoiceTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private SolutionChoiceTextBinding(@NonNull View rootView, @NonNull TextView tvAnswer,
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
  public static SolutionChoiceTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly even though the parameter is marked NonNull, because the annotation alone
    // is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent leaves the layout's views as parent's children, which is why parent, not
    // a returned view, is handed to bind.
    inflater.inflate(R.layout.view_solution_choice_text, parent);
    return bind(parent);
  }

  @NonNull
  public static SolutionChoiceTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The title ID is taken from the com.tanodxyz.itext722g R class, unlike tv_answer.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // When bind is called from inflate, rootView is the parent passed there, so getRoot returns
      // that container rather than a view created from this layout.
      return new SolutionChoiceTextBinding(rootView, tvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
