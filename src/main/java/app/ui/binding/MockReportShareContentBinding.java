/*
 * Binds the fourteen child views of the mock report share layout: a Guideline, three ImageViews,
 * an inner ConstraintLayout and nine TextViews. inflate creates the layout and passes its root to
 * bind. bind looks up each child by id in declaration order and throws a NullPointerException
 * naming the first id not found, so any instance it returns has every field set. The root is cast
 * to ConstraintLayout, so the layout's top element must be one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class MockReportShareContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Bound to R.id.guide_line_1 in bind, not to an id named after the field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * Bound to R.id.tv_category_alais, spelled exactly as in bind; the lookup depends on that id
   * spelling, not on the field name.
   */
  @NonNull
  public final TextView tvCategoryAlias;

  @NonNull
  public final TextView tvDefeated;

  @NonNull
  public final TextView tvDefeatedLabel;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView tvRangeLabel;

  @NonNull
  public final TextView tvSaying;

  @NonNull
  public final TextView tvTotalScore;

  @NonNull
  public final TextView tvTotalScoreLabel;

  @NonNull
  public final TextView tvUsername;

  /**
   * Nine TextView parameters run in sequence, so swapping two of them here or in bind compiles
   * silently and puts a label in a value field; the order must match the constructor call at the
   * end of bind.
   */
  private MockReportShareContentBinding(@NonNull ConstraintLayout root, @NonNull Guideline guideline,
      @NonNull ImageView ivLine, @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout middleLayout, @NonNull TextView tvCategoryAlias,
      @NonNull TextView tvDefeated, @NonNull TextView tvDefeatedLabel, @NonNull TextView tvRange,
      @NonNull TextView tvRangeLabel, @NonNull TextView tvSaying, @NonNull TextView tvTotalScore,
      @NonNull TextView tvTotalScoreLabel, @NonNull TextView tvUsername) {
    this.root = root;
    this.guideline = guideline;
    this.ivLine = ivLine;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.middleLayout = middleLayout;
    this.tvCategoryAlias = tvCategoryAlias;
    this.tvDefeated = tvDefeated;
    this.tvDefeatedLabel = tvDefeatedLabel;
    this.tvRange = tvRange;
    this.tvRangeLabel = tvRangeLabel;
    this.tvSaying = tvSaying;
    this.tvTotalScore = tvTotalScore;
    this.tvTotalScoreLabel = tvTotalScoreLabel;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the root ConstraintLayout; after the one-argument inflate it has no parent until the
   * caller adds it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Equivalent to the three-argument form with no parent and no attachment.
   */
  @NonNull
  public static MockReportShareContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Using parent only to resolve layout parameters, and attaching separately, keeps the root
   * returned by the inflater equal to the layout root that bind expects. A null parent combined
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static MockReportShareContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mock_report_share_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockReportShareContentBinding bind(@NonNull View rootView) {
    // The first missing child ends the lookup and its resource name is reported.
    int id;
    // Fourteen lookups run in the field order. The first failure breaks out with id still set, so
    // a layout missing both tv_range and tv_username reports tv_range, and later ids are never
    // checked.
    missingId: {
      id = R.id.guide_line_1;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_alais;
      TextView tvCategoryAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryAlias == null) {
        break missingId;
      }

      id = R.id.tv_defeated;
      TextView tvDefeated = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeated == null) {
        break missingId;
      }

      id = R.id.tv_defeated_label;
      TextView tvDefeatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeatedLabel == null) {
        break missingId;
      }

      id = R.id.tv_range;
      TextView tvRange = ViewBindings.findChildViewById(rootView, id);
      if (tvRange == null) {
        break missingId;
      }

      id = R.id.tv_range_label;
      TextView tvRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLabel == null) {
        break missingId;
      }

      id = R.id.tv_saying;
      TextView tvSaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSaying == null) {
        break missingId;
      }

      id = R.id.tv_total_score;
      TextView tvTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScore == null) {
        break missingId;
      }

      id = R.id.tv_total_score_label;
      TextView tvTotalScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found; the cast then requires rootView itself to
      // be a ConstraintLayout.
      return new MockReportShareContentBinding((ConstraintLayout) rootView, guideline, ivLine,
          ivLogo, ivQrCode, middleLayout, tvCategoryAlias, tvDefeated, tvDefeatedLabel, tvRange,
          tvRangeLabel, tvSaying, tvTotalScore, tvTotalScoreLabel, tvUsername);
    }
    // id is never the last successful id here, because each break immediately follows the
    // assignment of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
