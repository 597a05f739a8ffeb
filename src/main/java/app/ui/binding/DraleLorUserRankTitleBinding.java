/*
 * Binds the four text views of a rank title row to typed fields. inflate builds the layout
 * unattached, optionally adds it to the given parent, and hands it to bind. bind finds
 * presentText, rankText, scoreText and userNameText in that order and throws NullPointerException
 * naming the first one that is absent. The fields are assigned once in the private constructor.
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

public final class DraleLorUserRankTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView presentText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView userNameText;

  private DraleLorUserRankTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView presentText, @NonNull TextView rankText, @NonNull TextView scoreText,
      @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.presentText = presentText;
    this.rankText = rankText;
    this.scoreText = scoreText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleLorUserRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleLorUserRankTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so it returns the layout root that bind
    // expects; attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_mock_exam_user_rank_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleLorUserRankTitleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves with id still holding the constant of the failed lookup; if only userNameText
    // is absent, three lookups pass and the message names userNameText.
    missingId: {
      id = R.id.presentText;
      TextView presentText = ViewBindings.findChildViewById(rootView, id);
      if (presentText == null) {
        break missingId;
      }

      id = R.id.rankText;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.userNameText;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root itself is cast, not looked up, so it must be a ConstraintLayout or this line
      // throws ClassCastException.
      return new DraleLorUserRankTitleBinding((ConstraintLayout) rootView, presentText, rankText,
          scoreText, userNameText);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not hold, so
    // in that case the NullPointerException below is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
