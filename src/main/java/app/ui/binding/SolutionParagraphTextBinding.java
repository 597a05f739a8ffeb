/*
 * Binds a solution paragraph layout that holds an answer text view and a title text view. inflate
 * always adds the layout's contents straight into the given parent and then binds that parent, so
 * getRoot() returns the parent. bind can also be called directly on any view that contains both
 * ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code view_solution_paragraph_text} layout.
 */
public final class SolutionParagraphTextBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent inflate was given, or the view passed
   * to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvTitle;

  private SolutionParagraphTextBinding(@NonNull View rootView, @NonNull TextView tvAnswer,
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

  /**
   * Lookups search under rootView, and a null breaks past the return to the throw, which names the
   * first missing id.
   */
  @NonNull
  public static SolutionParagraphTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      // The title id comes from another package's R class, and only its int value is used.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SolutionParagraphTextBinding(rootView, tvAnswer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SolutionParagraphTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check makes a null parent fail at once
    // with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so parent becomes the view
    // that bind searches and the binding's root.
    inflater.inflate(R.layout.view_solution_paragraph_text, parent);
    return bind(parent);
  }
}
