/*
 * Gives typed access to the five child views of a ranking list item: two images and three text
 * views. inflate builds the item layout and passes its root to bind, which finds each child by id
 * and throws on the first one missing. The private constructor stores only what bind found, so all
 * five fields are non-null for the life of an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class DraleLorUserRankItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView presentImage;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, after all five lookups have succeeded; keep the parameter order in step
   * with that call.
   */
  private DraleLorUserRankItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView presentImage, @NonNull TextView rankNumber, @NonNull TextView scoreText,
      @NonNull ImageView userAvatar, @NonNull TextView userName) {
    this.root = root;
    this.presentImage = presentImage;
    this.rankNumber = rankNumber;
    this.scoreText = scoreText;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DraleLorUserRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps root as the item's own view while still giving it layout parameters suited
   * to parent; attaching happens afterwards, so with attachToParent true a null parent makes
   * addView throw.
   */
  @NonNull
  public static DraleLorUserRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_mock_exam_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleLorUserRankItemBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its resource name is reported.
    int id;
    // The lookup order is presentImage, rankNumber, scoreText, userAvatar, userName. The first
    // absent one is named in the error, so a layout missing both scoreText and userName reports
    // scoreText.
    missingId: {
      id = R.id.presentImage;
      ImageView presentImage = ViewBindings.findChildViewById(rootView, id);
      if (presentImage == null) {
        break missingId;
      }

      id = R.id.rankNumber;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws.
      return new DraleLorUserRankItemBinding((ConstraintLayout) rootView, presentImage, rankNumber,
          scoreText, userAvatar, userName);
    }
    // id here is the one whose lookup just failed, because each break leaves the block right after
    // id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
