/*
 * Inflates the header_act_practices_v2 layout, or wraps an inflated one, and holds its
 * ConstraintLayout root plus eleven required children. These include custom canvas and shadow
 * views, and one child typed only as View. Both inflate overloads hand the new root to bind. bind
 * checks the eleven ids in a fixed order and constructs the binding only if every one resolves.
 * Otherwise it throws with the first unresolved id's resource name. The only state is the set of
 * final view references, fixed at construction.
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

public final class PracticesHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasView bgTitleView;

  @NonNull
  public final ImageView headerBackIcon;

  @NonNull
  public final ImageView questionResultIcon;

  @NonNull
  public final TextView practicesHeaderRightText;

  /**
   * Declared as plain View, so bind accepts any view class under right_tool_layout. Callers must
   * cast it themselves to use anything beyond View methods.
   */
  @NonNull
  public final View rightToolLayout;

  @NonNull
  public final ShadowConstraintLayout titleView;

  @NonNull
  public final TextView currentQuestionCount;

  @NonNull
  public final TextView currentQuestionIndex;

  @NonNull
  public final TextView homeworkTitle;

  @NonNull
  public final CanvasClipLine leftSecondView;

  @NonNull
  public final TextView viewCountTime;

  private PracticesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasView bgTitleView, @NonNull ImageView headerBackIcon,
      @NonNull ImageView questionResultIcon, @NonNull TextView practicesHeaderRightText,
      @NonNull View rightToolLayout, @NonNull ShadowConstraintLayout titleView,
      @NonNull TextView currentQuestionCount, @NonNull TextView currentQuestionIndex,
      @NonNull TextView homeworkTitle, @NonNull CanvasClipLine leftSecondView,
      @NonNull TextView viewCountTime) {
    this.rootView = rootView;
    this.bgTitleView = bgTitleView;
    this.headerBackIcon = headerBackIcon;
    this.questionResultIcon = questionResultIcon;
    this.practicesHeaderRightText = practicesHeaderRightText;
    this.rightToolLayout = rightToolLayout;
    this.titleView = titleView;
    this.currentQuestionCount = currentQuestionCount;
    this.currentQuestionIndex = currentQuestionIndex;
    this.homeworkTitle = homeworkTitle;
    this.leftSecondView = leftSecondView;
    this.viewCountTime = viewCountTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PracticesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the header root's XML layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PracticesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the header itself, and the parent only
    // supplies layout params. attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.header_act_practices_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PracticesHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bg_title_view;
      // The lookups run in this fixed order, and each result is cast to its declared type at
      // assignment. A view of the wrong class under an id throws ClassCastException, not the
      // missing-view error.
      CanvasView bgTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bgTitleView == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      ImageView headerBackIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerBackIcon == null) {
        break missingId;
      }

      id = R.id.iv_question_result_icon;
      ImageView questionResultIcon = ViewBindings.findChildViewById(rootView, id);
      if (questionResultIcon == null) {
        break missingId;
      }

      id = R.id.practices_header_tv_right;
      TextView practicesHeaderRightText = ViewBindings.findChildViewById(rootView, id);
      if (practicesHeaderRightText == null) {
        break missingId;
      }

      id = R.id.right_tool_layout;
      // Because the target type is View, this lookup can fail only through absence, never through
      // a cast.
      View rightToolLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightToolLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      // The view under title_view must be a ShadowConstraintLayout.
      ShadowConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_current_question_count;
      TextView currentQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestionCount == null) {
        break missingId;
      }

      id = R.id.tv_current_question_index;
      TextView currentQuestionIndex = ViewBindings.findChildViewById(rootView, id);
      if (currentQuestionIndex == null) {
        break missingId;
      }

      id = R.id.tv_homework_title;
      TextView homeworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_left_second;
      CanvasClipLine leftSecondView = ViewBindings.findChildViewById(rootView, id);
      if (leftSecondView == null) {
        break missingId;
      }

      id = R.id.view_count_time;
      TextView viewCountTime = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTime == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups return non-null, and the root must be
      // a ConstraintLayout for the cast.
      return new PracticesHeaderBinding((ConstraintLayout) rootView, bgTitleView, headerBackIcon,
          questionResultIcon, practicesHeaderRightText, rightToolLayout, titleView,
          currentQuestionCount, currentQuestionIndex, homeworkTitle, leftSecondView, viewCountTime);
    }
    // id is whatever was assigned just before the break. For example, a missing tv_left_second
    // view gives a message ending in id/tv_left_second, even if view_count_time is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
