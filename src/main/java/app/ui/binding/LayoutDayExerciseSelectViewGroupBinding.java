/*
 * Provides typed access to three views in the layout_day_exercise_select_view_group layout, under
 * a ConstraintLayout root: an ImageView, a MediumBoldTextView title and a count TextView. Both
 * inflate overloads end in bind, which looks the children up by id one at a time. If any is
 * absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * always has all three fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutDayExerciseSelectViewGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView questionMark;

  @NonNull
  public final MediumBoldTextView title;

  @NonNull
  public final TextView screenCount;

  private LayoutDayExerciseSelectViewGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView questionMark, @NonNull MediumBoldTextView title,
      @NonNull TextView screenCount) {
    this.rootView = rootView;
    this.questionMark = questionMark;
    this.title = title;
    this.screenCount = screenCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDayExerciseSelectViewGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflated root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDayExerciseSelectViewGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build the root's layout params, but attaching is done
    // by addView below. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_day_exercise_select_view_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDayExerciseSelectViewGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_question_mark;
      ImageView questionMark = ViewBindings.findChildViewById(rootView, id);
      if (questionMark == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.text_title;
      MediumBoldTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_screen_count;
      TextView screenCount = ViewBindings.findChildViewById(rootView, id);
      if (screenCount == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The cast fails if the layout root
      // is not a ConstraintLayout.
      return new LayoutDayExerciseSelectViewGroupBinding((ConstraintLayout) rootView, questionMark,
          title, screenCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
