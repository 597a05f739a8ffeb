/*
 * Wraps the rank header layout in typed, non-null references to its root RelativeLayout and eleven
 * named child views, so callers reach them as fields instead of repeating id lookups. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order and passes them to the
 * private constructor. bind can also be used on a view tree inflated elsewhere. If any child is
 * absent, bind throws a NullPointerException naming that id instead of returning a partly filled
 * object, so every public field is non-null once an instance exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.BrushListViewHeaderFooterView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActBrushQuestionRankHeaderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. It is the
   * view passed to bind, not a looked-up child.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BrushListViewHeaderFooterView brushCommonHeader;

  @NonNull
  public final View brushRankEnter;

  @NonNull
  public final CryErrorPage brushRankError;

  @NonNull
  public final TextView brushRankOwnHistoryBest;

  @NonNull
  public final ImageView brushRankOwnImg;

  @NonNull
  public final TextView brushRankOwnLastDay;

  @NonNull
  public final TextView brushRankOwnName;

  @NonNull
  public final LinearLayout brushRankTitle;

  @NonNull
  public final TextView brushRecord;

  @NonNull
  public final RelativeLayout scoreHeader;

  @NonNull
  public final View spacer;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private ActBrushQuestionRankHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull BrushListViewHeaderFooterView brushCommonHeader, @NonNull View brushRankEnter,
      @NonNull CryErrorPage brushRankError, @NonNull TextView brushRankOwnHistoryBest,
      @NonNull ImageView brushRankOwnImg, @NonNull TextView brushRankOwnLastDay,
      @NonNull TextView brushRankOwnName, @NonNull LinearLayout brushRankTitle,
      @NonNull TextView brushRecord, @NonNull RelativeLayout scoreHeader, @NonNull View spacer) {
    this.rootView = rootView;
    this.brushCommonHeader = brushCommonHeader;
    this.brushRankEnter = brushRankEnter;
    this.brushRankError = brushRankError;
    this.brushRankOwnHistoryBest = brushRankOwnHistoryBest;
    this.brushRankOwnImg = brushRankOwnImg;
    this.brushRankOwnLastDay = brushRankOwnLastDay;
    this.brushRankOwnName = brushRankOwnName;
    this.brushRankTitle = brushRankTitle;
    this.brushRecord = brushRecord;
    this.scoreHeader = scoreHeader;
    this.spacer = spacer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and the caller
   * attaches it later.
   */
  @NonNull
  public static ActBrushQuestionRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrushQuestionRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.act_brush_question_rank_header, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly. The parent-less overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrushQuestionRankHeaderBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so on a break it holds the id of the lookup that failed, and
    // the error message below reads it.
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      id = R.id.brush_common_header_view_layout;
      // findChildViewById returns null when no view with this id is found under the root. Its
      // generic result is cast to the variable's type, so a view of another class with this id
      // throws ClassCastException here instead.
      BrushListViewHeaderFooterView brushCommonHeader = ViewBindings.findChildViewById(rootView, id);
      if (brushCommonHeader == null) {
        break missingId;
      }

      id = R.id.brush_rank_enter_layout;
      View brushRankEnter = ViewBindings.findChildViewById(rootView, id);
      if (brushRankEnter == null) {
        break missingId;
      }

      id = R.id.brush_rank_error_layout;
      CryErrorPage brushRankError = ViewBindings.findChildViewById(rootView, id);
      if (brushRankError == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_history_best_view;
      TextView brushRankOwnHistoryBest = ViewBindings.findChildViewById(rootView, id);
      if (brushRankOwnHistoryBest == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_img;
      ImageView brushRankOwnImg = ViewBindings.findChildViewById(rootView, id);
      if (brushRankOwnImg == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_last_day;
      TextView brushRankOwnLastDay = ViewBindings.findChildViewById(rootView, id);
      if (brushRankOwnLastDay == null) {
        break missingId;
      }

      id = R.id.brush_rank_own_name;
      TextView brushRankOwnName = ViewBindings.findChildViewById(rootView, id);
      if (brushRankOwnName == null) {
        break missingId;
      }

      id = R.id.brush_rank_title_view;
      LinearLayout brushRankTitle = ViewBindings.findChildViewById(rootView, id);
      if (brushRankTitle == null) {
        break missingId;
      }

      id = R.id.brush_record;
      TextView brushRecord = ViewBindings.findChildViewById(rootView, id);
      if (brushRecord == null) {
        break missingId;
      }

      id = R.id.score_header;
      RelativeLayout scoreHeader = ViewBindings.findChildViewById(rootView, id);
      if (scoreHeader == null) {
        break missingId;
      }

      id = R.id.spacer1;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with ClassCastException, and only after every lookup has succeeded.
      return new ActBrushQuestionRankHeaderBinding((RelativeLayout) rootView, brushCommonHeader,
          brushRankEnter, brushRankError, brushRankOwnHistoryBest, brushRankOwnImg,
          brushRankOwnLastDay, brushRankOwnName, brushRankTitle, brushRecord, scoreHeader, spacer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // package:id/name form, so a missing score header, for example, is reported by its
    // score_header entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
