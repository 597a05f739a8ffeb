/*
 * Binds an answer-card window layout with a label, a paper name, a close icon, two status text
 * views, a RecyclerView, and continue and submit buttons. bind looks the children up in ID-name
 * order, which differs from the constructor's parameter order, and throws on the first one that is
 * missing. inflate creates the tree and passes it to bind, attaching it only on request.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutEstimateAnswerCardWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView answerCardLabel;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MediumBoldCanvasTextView continueButton;

  @NonNull
  public final TextView finish;

  @NonNull
  public final MediumBoldTextView paperName;

  /**
   * Only located by ID here; nothing in this binding sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumBoldCanvasTextView submitButton;

  @NonNull
  public final TextView unFinish;

  private LayoutEstimateAnswerCardWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView answerCardLabel, @NonNull ImageView closeIcon,
      @NonNull MediumBoldCanvasTextView continueButton, @NonNull TextView finish,
      @NonNull MediumBoldTextView paperName, @NonNull RecyclerView recyclerView,
      @NonNull MediumBoldCanvasTextView submitButton, @NonNull TextView unFinish) {
    this.rootView = rootView;
    this.answerCardLabel = answerCardLabel;
    this.closeIcon = closeIcon;
    this.continueButton = continueButton;
    this.finish = finish;
    this.paperName = paperName;
    this.recyclerView = recyclerView;
    this.submitButton = submitButton;
    this.unFinish = unFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateAnswerCardWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateAnswerCardWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when supplied, only supplies LayoutParams; with attachToParent true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_estimate_answer_card_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimateAnswerCardWindowBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_continue, btn_submit, recycler_view, tv_answer_card_label, tv_close,
    // tv_finish, tv_paper_name, tv_unFinish. The constructor receives the same views in a
    // different order, so each argument is matched by its variable, not by lookup position.
    missingId: {
      id = R.id.btn_continue;
      MediumBoldCanvasTextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      MediumBoldCanvasTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_answer_card_label;
      MediumBoldTextView answerCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (answerCardLabel == null) {
        break missingId;
      }

      id = R.id.tv_close;
      // The generic lookup casts to ImageView at this assignment; a view of another class under
      // this ID throws ClassCastException rather than breaking out.
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      MediumBoldTextView paperName = ViewBindings.findChildViewById(rootView, id);
      if (paperName == null) {
        break missingId;
      }

      id = R.id.tv_unFinish;
      TextView unFinish = ViewBindings.findChildViewById(rootView, id);
      if (unFinish == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a ConstraintLayout for the
      // cast.
      return new LayoutEstimateAnswerCardWindowBinding((ConstraintLayout) rootView,
          answerCardLabel, closeIcon, continueButton, finish, paperName, recyclerView, submitButton,
          unFinish);
    }
    // For example, if tv_close and tv_finish are both missing, the first four lookups succeed, the
    // block breaks at tv_close, and the message names tv_close, not tv_finish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
