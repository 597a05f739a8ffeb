/*
 * Inflates the chapter-selection screen layout and holds typed references to its title bar, top
 * and bottom bars, recycler list, select-all checkbox, OK and reset buttons and loading-status
 * view. Both inflate overloads pass the tree to bind. bind resolves all eight children in declared
 * order and throws on the first missing one, so a returned binding never has an unset field.
 * Fields are final, so each binding stays attached to one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrintQuestionActivityChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final CanvasClipTextView btnOk;

  @NonNull
  public final CanvasClipTextView btnReset;

  /**
   * Bound from R.id.recycleView, the one camel-case ID in this layout; the field keeps the same
   * spelling.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * A CheckBox; a view of another class at select_all makes bind throw ClassCastException rather
   * than report a missing view.
   */
  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Typed as LoadingDataStatusView, so the layout must use that class at view_loading for the
   * lookup cast to succeed.
   */
  @NonNull
  public final LoadingDataStatusView viewLoading;

  private PrintQuestionActivityChapterBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout bar, @NonNull LinearLayout bottomBar, @NonNull CanvasClipTextView btnOk,
      @NonNull CanvasClipTextView btnReset, @NonNull RecyclerView recycleView,
      @NonNull CheckBox selectAll, @NonNull TitleBar titleBar,
      @NonNull LoadingDataStatusView viewLoading) {
    this.root = root;
    this.bar = bar;
    this.bottomBar = bottomBar;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.recycleView = recycleView;
    this.selectAll = selectAll;
    this.titleBar = titleBar;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrintQuestionActivityChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintQuestionActivityChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params at this step. The explicit addView below attaches,
    // and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.print_question_activity_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintQuestionActivityChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id holding its ID. For example, if bar is present but
    // bottom_bar is not, the exception names bottom_bar and no further views are checked.
    missingId: {
      id = R.id.bar;
      LinearLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CanvasClipTextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      CanvasClipTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_loading;
      LoadingDataStatusView viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PrintQuestionActivityChapterBinding((ConstraintLayout) rootView, bar, bottomBar,
          btnOk, btnReset, recycleView, selectAll, titleBar, viewLoading);
    }
    // Reached only after a break; the resource name identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
