/*
 * Binds the views of one screen layout (a text input, an option grid, separate commit and result
 * sections, a title bar, a loading status view and several text views) into one object with a
 * final typed field per view. Callers use either inflate overload, which creates the layout and
 * hands its root to bind, or call bind directly on a root inflated elsewhere. bind looks up
 * fourteen children by id in a fixed order and stops at the first one it cannot find, so an
 * instance exists only when every view is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.common.ui.SuperGridView;

public final class CommitQuestionBugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editCountTv;

  @NonNull
  public final AppCompatEditText edtvInputBugMsg;

  @NonNull
  public final SuperGridView gvBugOptions;

  @NonNull
  public final ImageView ivResult;

  /**
   * A nested ConstraintLayout inside the root, separate from rootView and from layoutResult.
   */
  @NonNull
  public final ConstraintLayout layoutCommit;

  @NonNull
  public final ConstraintLayout layoutResult;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommitNoHandleTips;

  @NonNull
  public final TextView tvCommitResultTips;

  @NonNull
  public final MediumBoldTextView tvCommitTips;

  @NonNull
  public final MediumBoldTextView tvDescription;

  @NonNull
  public final MediumBoldTextView tvErrorTypeLabel;

  @NonNull
  public final CanvasClipTextView tvSubmit;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself checks nothing.
   */
  private CommitQuestionBugBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editCountTv, @NonNull AppCompatEditText edtvInputBugMsg,
      @NonNull SuperGridView gvBugOptions, @NonNull ImageView ivResult,
      @NonNull ConstraintLayout layoutCommit, @NonNull ConstraintLayout layoutResult,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommitNoHandleTips, @NonNull TextView tvCommitResultTips,
      @NonNull MediumBoldTextView tvCommitTips, @NonNull MediumBoldTextView tvDescription,
      @NonNull MediumBoldTextView tvErrorTypeLabel, @NonNull CanvasClipTextView tvSubmit) {
    this.rootView = rootView;
    this.editCountTv = editCountTv;
    this.edtvInputBugMsg = edtvInputBugMsg;
    this.gvBugOptions = gvBugOptions;
    this.ivResult = ivResult;
    this.layoutCommit = layoutCommit;
    this.layoutResult = layoutResult;
    this.loadingStatusView = loadingStatusView;
    this.titleBar = titleBar;
    this.tvCommitNoHandleTips = tvCommitNoHandleTips;
    this.tvCommitResultTips = tvCommitResultTips;
    this.tvCommitTips = tvCommitTips;
    this.tvDescription = tvDescription;
    this.tvErrorTypeLabel = tvErrorTypeLabel;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned detached and its layout params are not built
   * for any container.
   */
  @NonNull
  public static CommitQuestionBugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws NullPointerException; a
   * null parent is allowed only with false.
   */
  @NonNull
  public static CommitQuestionBugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards: with true, inflate would return parent instead of the
    // new root, and bind would then search and cast the wrong view. parent is still passed so the
    // root's layout params suit that container.
    View root = inflater.inflate(R.layout.tk_act_commit_quesiton_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitQuestionBugBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a lookup returns null and the labelled block
    // is left, id names the first missing view; the lookup order decides which one is reported
    // when several are absent.
    int id;
    missingId: {
      id = R.id.edit_count_tv;
      TextView editCountTv = ViewBindings.findChildViewById(rootView, id);
      if (editCountTv == null) {
        break missingId;
      }

      id = R.id.edtv_input_bug_msg;
      AppCompatEditText edtvInputBugMsg = ViewBindings.findChildViewById(rootView, id);
      if (edtvInputBugMsg == null) {
        break missingId;
      }

      id = R.id.gv_bug_options;
      SuperGridView gvBugOptions = ViewBindings.findChildViewById(rootView, id);
      if (gvBugOptions == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout_commit;
      ConstraintLayout layoutCommit = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommit == null) {
        break missingId;
      }

      id = R.id.layout_result;
      ConstraintLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      // This id is read from another package's R class rather than the app's own; the lookup and
      // failure handling are the same as for the other views.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_commit_no_handle_tips;
      TextView tvCommitNoHandleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitNoHandleTips == null) {
        break missingId;
      }

      id = R.id.tv_commit_result_tips;
      TextView tvCommitResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitResultTips == null) {
        break missingId;
      }

      id = R.id.tv_commit_tips;
      MediumBoldTextView tvCommitTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitTips == null) {
        break missingId;
      }

      id = R.id.tv_description;
      MediumBoldTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_type_label;
      MediumBoldTextView tvErrorTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      CanvasClipTextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast assumes the layout's top-level
      // view is a ConstraintLayout; any other root type raises ClassCastException here rather than
      // the missing-view error below.
      return new CommitQuestionBugBinding((ConstraintLayout) rootView, editCountTv,
          edtvInputBugMsg, gvBugOptions, ivResult, layoutCommit, layoutResult, loadingStatusView,
          titleBar, tvCommitNoHandleTips, tvCommitResultTips, tvCommitTips, tvDescription,
          tvErrorTypeLabel, tvSubmit);
    }
    // Reached only through a break. getResourceName turns the stored id into its qualified name,
    // so if edit_count_tv is found but edtv_input_bug_msg is not, the message ends with the
    // package:id/edtv_input_bug_msg entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
