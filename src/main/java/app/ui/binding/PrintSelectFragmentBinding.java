/*
 * Binds the print question selection layout to public final fields. Its ConstraintLayout root has
 * seventeen required children, among them a recycler list, a select-all check box, a PDF button, a
 * loading overlay and a status view. The inflate overloads build the tree detached, add it to a
 * parent on request, and call bind. bind looks up the seventeen ids one after another in a fixed
 * order and returns a binding only when all are found. Any null lookup stops the chain and throws,
 * naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrintSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CanvasClipTextView createPdf;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout pdfLoadingView;

  @NonNull
  public final CanvasClipConst plusTipsView;

  @NonNull
  public final TextView printTips;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CheckBox selectAll;

  @NonNull
  public final TextView selectCategory;

  @NonNull
  public final TextView selectChapter;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvLoadingProgress;

  /**
   * The constructor has one parameter per child, and only bind calls it, passing views it has
   * already checked. A new field must therefore be added to the parameters, the assignments and
   * the bind chain together.
   */
  private PrintSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull CanvasClipTextView createPdf,
      @NonNull View divider, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull ProgressBar loadingProgress, @NonNull ConstraintLayout pdfLoadingView,
      @NonNull CanvasClipConst plusTipsView, @NonNull TextView printTips,
      @NonNull RecyclerView recycleView, @NonNull CheckBox selectAll,
      @NonNull TextView selectCategory, @NonNull TextView selectChapter,
      @NonNull LoadingDataStatusView statusView, @NonNull TextView tips,
      @NonNull ConstraintLayout top, @NonNull TextView tvLoadingProgress) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.createPdf = createPdf;
    this.divider = divider;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.loadingProgress = loadingProgress;
    this.pdfLoadingView = pdfLoadingView;
    this.plusTipsView = plusTipsView;
    this.printTips = printTips;
    this.recycleView = recycleView;
    this.selectAll = selectAll;
    this.selectCategory = selectCategory;
    this.selectChapter = selectChapter;
    this.statusView = statusView;
    this.tips = tips;
    this.top = top;
    this.tvLoadingProgress = tvLoadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached form passes a null parent and false, so the root gets no layout params from a
    // parent and the caller must attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so parent, if given, only supplies layout params.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.print_fragment_question_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintSelectFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    // In this labeled block, each failed lookup breaks out to the throw below and skips the
    // constructor. When all seventeen checks pass, the method returns from inside the block
    // instead.
    missingId: {
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.create_pdf;
      CanvasClipTextView createPdf = ViewBindings.findChildViewById(rootView, id);
      if (createPdf == null) {
        break missingId;
      }

      // This id, and those for loading_progress, status_view and top, are read from R classes of
      // other packages rather than the imported one. findChildViewById compares only the int
      // value, so each must equal the id set on the matching child in
      // print_fragment_question_select.
      id = com.beizi.fusion.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.pdf_loading_view;
      ConstraintLayout pdfLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (pdfLoadingView == null) {
        break missingId;
      }

      id = R.id.plus_tips_view;
      CanvasClipConst plusTipsView = ViewBindings.findChildViewById(rootView, id);
      if (plusTipsView == null) {
        break missingId;
      }

      id = R.id.print_tips;
      TextView printTips = ViewBindings.findChildViewById(rootView, id);
      if (printTips == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      // Bound only as a RecyclerView; its adapter and layout manager are not set here and are left
      // to whoever uses the binding.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.select_all;
      CheckBox selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_category;
      TextView selectCategory = ViewBindings.findChildViewById(rootView, id);
      if (selectCategory == null) {
        break missingId;
      }

      id = R.id.select_chapter;
      TextView selectChapter = ViewBindings.findChildViewById(rootView, id);
      if (selectChapter == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = com.beizi.ad.R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_loading_progress;
      TextView tvLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of another type throws ClassCastException at
      // this cast even when all children were found.
      return new PrintSelectFragmentBinding((ConstraintLayout) rootView, bottomBar, createPdf,
          divider, icon1, icon2, loadingProgress, pdfLoadingView, plusTipsView, printTips,
          recycleView, selectAll, selectCategory, selectChapter, statusView, tips, top,
          tvLoadingProgress);
    }
    // Reached only through a break, with id still set to the lookup that failed. If create_pdf and
    // tips are both absent, id is create_pdf, because the chain stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
