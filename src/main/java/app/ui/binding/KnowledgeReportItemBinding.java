/*
 * Wraps the knowledge-report item layout: a ConstraintLayout root with a bottom line image, an
 * answer list and four text fields for accuracy, description, knowledge name and right count.
 * inflate hands the new root to bind. bind finds the six children by id one at a time and stops at
 * the first absent one, throwing with that id's resource name. Otherwise it returns a holder whose
 * final fields keep the found views.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.adapter.ReportAnswerItemRecyclerview;

/** Binding for {@code R.layout.item_entrance_assessment_report_knowledge}. */
public final class KnowledgeReportItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ReportAnswerItemRecyclerview answerRecyclerView;

  @NonNull
  public final TextView accuracyText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MediumBoldTextView knowledgeNameText;

  @NonNull
  public final TextView rightCountText;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field receives a
   * non-null view.
   */
  private KnowledgeReportItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView lineBottom,
      @NonNull ReportAnswerItemRecyclerview answerRecyclerView,
      @NonNull TextView accuracyText, @NonNull TextView descriptionText,
      @NonNull MediumBoldTextView knowledgeNameText, @NonNull TextView rightCountText) {
    this.root = root;
    this.lineBottom = lineBottom;
    this.answerRecyclerView = answerRecyclerView;
    this.accuracyText = accuracyText;
    this.descriptionText = descriptionText;
    this.knowledgeNameText = knowledgeNameText;
    this.rightCountText = rightCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowledgeReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. If attachToParent is true, parent must be non-null for
    // the add below.
    View root = inflater.inflate(R.layout.item_entrance_assessment_report_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeReportItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById returns null when no view below rootView has the id. Its generic result
      // is cast to the local's declared type, so a view of another class fails here with
      // ClassCastException instead of the missing-id error.
      id = R.id.line_bottom;
      ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      ReportAnswerItemRecyclerview answerRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (answerRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView accuracyText = ViewBindings.findChildViewById(rootView, id);
      if (accuracyText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_name;
      MediumBoldTextView knowledgeNameText = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeNameText == null) {
        break missingId;
      }

      id = R.id.tv_right_count;
      TextView rightCountText = ViewBindings.findChildViewById(rootView, id);
      if (rightCountText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root itself is cast, not looked up, so it
      // is never reported as missing.
      return new KnowledgeReportItemBinding((ConstraintLayout) rootView, lineBottom,
          answerRecyclerView, accuracyText, descriptionText, knowledgeNameText, rightCountText);
    }
    // id still holds the value set just before the failed lookup. For example, if tv_description
    // is absent, the message names that resource, and the lookups for tv_knowledge_name and
    // tv_right_count never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
