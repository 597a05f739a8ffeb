/*
 * Holds typed references to the four child views of one list row layout, an avatar image view and
 * three text views, looked up once when the row is bound. Rows are built through inflate, which
 * calls bind on the new root, or by calling bind on an existing row view. bind fails on the first
 * child it cannot find, so every field of a built instance is non-null.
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
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class DraleLorUserRankDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerNumber;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  private DraleLorUserRankDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView answerNumber, @NonNull TextView scoreText,
      @NonNull CircleImageView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.answerNumber = answerNumber;
    this.scoreText = scoreText;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For callers that add the row to a container themselves; with no parent the row gets no
   * container-specific layout params.
   */
  @NonNull
  public static DraleLorUserRankDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleLorUserRankDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps the return value as the row root, so bind
    // searches the row; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.list_item_mock_exam_user_rank_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleLorUserRankDetailItemBinding bind(@NonNull View rootView) {
    // Lookups run in field order and id is overwritten before each one, so after a break it holds
    // the first absent id; for example, answerNumber found but scoreText missing reports
    // scoreText.
    int id;
    missingId: {
      id = R.id.answerNumber;
      TextView answerNumber = ViewBindings.findChildViewById(rootView, id);
      if (answerNumber == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the row's top-level view to be a ConstraintLayout.
      return new DraleLorUserRankDetailItemBinding((ConstraintLayout) rootView, answerNumber, scoreText,
          userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
