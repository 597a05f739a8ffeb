/*
 * Gives typed access to the views of the act_exercise_report layout. inflate creates the view tree
 * and hands its root to bind, which looks up eight required children by id, wraps the
 * include_header subtree in its own BackBarBinding, and passes everything to the private
 * constructor. bind can also be used on a tree inflated elsewhere. An instance is built only when
 * every lookup succeeds, so each public field is non-null once a binding exists, and all of them
 * refer to views owned by the inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActExerciseReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLlt;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * Holds a nested binding rather than a raw view; it is built by BackBarBinding.bind from the
   * view found under include_header.
   */
  @NonNull
  public final BackBarBinding includeHeader;

  @NonNull
  public final LinearLayout lltFeedback;

  @NonNull
  public final LinearLayout lltSetting;

  @NonNull
  public final ListView lvTree;

  @NonNull
  public final RadioButton rbAllAnalysis;

  @NonNull
  public final RadioButton rbWrongAnalysis;

  private ActExerciseReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLlt, @NonNull CryErrorPage errorPage,
      @NonNull BackBarBinding includeHeader, @NonNull LinearLayout lltFeedback,
      @NonNull LinearLayout lltSetting, @NonNull ListView lvTree,
      @NonNull RadioButton rbAllAnalysis, @NonNull RadioButton rbWrongAnalysis) {
    this.rootView = rootView;
    this.bottomLlt = bottomLlt;
    this.errorPage = errorPage;
    this.includeHeader = includeHeader;
    this.lltFeedback = lltFeedback;
    this.lltSetting = lltSetting;
    this.lvTree = lvTree;
    this.rbAllAnalysis = rbAllAnalysis;
    this.rbWrongAnalysis = rbWrongAnalysis;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActExerciseReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActExerciseReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters here. The explicit addView below does the attaching, and it needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_exercise_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActExerciseReportBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block, which skips the return and reaches the
    // throw below. Lookups run in field order, so only the first missing view is reported. For
    // example, if lv_tree is absent, five lookups succeed, id is left at R.id.lv_tree, and the
    // exception names that resource.
    missingId: {
      id = R.id.bottom_llt;
      LinearLayout bottomLlt = ViewBindings.findChildViewById(rootView, id);
      if (bottomLlt == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.include_header;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Runs only after the include view was found, so the nested bind always gets a non-null
      // view. Whatever that bind throws passes out of this method unchanged.
      BackBarBinding binding__includeHeader = BackBarBinding.bind(includeHeader);

      id = R.id.llt_feedback;
      LinearLayout lltFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lltFeedback == null) {
        break missingId;
      }

      id = R.id.llt_setting;
      LinearLayout lltSetting = ViewBindings.findChildViewById(rootView, id);
      if (lltSetting == null) {
        break missingId;
      }

      id = R.id.lv_tree;
      ListView lvTree = ViewBindings.findChildViewById(rootView, id);
      if (lvTree == null) {
        break missingId;
      }

      id = R.id.rb_all_analysis;
      RadioButton rbAllAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rbAllAnalysis == null) {
        break missingId;
      }

      id = R.id.rb_wrong_analysis;
      RadioButton rbWrongAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (rbWrongAnalysis == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActExerciseReportBinding((RelativeLayout) rootView, bottomLlt, errorPage,
          binding__includeHeader, lltFeedback, lltSetting, lvTree, rbAllAnalysis, rbWrongAnalysis);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
