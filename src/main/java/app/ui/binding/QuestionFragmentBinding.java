/*
 * Binds the frg_question layout: a FrameLayout root holding one QuestionLayout child. inflate
 * builds the tree and delegates to bind. bind returns the binding once the rlyt_question_layout
 * child is found and otherwise throws with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.QuestionLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QuestionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final QuestionLayout questionLayout;

  private QuestionFragmentBinding(@NonNull FrameLayout root,
      @NonNull QuestionLayout questionLayout) {
    this.root = root;
    this.questionLayout = questionLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, leaving the single addView below as
    // the only place the root joins a parent.
    View root = inflater.inflate(R.layout.frg_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rlyt_question_layout;
      // Assigning to QuestionLayout casts the lookup result, so a view of another class with this
      // id throws ClassCastException.
      QuestionLayout questionLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionLayout == null) {
        break missingId;
      }

      return new QuestionFragmentBinding((FrameLayout) rootView, questionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
