/*
 * Holds typed references to the views of the rank-list layout so callers skip repeated id lookups.
 * Callers get an instance through inflate, which inflates the layout and hands its root to bind,
 * or call bind directly on a root that is already inflated. bind looks up every required child by
 * id in a fixed order. It either builds the instance with all of them or throws on the first one
 * absent, and the constructor only stores what bind found. The root must be a LinearLayout, since
 * bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class BrushQuestionRankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rankListView;

  @NonNull
  public final TextView ownAnswerNumber;

  @NonNull
  public final TextView ownRankNumber;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView rightTitle;

  /**
   * bind sets this to the root itself, not to a looked-up child, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView shareTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BrushQuestionRankListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView rankListView, @NonNull TextView ownAnswerNumber,
      @NonNull TextView ownRankNumber, @NonNull ImageView indexImage,
      @NonNull TextView leftTitle, @NonNull TextView middleTitle, @NonNull TextView rightTitle,
      @NonNull LinearLayout container, @NonNull ImageView shareTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.rankListView = rankListView;
    this.ownAnswerNumber = ownAnswerNumber;
    this.ownRankNumber = ownRankNumber;
    this.indexImage = indexImage;
    this.leftTitle = leftTitle;
    this.middleTitle = middleTitle;
    this.rightTitle = rightTitle;
    this.container = container;
    this.shareTitle = shareTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushQuestionRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushQuestionRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the parent only supplies LayoutParams
    // and the explicit addView below does the attaching. A true attachToParent therefore needs a
    // non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_brush_question_rank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushQuestionRankListBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // Each null lookup breaks out of this block and skips the return, while id still holds the id
    // that failed, so the throw after the block names it. Example: if the list view is found but
    // brush_rank_own_answer_number is not, id ends as that answer-number id and no later id is
    // checked.
    missingId: {
      id = R.id.brush_rank_listview;
      // findChildViewById searches within the root's children, not the root itself, and returns
      // null for a root that is not a ViewGroup, so such a root fails at this first lookup.
      ListView rankListView = ViewBindings.findChildViewById(rootView, id);
      if (rankListView == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_answer_number;
      TextView ownAnswerNumber = ViewBindings.findChildViewById(rootView, id);
      if (ownAnswerNumber == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_rank_number;
      TextView ownRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (ownRankNumber == null) {
        break missingId;
      }

      id = R.id.index_image;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.left_title_view;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.middle_title_view;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.right_title_view;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The root fills the container field. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.share_title_view;
      ImageView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new BrushQuestionRankListBinding((LinearLayout) rootView, rankListView,
          ownAnswerNumber, ownRankNumber, indexImage, leftTitle, middleTitle, rightTitle, container,
          shareTitle, swipeRefreshLayout);
    }
    // Reached only after a break. getResourceName yields the package:type/entry form, so the
    // message carries the readable id name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
