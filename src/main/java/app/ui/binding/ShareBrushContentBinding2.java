/*
 * Binds the share_brush_content_layout_v2 card. It is a ConstraintLayout holding two guidelines, a
 * top and a middle section, a code image, a round user avatar, and several text views for user
 * details, counts, rank and notices. Callers inflate it or bind an existing tree, and bind
 * resolves all fifteen children before the private constructor stores them. The lookups run one
 * after another, so the first absent ID stops the search and goes into the exception message; no
 * instance is ever partly bound.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class ShareBrushContentBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are bound only so callers can read or move them; they take part in ConstraintLayout
   * positioning and draw nothing.
   */
  @NonNull
  public final Guideline guideLine1;

  @NonNull
  public final Guideline guideLine2;

  @NonNull
  public final ImageView ivCode;

  /**
   * layoutMiddle and layoutTop are nested ConstraintLayouts. findChildViewById searches each child
   * of the root together with that child's descendants, so views inside these sections are found
   * as well.
   */
  @NonNull
  public final ConstraintLayout layoutMiddle;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * The generic lookup result is cast to MediumBoldTextView on assignment, so the view under this
   * ID must be that class or a subclass.
   */
  @NonNull
  public final MediumBoldTextView shareBrushBoxIdInfoView;

  @NonNull
  public final TextView shareBrushDownloadTips;

  @NonNull
  public final TextView shareBrushLastDayCountView;

  @NonNull
  public final TextView shareBrushRankView;

  @NonNull
  public final TextView shareBrushRightQuestionCountView;

  @NonNull
  public final TextView shareBrushTextRightNoticeString;

  @NonNull
  public final TextView shareBrushUserDownloadNoticeView;

  /**
   * Typed as CircleImageView; a plain ImageView under this ID would fail the cast in bind.
   */
  @NonNull
  public final CircleImageView shareBrushUserImg;

  @NonNull
  public final TextView shareBrushUserLevelView;

  @NonNull
  public final TextView shareBrushUserNameView;

  /**
   * The argument order mirrors bind's lookup order. Many parameters share the TextView type, so
   * swapping two of them would still compile but bind the wrong views.
   */
  private ShareBrushContentBinding2(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine1, @NonNull Guideline guideLine2, @NonNull ImageView ivCode,
      @NonNull ConstraintLayout layoutMiddle, @NonNull ConstraintLayout layoutTop,
      @NonNull MediumBoldTextView shareBrushBoxIdInfoView, @NonNull TextView shareBrushDownloadTips,
      @NonNull TextView shareBrushLastDayCountView, @NonNull TextView shareBrushRankView,
      @NonNull TextView shareBrushRightQuestionCountView,
      @NonNull TextView shareBrushTextRightNoticeString,
      @NonNull TextView shareBrushUserDownloadNoticeView, @NonNull CircleImageView shareBrushUserImg,
      @NonNull TextView shareBrushUserLevelView, @NonNull TextView shareBrushUserNameView) {
    this.rootView = rootView;
    this.guideLine1 = guideLine1;
    this.guideLine2 = guideLine2;
    this.ivCode = ivCode;
    this.layoutMiddle = layoutMiddle;
    this.layoutTop = layoutTop;
    this.shareBrushBoxIdInfoView = shareBrushBoxIdInfoView;
    this.shareBrushDownloadTips = shareBrushDownloadTips;
    this.shareBrushLastDayCountView = shareBrushLastDayCountView;
    this.shareBrushRankView = shareBrushRankView;
    this.shareBrushRightQuestionCountView = shareBrushRightQuestionCountView;
    this.shareBrushTextRightNoticeString = shareBrushTextRightNoticeString;
    this.shareBrushUserDownloadNoticeView = shareBrushUserDownloadNoticeView;
    this.shareBrushUserImg = shareBrushUserImg;
    this.shareBrushUserLevelView = shareBrushUserLevelView;
    this.shareBrushUserNameView = shareBrushUserNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBrushContentBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBrushContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The new root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.share_brush_content_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBrushContentBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two guidelines are checked first, so a missing guideline is reported before any
      // content view.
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

      id = R.id.iv_code;
      ImageView ivCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      ConstraintLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      // layout_top is read from the com.tanodxyz.itext722g R class; it is the only ID here not
      // taken from this module's R.
      id = com.tanodxyz.itext722g.R.id.layout_top;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.share_brush_box_id_info_view;
      MediumBoldTextView shareBrushBoxIdInfoView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushBoxIdInfoView == null) {
        break missingId;
      }

      // The text views from here on share one type, so only their IDs tell them apart. An ID
      // pointing at the wrong TextView would still bind without any error.
      id = R.id.share_brush_download_tips;
      TextView shareBrushDownloadTips = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushDownloadTips == null) {
        break missingId;
      }

      id = R.id.share_brush_last_day_count_view;
      TextView shareBrushLastDayCountView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushLastDayCountView == null) {
        break missingId;
      }

      id = R.id.share_brush_rank_view;
      TextView shareBrushRankView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushRankView == null) {
        break missingId;
      }

      id = R.id.share_brush_right_question_count_view;
      TextView shareBrushRightQuestionCountView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushRightQuestionCountView == null) {
        break missingId;
      }

      id = R.id.share_brush_text_right_notice_string;
      TextView shareBrushTextRightNoticeString = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushTextRightNoticeString == null) {
        break missingId;
      }

      id = R.id.share_brush_user_download_notice_view;
      TextView shareBrushUserDownloadNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushUserDownloadNoticeView == null) {
        break missingId;
      }

      // The avatar lookup sits between text view lookups; as with the others, a miss here skips
      // the last two checks.
      id = R.id.share_brush_user_img;
      CircleImageView shareBrushUserImg = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushUserImg == null) {
        break missingId;
      }

      id = R.id.share_brush_user_level_view;
      TextView shareBrushUserLevelView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushUserLevelView == null) {
        break missingId;
      }

      id = R.id.share_brush_user_name_view;
      TextView shareBrushUserNameView = ViewBindings.findChildViewById(rootView, id);
      if (shareBrushUserNameView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the final check, so a root of another type throws
      // ClassCastException here rather than the missing-view exception.
      return new ShareBrushContentBinding2((ConstraintLayout) rootView, guideLine1, guideLine2,
          ivCode, layoutMiddle, layoutTop, shareBrushBoxIdInfoView, shareBrushDownloadTips,
          shareBrushLastDayCountView, shareBrushRankView, shareBrushRightQuestionCountView,
          shareBrushTextRightNoticeString, shareBrushUserDownloadNoticeView, shareBrushUserImg,
          shareBrushUserLevelView, shareBrushUserNameView);
    }
    // A resource name is looked up only after a view was missing, so the success path never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
