/*
 * Binds an exam selection list item whose CardView root holds one text view. Both inflate paths
 * inflate item_select_just_exam_list and pass the root to bind, which finds the text by id or
 * throws naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class SelectJustExamItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootCard;

  @NonNull
  public final TextView selectJustExamText;

  private SelectJustExamItemBinding(@NonNull CardView rootCard,
      @NonNull TextView selectJustExamText) {
    this.rootCard = rootCard;
    this.selectJustExamText = selectJustExamText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static SelectJustExamItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the card detached with no parent to resolve its layout params against.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SelectJustExamItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; a true attachToParent then adds the card and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_select_just_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectJustExamItemBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_select_just_exam;
      TextView selectJustExamText = ViewBindings.findChildViewById(rootView, id);
      if (selectJustExamText == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException.
      return new SelectJustExamItemBinding(((CardView) rootView), selectJustExamText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
