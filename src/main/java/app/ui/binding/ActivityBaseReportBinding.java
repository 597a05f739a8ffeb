/*
 * Holds typed references to the views of the activity_base_report layout, so callers can reach
 * them without their own findViewById calls. A caller either inflates the layout through one of
 * the inflate overloads, which hand the new root to bind, or calls bind on a tree that is already
 * inflated. bind looks up eleven child views by ID in a fixed order. It builds the instance only
 * when all of them are found; otherwise it throws, naming the first ID it could not find. Every
 * field is final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;
import com.tanodxyz.itext722g.R;

public final class ActivityBaseReportBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root has another type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivCloseFinishedChapter;

  @NonNull
  public final ImageView ivMedal;

  @NonNull
  public final CanvasClipConst layoutFinishedChapter;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final StatusBarSeatView statusBarSeatView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final TextView tvCompleteChapter;

  @NonNull
  public final TextView tvCompleteLabel;

  /**
   * bind fills this field from the tv_start_next_chapter_exercise ID, not from an ID that matches
   * the field name.
   */
  @NonNull
  public final CanvasClipTextView tvStartNextWelsaNex;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityBaseReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ivCloseFinishedChapter,
      @NonNull ImageView ivMedal, @NonNull CanvasClipConst layoutFinishedChapter,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull StatusBarSeatView statusBarSeatView,
      @NonNull TitleBar titleBar, @NonNull LinearLayout titleBarLayout,
      @NonNull TextView tvCompleteChapter, @NonNull TextView tvCompleteLabel,
      @NonNull CanvasClipTextView tvStartNextWelsaNex) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivCloseFinishedChapter = ivCloseFinishedChapter;
    this.ivMedal = ivMedal;
    this.layoutFinishedChapter = layoutFinishedChapter;
    this.loadingStatusView = loadingStatusView;
    this.statusBarSeatView = statusBarSeatView;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
    this.tvCompleteChapter = tvCompleteChapter;
    this.tvCompleteLabel = tvCompleteLabel;
    this.tvStartNextWelsaNex = tvStartNextWelsaNex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so no layout params from a parent are applied to
   * the root.
   */
  @NonNull
  public static ActivityBaseReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params but leaves
    // adding it to the next step. Attaching here would make inflate return the parent instead of
    // the new root, and bind would then search the wrong view.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_base_report, parent,
        false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseReportBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was not
    // found.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor call and
    // falls through to the exception below.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_close_finished_chapter;
      ImageView ivCloseFinishedChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFinishedChapter == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_medal;
      ImageView ivMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivMedal == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.layout_finished_chapter;
      CanvasClipConst layoutFinishedChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFinishedChapter == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.status_bar_seat_view;
      StatusBarSeatView statusBarSeatView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSeatView == null) {
        break missingId;
      }

      // The title bar ID is read from the com.beizi.fusion R class, unlike the IDs around it. Its
      // value must match the ID used in the layout for this lookup to find the view.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.title_bar_layout;
      LinearLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_complete_chapter;
      TextView tvCompleteChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteChapter == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_complete_label;
      TextView tvCompleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteLabel == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_start_next_chapter_exercise;
      CanvasClipTextView tvStartNextWelsaNex = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNextWelsaNex == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded. The cast of rootView comes last, so a
      // missing child is reported before a wrong root type.
      return new ActivityBaseReportBinding((ConstraintLayout) rootView, flContainer,
          ivCloseFinishedChapter, ivMedal, layoutFinishedChapter, loadingStatusView,
          statusBarSeatView, titleBar, titleBarLayout, tvCompleteChapter, tvCompleteLabel,
          tvStartNextWelsaNex);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. The
    // lookups stop at the first miss, so only one missing ID is reported per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
