/*
 * Binds the item_list_estimate_paper layout to typed fields under a ConstraintLayout root: a
 * bottom line view, a count TextView, and two custom text views for the exam name and the
 * exercise. Inflation always ends in bind, which resolves each child by id in a fixed order. If a
 * child is missing, bind throws a NullPointerException naming the first id not found, so a
 * returned binding always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;
import com.luck.picture.lib.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemListEstimatePaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView count;

  @NonNull
  public final MediumBoldTextView examName;

  @NonNull
  public final ExerciseTextView exerciseView;

  private ItemListEstimatePaperBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull TextView count, @NonNull MediumBoldTextView examName,
      @NonNull ExerciseTextView exerciseView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.count = count;
    this.examName = examName;
    this.exerciseView = exerciseView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListEstimatePaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListEstimatePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only contributes layout params. Attaching, when
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_list_estimate_paper,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListEstimatePaperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the exception names the
      // earliest one. For example, a layout lacking both bottom_line and tv_count reports
      // bottom_line, and tv_count is never looked up.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exam_name;
      MediumBoldTextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exercise_view;
      ExerciseTextView exerciseView = ViewBindings.findChildViewById(rootView, id);
      if (exerciseView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top-level element of the layout is not a
      // ConstraintLayout.
      return new ItemListEstimatePaperBinding((ConstraintLayout) rootView, bottomLine, count,
          examName, exerciseView);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
