/*
 * Binds the item_challenge_record_list layout: a ConstraintLayout root with four guidelines, a
 * Group, two images and ten text views. The texts cover the competition date, time and result, the
 * complete time, and, for both the user and the opponent, a right count, a situation and a time.
 * inflate creates the tree and passes its root to bind, which looks up all seventeen children in
 * field order and throws at the first one missing. The binding is constructed only after every
 * lookup succeeds. The arrow image id comes from the com.tanodxyz.itext722g R class, all others
 * from com.android.tiku.fireman.R.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ItemChallengeRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four Guideline fields are required like every other child, so a layout lacking any of them
   * fails bind even though guidelines draw nothing themselves.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final Guideline guideLine3;

  @NonNull
  public final Guideline guideLine4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. Which views those
   * are is set in the layout, not here.
   */
  @NonNull
  public final Group topGroup;

  @NonNull
  public final TextView tvCompetitionDate;

  @NonNull
  public final TextView tvCompetitionResult;

  @NonNull
  public final TextView tvCompetitionTime;

  @NonNull
  public final TextView tvCompleteTime;

  @NonNull
  public final TextView tvMyRightCount;

  @NonNull
  public final TextView tvMySituation;

  @NonNull
  public final TextView tvMyTime;

  @NonNull
  public final TextView tvOpponentRightCount;

  @NonNull
  public final TextView tvOpponentSituation;

  @NonNull
  public final TextView tvOpponentTime;

  /**
   * Private so that instances come only from bind, which has checked all seventeen references for
   * null before calling it.
   */
  private ItemChallengeRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull Guideline guideLine3,
      @NonNull Guideline guideLine4, @NonNull ImageView ivArrow, @NonNull ImageView ivStatus,
      @NonNull Group topGroup, @NonNull TextView tvCompetitionDate,
      @NonNull TextView tvCompetitionResult, @NonNull TextView tvCompetitionTime,
      @NonNull TextView tvCompleteTime, @NonNull TextView tvMyRightCount,
      @NonNull TextView tvMySituation, @NonNull TextView tvMyTime,
      @NonNull TextView tvOpponentRightCount, @NonNull TextView tvOpponentSituation,
      @NonNull TextView tvOpponentTime) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.guideLine3 = guideLine3;
    this.guideLine4 = guideLine4;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.topGroup = topGroup;
    this.tvCompetitionDate = tvCompetitionDate;
    this.tvCompetitionResult = tvCompetitionResult;
    this.tvCompetitionTime = tvCompetitionTime;
    this.tvCompleteTime = tvCompleteTime;
    this.tvMyRightCount = tvMyRightCount;
    this.tvMySituation = tvMySituation;
    this.tvMyTime = tvMyTime;
    this.tvOpponentRightCount = tvOpponentRightCount;
    this.tvOpponentSituation = tvOpponentSituation;
    this.tvOpponentTime = tvOpponentTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the ConstraintLayout root itself rather than the
    // parent, which bind needs for its cast. parent still supplies layout params, and a true
    // attachToParent requires it to be non-null for addView.
    View root = inflater.inflate(R.layout.item_challenge_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeRecordListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. For a layout missing tv_my_time, the thirteen
      // views before it are found, the three after it are never searched, and the exception names
      // tv_my_time.
      id = R.id.guide_line_1;
      Guideline guideLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine1 == null) {
        break missingId;
      }

      id = R.id.guide_line_2;
      Guideline guideLine2 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine2 == null) {
        break missingId;
      }

      id = R.id.guide_line_3;
      Guideline guideLine3 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine3 == null) {
        break missingId;
      }

      id = R.id.guide_line_4;
      Guideline guideLine4 = ViewBindings.findChildViewById(rootView, id);
      if (guideLine4 == null) {
        break missingId;
      }

      // This id is read from com.tanodxyz.itext722g.R. The match is by int value, so the layout's
      // arrow view must carry exactly that id for the lookup to succeed.
      id = com.tanodxyz.itext722g.R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.top_group;
      // A Group is itself a View child of the ConstraintLayout, so findChildViewById locates it
      // like the other children.
      Group topGroup = ViewBindings.findChildViewById(rootView, id);
      if (topGroup == null) {
        break missingId;
      }

      id = R.id.tv_competition_date;
      TextView tvCompetitionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionDate == null) {
        break missingId;
      }

      id = R.id.tv_competition_result;
      TextView tvCompetitionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionResult == null) {
        break missingId;
      }

      id = R.id.tv_competition_time;
      TextView tvCompetitionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompetitionTime == null) {
        break missingId;
      }

      id = R.id.tv_complete_time;
      TextView tvCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTime == null) {
        break missingId;
      }

      id = R.id.tv_my_right_count;
      TextView tvMyRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyRightCount == null) {
        break missingId;
      }

      id = R.id.tv_my_situation;
      TextView tvMySituation = ViewBindings.findChildViewById(rootView, id);
      if (tvMySituation == null) {
        break missingId;
      }

      id = R.id.tv_my_time;
      TextView tvMyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTime == null) {
        break missingId;
      }

      id = R.id.tv_opponent_right_count;
      TextView tvOpponentRightCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentRightCount == null) {
        break missingId;
      }

      id = R.id.tv_opponent_situation;
      TextView tvOpponentSituation = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentSituation == null) {
        break missingId;
      }

      id = R.id.tv_opponent_time;
      TextView tvOpponentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpponentTime == null) {
        break missingId;
      }

      // Each lookup reassigned id before testing, so reaching this line means none broke out. The
      // cast still requires rootView to be a ConstraintLayout.
      return new ItemChallengeRecordListBinding((ConstraintLayout) rootView, guideLine1, guideLine2,
          guideLine3, guideLine4, ivArrow, ivStatus, topGroup, tvCompetitionDate,
          tvCompetitionResult, tvCompetitionTime, tvCompleteTime, tvMyRightCount, tvMySituation,
          tvMyTime, tvOpponentRightCount, tvOpponentSituation, tvOpponentTime);
    }
    // id holds whichever lookup failed, and getResourceName turns it into the full name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
