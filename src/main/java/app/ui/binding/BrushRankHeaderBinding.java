/*
 * Inflates the act_brush_question_rank_have_do_header layout, or wraps an inflated one, into an
 * object with typed references to its LinearLayout root and fourteen named children. Control
 * always runs inflate, then bind, then the private constructor. bind checks the fourteen ids one
 * after another and stops at the first that has no matching view. The result is either a fully
 * populated binding or an exception naming one id. The binding keeps no state other than these
 * final view references, so one instance serves a single inflated header for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.BrushListViewHeaderFooterView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class BrushRankHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bodyShareTitleView;

  @NonNull
  public final BrushListViewHeaderFooterView commonHeaderView;

  @NonNull
  public final LinearLayout rankEnterLayout;

  @NonNull
  public final TextView rankEnterView;

  @NonNull
  public final CryErrorPage rankErrorLayout;

  @NonNull
  public final TextView rankOwnAnswerNumber;

  @NonNull
  public final TextView rankOwnHistoryBestView;

  @NonNull
  public final ImageView rankOwnImg;

  @NonNull
  public final TextView rankOwnLastDay;

  @NonNull
  public final LinearLayout rankOwnLayout;

  @NonNull
  public final TextView rankOwnName;

  @NonNull
  public final TextView rankOwnRankNumber;

  @NonNull
  public final LinearLayout challengeTotalLayout;

  @NonNull
  public final TextView textShare;

  private BrushRankHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bodyShareTitleView, @NonNull BrushListViewHeaderFooterView commonHeaderView,
      @NonNull LinearLayout rankEnterLayout, @NonNull TextView rankEnterView,
      @NonNull CryErrorPage rankErrorLayout, @NonNull TextView rankOwnAnswerNumber,
      @NonNull TextView rankOwnHistoryBestView, @NonNull ImageView rankOwnImg,
      @NonNull TextView rankOwnLastDay, @NonNull LinearLayout rankOwnLayout,
      @NonNull TextView rankOwnName, @NonNull TextView rankOwnRankNumber,
      @NonNull LinearLayout challengeTotalLayout, @NonNull TextView textShare) {
    this.rootView = rootView;
    this.bodyShareTitleView = bodyShareTitleView;
    this.commonHeaderView = commonHeaderView;
    this.rankEnterLayout = rankEnterLayout;
    this.rankEnterView = rankEnterView;
    this.rankErrorLayout = rankErrorLayout;
    this.rankOwnAnswerNumber = rankOwnAnswerNumber;
    this.rankOwnHistoryBestView = rankOwnHistoryBestView;
    this.rankOwnImg = rankOwnImg;
    this.rankOwnLastDay = rankOwnLastDay;
    this.rankOwnLayout = rankOwnLayout;
    this.rankOwnName = rankOwnName;
    this.rankOwnRankNumber = rankOwnRankNumber;
    this.challengeTotalLayout = challengeTotalLayout;
    this.textShare = textShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the header root is inflated without parent-derived layout params, so its
    // layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the header root and
    // not the parent. The parent is used only to resolve layout params, and attaching happens
    // through addView below. attachToParent true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.act_brush_question_rank_have_do_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushRankHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in this fixed order. If both brush_rank_own_img and text_share are absent,
      // only brush_rank_own_img is reported, because it is checked first.
      id = R.id.body_share_title_view;
      ImageView bodyShareTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bodyShareTitleView == null) {
        break missingId;
      }

      id = R.id.brush_common_header_view_layout;
      // findChildViewById returns a generic View subtype that is cast at assignment. If the view
      // under this id is not a BrushListViewHeaderFooterView, a ClassCastException is thrown here
      // instead of the missing-view error. The same holds for CryErrorPage below.
      BrushListViewHeaderFooterView commonHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commonHeaderView == null) {
        break missingId;
      }

      id = R.id.brush_rank_enter_layout;
      LinearLayout rankEnterLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankEnterLayout == null) {
        break missingId;
      }

      id = R.id.brush_rank_enter_view;
      TextView rankEnterView = ViewBindings.findChildViewById(rootView, id);
      if (rankEnterView == null) {
        break missingId;
      }

      id = R.id.brush_rank_error_layout;
      CryErrorPage rankErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankErrorLayout == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_answer_number;
      TextView rankOwnAnswerNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnAnswerNumber == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_history_best_view;
      TextView rankOwnHistoryBestView = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnHistoryBestView == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_img;
      ImageView rankOwnImg = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnImg == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_last_day;
      TextView rankOwnLastDay = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnLastDay == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_layout;
      LinearLayout rankOwnLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnLayout == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_name;
      TextView rankOwnName = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnName == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_rank_number;
      TextView rankOwnRankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankOwnRankNumber == null) {
        break missingId;
      }

      id = R.id.have_already_challenge_total_layout;
      LinearLayout challengeTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (challengeTotalLayout == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      // This point is reached only after all fourteen lookups return non-null. The cast then
      // requires the header root to be a LinearLayout.
      return new BrushRankHeaderBinding((LinearLayout) rootView, bodyShareTitleView,
          commonHeaderView, rankEnterLayout, rankEnterView, rankErrorLayout, rankOwnAnswerNumber,
          rankOwnHistoryBestView, rankOwnImg, rankOwnLastDay, rankOwnLayout, rankOwnName,
          rankOwnRankNumber, challengeTotalLayout, textShare);
    }
    // id keeps the value assigned just before the failed check. getResourceName formats it as
    // package:id/name, and a value with no resource name makes this call throw before the
    // NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
