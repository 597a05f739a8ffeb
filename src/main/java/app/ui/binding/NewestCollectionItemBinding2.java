/*
 * Inflates the item_newest_collection_content layout, or wraps an inflated one, and exposes its
 * ConstraintLayout root and four required children. Control runs from either inflate overload into
 * bind. bind looks up the date, name, see and subject-name views in order. It builds the binding
 * through the private constructor only when all four are present, and otherwise throws naming the
 * first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class NewestCollectionItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ExerciseTextView seeText;

  @NonNull
  public final TextView subjectNameText;

  private NewestCollectionItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateText, @NonNull TextView nameText, @NonNull ExerciseTextView seeText,
      @NonNull TextView subjectNameText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.nameText = nameText;
    this.seeText = seeText;
    this.subjectNameText = subjectNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewestCollectionItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestCollectionItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that root is always the item itself. A true attachToParent
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_newest_collection_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestCollectionItemBinding2 bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // This id comes from another package's R class, unlike its neighbours. The name view is
      // found only if the layout gives it that same integer id.
      id = com.tanodxyz.itext722g.R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_see;
      // The view under tv_see must be an ExerciseTextView, or this assignment throws
      // ClassCastException.
      ExerciseTextView seeText = ViewBindings.findChildViewById(rootView, id);
      if (seeText == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView subjectNameText = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameText == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new NewestCollectionItemBinding2((ConstraintLayout) rootView, dateText, nameText,
          seeText, subjectNameText);
    }
    // For example, if tv_subject_name is the only child missing, the first three lookups pass and
    // the message ends in id/tv_subject_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
