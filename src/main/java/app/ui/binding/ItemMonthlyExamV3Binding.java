/*
 * Binds the item_monthly_exam_v3 layout, a CanvasClipConst root with sixteen required child views,
 * to typed fields. The inflate methods create the layout and hand its root to bind. bind fetches
 * the children one by one in a fixed order, storing each id before its lookup. At the first absent
 * child it jumps past the constructor and throws, naming that id's resource. Only when all sixteen
 * children are found does it build the binding, whose fields do not change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;
import com.lorlanex.android.tiku.widgets.ratingbar.AndRatingBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMonthlyExamV3Binding implements ViewBinding {
  /**
   * The root is exposed only through getRoot; bind supplies it by casting rootView to
   * CanvasClipConst.
   */
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final CanvasClipTextView btnSubscribe;

  @NonNull
  public final ImageView iconLiving;

  @NonNull
  public final ImageView iconPlus;

  @NonNull
  public final CanvasClipConst toolsLayout;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final TextView liveTime;

  @NonNull
  public final CanvasClipConst liveView;

  @NonNull
  public final AndRatingBar ratingBar;

  @NonNull
  public final TextView difficultText;

  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView examReport;

  @NonNull
  public final TextView examTime;

  @NonNull
  public final TextView joinNum;

  @NonNull
  public final TextView rank;

  @NonNull
  public final MediumBoldCanvasTextView startExercise;

  @NonNull
  public final TextView viewSolution;

  /**
   * The constructor is private, so a binding can only come from bind, which has already checked
   * every one of the sixteen children for null.
   */
  private ItemMonthlyExamV3Binding(@NonNull CanvasClipConst root,
      @NonNull CanvasClipTextView btnSubscribe, @NonNull ImageView iconLiving,
      @NonNull ImageView iconPlus, @NonNull CanvasClipConst toolsLayout,
      @NonNull TextView liveName, @NonNull TextView liveTime, @NonNull CanvasClipConst liveView,
      @NonNull AndRatingBar ratingBar, @NonNull TextView difficultText, @NonNull TextView examName,
      @NonNull TextView examReport, @NonNull TextView examTime, @NonNull TextView joinNum,
      @NonNull TextView rank, @NonNull MediumBoldCanvasTextView startExercise,
      @NonNull TextView viewSolution) {
    this.root = root;
    this.btnSubscribe = btnSubscribe;
    this.iconLiving = iconLiving;
    this.iconPlus = iconPlus;
    this.toolsLayout = toolsLayout;
    this.liveName = liveName;
    this.liveTime = liveTime;
    this.liveView = liveView;
    this.ratingBar = ratingBar;
    this.difficultText = difficultText;
    this.examName = examName;
    this.examReport = examReport;
    this.examTime = examTime;
    this.joinNum = joinNum;
    this.rank = rank;
    this.startExercise = startExercise;
    this.viewSolution = viewSolution;
  }

  /**
   * getRoot returns the same root passed to the constructor, typed as CanvasClipConst rather than
   * View.
   */
  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static ItemMonthlyExamV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthlyExamV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done below, so that bind receives
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.item_monthly_exam_v3, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthlyExamV3Binding bind(@NonNull View rootView) {
    // Leaving the block by break keeps in id the view that was not found.
    int id;
    // Each id is set before its lookup, so after a break, id still names the view that failed. For
    // example, if rating_bar is absent, the first seven lookups succeed, id holds R.id.rating_bar,
    // and the remaining eight views are never searched.
    missingId: {
      id = R.id.btn_subcribe;
      CanvasClipTextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.icon_living;
      ImageView iconLiving = ViewBindings.findChildViewById(rootView, id);
      if (iconLiving == null) {
        break missingId;
      }

      id = R.id.icon_plus;
      ImageView iconPlus = ViewBindings.findChildViewById(rootView, id);
      if (iconPlus == null) {
        break missingId;
      }

      id = R.id.layout_tools;
      // Like the root, this is a CanvasClipConst, but it is found by id below the root rather than
      // being the root itself.
      CanvasClipConst toolsLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolsLayout == null) {
        break missingId;
      }

      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.live_time;
      TextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.live_view;
      CanvasClipConst liveView = ViewBindings.findChildViewById(rootView, id);
      if (liveView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      AndRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_difficult;
      TextView difficultText = ViewBindings.findChildViewById(rootView, id);
      if (difficultText == null) {
        break missingId;
      }

      id = R.id.tv_exam_name;
      TextView examName = ViewBindings.findChildViewById(rootView, id);
      if (examName == null) {
        break missingId;
      }

      id = R.id.tv_exam_report;
      TextView examReport = ViewBindings.findChildViewById(rootView, id);
      if (examReport == null) {
        break missingId;
      }

      id = R.id.tv_exam_time;
      TextView examTime = ViewBindings.findChildViewById(rootView, id);
      if (examTime == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView joinNum = ViewBindings.findChildViewById(rootView, id);
      if (joinNum == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.tv_start_exercise;
      // findChildViewById returns the found view as the declared type. A view with this id but of
      // another class fails with ClassCastException at this assignment, not with the missing-view
      // error.
      MediumBoldCanvasTextView startExercise = ViewBindings.findChildViewById(rootView, id);
      if (startExercise == null) {
        break missingId;
      }

      id = R.id.tv_view_solution;
      TextView viewSolution = ViewBindings.findChildViewById(rootView, id);
      if (viewSolution == null) {
        break missingId;
      }

      // rootView is cast to CanvasClipConst only after all sixteen lookups succeed, so a root of
      // the wrong type fails here with ClassCastException.
      return new ItemMonthlyExamV3Binding((CanvasClipConst) rootView, btnSubscribe, iconLiving,
          iconPlus, toolsLayout, liveName, liveTime, liveView, ratingBar, difficultText, examName,
          examReport, examTime, joinNum, rank, startExercise, viewSolution);
    }
    // getResourceName converts the id left by the break into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
