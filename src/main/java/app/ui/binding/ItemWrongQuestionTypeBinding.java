/*
 * Binds the item_wrong_question_type layout: a ConstraintLayout root with a divider view and two
 * TextViews. inflate builds the tree and attaches it to the parent only when attachToParent is
 * true. bind then looks up the three children in order and throws naming the first missing id.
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

public final class ItemWrongQuestionTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class with this id.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView totalErrorCount;

  @NonNull
  public final TextView tvTitle;

  private ItemWrongQuestionTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView totalErrorCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.totalErrorCount = totalErrorCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams here. It must be non-null if attachToParent is
    // true because addView is called on it.
    View root = inflater.inflate(R.layout.item_wrong_question_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.total_error_count;
      TextView totalErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorCount == null) {
        break missingId;
      }

      // Unlike the other two lookups, this id comes from an R class in another package. It matches
      // only if a child in this tree has that same int id.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWrongQuestionTypeBinding((ConstraintLayout) rootView, bottomDivider,
          totalErrorCount, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
