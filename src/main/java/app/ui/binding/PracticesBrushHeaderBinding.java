/*
 * Wraps the practice header layout: a ConstraintLayout root with a background canvas, back and
 * result icons, a right-side text, a tool area, a shadowed title container, question count and
 * index texts, a title text, a clip-line view and a timer text. inflate always hands the new root
 * to bind. bind resolves the eleven children by id in declaration order. It returns the holder
 * only if all are found, and otherwise throws naming the first absent id.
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
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.tiku.widgets.shadow.ShadowConstraintLayout;

/** Binding for {@code R.layout.header_act_practices_brush_v2}. */
public final class PracticesBrushHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CanvasView bgTitleView;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final ImageView ivQuestionResultIcon;

  @NonNull
  public final TextView practicesHeaderTvRight;

  /**
   * Held as a plain View, so any view type carrying right_tool_layout passes the lookup, and
   * callers get only View methods from this field.
   */
  @NonNull
  public final View rightToolLayout;

  @NonNull
  public final ShadowConstraintLayout titleView;

  @NonNull
  public final TextView tvCurrentQuestionCount;

  @NonNull
  public final TextView tvCurrentQuestionIndex;

  @NonNull
  public final TextView tvHomeworkTitle;

  /**
   * Typed as CanvasClipLine. Whatever view has tv_left_second is cast to that type during bind.
   */
  @NonNull
  public final CanvasClipLine tvLeftSecond;

  @NonNull
  public final TextView viewCountTime;

  /**
   * Takes the root followed by the eleven children in the same order bind finds them. Only bind
   * calls it, after every lookup has succeeded.
   */
  private PracticesBrushHeaderBinding(@NonNull ConstraintLayout root,
      @NonNull CanvasView bgTitleView, @NonNull ImageView ivHeaderBack,
      @NonNull ImageView ivQuestionResultIcon, @NonNull TextView practicesHeaderTvRight,
      @NonNull View rightToolLayout, @NonNull ShadowConstraintLayout titleView,
      @NonNull TextView tvCurrentQuestionCount, @NonNull TextView tvCurrentQuestionIndex,
      @NonNull TextView tvHomeworkTitle, @NonNull CanvasClipLine tvLeftSecond,
      @NonNull TextView viewCountTime) {
    this.root = root;
    this.bgTitleView = bgTitleView;
    this.ivHeaderBack = ivHeaderBack;
    this.ivQuestionResultIcon = ivQuestionResultIcon;
    this.practicesHeaderTvRight = practicesHeaderTvRight;
    this.rightToolLayout = rightToolLayout;
    this.titleView = titleView;
    this.tvCurrentQuestionCount = tvCurrentQuestionCount;
    this.tvCurrentQuestionIndex = tvCurrentQuestionIndex;
    this.tvHomeworkTitle = tvHomeworkTitle;
    this.tvLeftSecond = tvLeftSecond;
    this.viewCountTime = viewCountTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PracticesBrushHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticesBrushHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. The add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_act_practices_brush_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticesBrushHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup sets id first, then searches below rootView. The first null result breaks out
      // with id naming that view, so the later lookups are skipped.
      id = R.id.bg_title_view;
      CanvasView bgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleView == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.iv_question_result_icon;
      ImageView ivQuestionResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionResultIcon == null) {
        break missingId;
      }

      id = R.id.practices_header_tv_right;
      TextView practicesHeaderTvRight = ViewBindings.findChildViewById(rootView, id);
      if (practicesHeaderTvRight == null) {
        break missingId;
      }

      id = R.id.right_tool_layout;
      // The declared type is View, so no type cast can fail for this lookup. Only a missing id
      // stops it.
      View rightToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightToolLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      ShadowConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_current_question_count;
      TextView tvCurrentQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_current_question_index;
      TextView tvCurrentQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_homework_title;
      TextView tvHomeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_second;
      CanvasClipLine tvLeftSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSecond == null) {
        break missingId;
      }

      id = R.id.view_count_time;
      TextView viewCountTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views. The root itself is cast, so a layout
      // root of another type throws ClassCastException rather than a missing-id error.
      return new PracticesBrushHeaderBinding((ConstraintLayout) rootView, bgTitleView,
          ivHeaderBack, ivQuestionResultIcon, practicesHeaderTvRight, rightToolLayout, titleView,
          tvCurrentQuestionCount, tvCurrentQuestionIndex, tvHomeworkTitle, tvLeftSecond,
          viewCountTime);
    }
    // id holds the last id tried. For example, if tv_homework_title is absent, the message carries
    // its resource name, and tv_left_second and view_count_time are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
