/*
 * Holds the views of the report_layout_knowledge card inside a ConstraintLayout root. These are a
 * header, a title, two column labels, a RecyclerView for the rows, dividers, an empty-state icon
 * and tip text, and two Groups. A ConstraintLayout Group lets a caller change the visibility of
 * the views it references in one call. inflate passes the new root to bind, which requires all
 * eleven children and otherwise throws, naming the first absent id.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.beizi.fusion.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportKnowledgeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final Group knowledgeGroup;

  @NonNull
  public final View header;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView knowledgeCardTitle;

  @NonNull
  public final TextView labelKnowledge;

  @NonNull
  public final TextView labelRightPercent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final View footerDivider;

  /**
   * Private; bind is the only caller, and it passes the views in only after every lookup has
   * succeeded.
   */
  private ReportKnowledgeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Group emptyGroup, @NonNull Group knowledgeGroup, @NonNull View header,
      @NonNull ImageView emptyIcon, @NonNull TextView knowledgeCardTitle,
      @NonNull TextView labelKnowledge, @NonNull TextView labelRightPercent,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyTips, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.emptyGroup = emptyGroup;
    this.knowledgeGroup = knowledgeGroup;
    this.header = header;
    this.emptyIcon = emptyIcon;
    this.knowledgeCardTitle = knowledgeCardTitle;
    this.labelKnowledge = labelKnowledge;
    this.labelRightPercent = labelRightPercent;
    this.recyclerView = recyclerView;
    this.emptyTips = emptyTips;
    this.footerDivider = footerDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the ConstraintLayout root has no parent layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below instead of by the inflater, so this call always returns the
    // layout root itself for bind to use.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.report_layout_knowledge, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportKnowledgeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block to the throw at the end; reaching the return
    // requires all eleven views.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.g_empty;
      // Assigning to Group casts the result, so a view with this id but of another type would
      // throw ClassCastException here instead of taking the missing-id path.
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.g_knowledge;
      Group knowledgeGroup = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeGroup == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = com.qiyukf.unicorn.R.id.iv_empty;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.knowledge_card_title;
      TextView knowledgeCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (knowledgeCardTitle == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.label_knowledge;
      TextView labelKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (labelKnowledge == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.label_right_percent;
      TextView labelRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (labelRightPercent == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_empty_tips;
      TextView emptyTips = ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.view2;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Arguments follow the lookup order, and the root cast requires a ConstraintLayout.
      return new ReportKnowledgeBinding((ConstraintLayout) rootView, divider, emptyGroup,
          knowledgeGroup, header, emptyIcon, knowledgeCardTitle, labelKnowledge, labelRightPercent,
          recyclerView, emptyTips, footerDivider);
    }
    // Example: a layout lacking only the empty-tips text passes the first nine lookups, leaves id
    // at tv_empty_tips, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
