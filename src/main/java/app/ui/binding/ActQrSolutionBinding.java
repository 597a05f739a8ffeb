/*
 * Wraps an inflated question-solution screen whose root is a ScrollView and exposes its six
 * required child views as final fields. The static inflate methods inflate the layout and then
 * hand the root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws an exception naming the first missing id. Instances are made only through
 * bind, so every field is non-null in any instance that exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.QRAnalysisPanel;
import com.lorlanex.android.tiku.common.ui.QRItemLayout;
import com.lorlanex.android.tiku.common.ui.QRQuestionPanel;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code act_qr_solution} layout.
 */
public final class ActQrSolutionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final QRAnalysisPanel analysisPanel;

  @NonNull
  public final QRItemLayout questionItem;

  @NonNull
  public final QRItemLayout questionItemAnalysis;

  @NonNull
  public final QRQuestionPanel questionPanel;

  @NonNull
  public final View reportAd;

  @NonNull
  public final View dividerQrItem;

  private ActQrSolutionBinding(@NonNull ScrollView rootView, @NonNull QRAnalysisPanel analysisPanel,
      @NonNull QRItemLayout questionItem, @NonNull QRItemLayout questionItemAnalysis,
      @NonNull QRQuestionPanel questionPanel, @NonNull View reportAd,
      @NonNull View dividerQrItem) {
    this.rootView = rootView;
    this.analysisPanel = analysisPanel;
    this.questionItem = questionItem;
    this.questionItemAnalysis = questionItemAnalysis;
    this.questionPanel = questionPanel;
    this.reportAd = reportAd;
    this.dividerQrItem = dividerQrItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the result is detached and the caller must place
   * getRoot() in a view hierarchy.
   */
  @NonNull
  public static ActQrSolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQrSolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater here, even when attachToParent is true, and
    // passing parent still lets the inflater build layout params for it. A true flag with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.act_qr_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQrSolutionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks out of this block past the return, so control reaches the throw below
    // only when a view is missing, with id naming the first one absent in this order.
    missingId: {
      id = R.id.qralyt_question_analysis_panel;
      QRAnalysisPanel analysisPanel = ViewBindings.findChildViewById(rootView, id);
      if (analysisPanel == null) {
        break missingId;
      }

      id = R.id.qrilyt_question_item;
      QRItemLayout questionItem = ViewBindings.findChildViewById(rootView, id);
      if (questionItem == null) {
        break missingId;
      }

      id = R.id.qrilyt_question_item_analysis;
      QRItemLayout questionItemAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (questionItemAnalysis == null) {
        break missingId;
      }

      id = R.id.qrqlyt_question_panel;
      QRQuestionPanel questionPanel = ViewBindings.findChildViewById(rootView, id);
      if (questionPanel == null) {
        break missingId;
      }

      id = R.id.report_ad;
      View reportAd = ViewBindings.findChildViewById(rootView, id);
      if (reportAd == null) {
        break missingId;
      }

      id = R.id.v_divider_qrItem;
      View dividerQrItem = ViewBindings.findChildViewById(rootView, id);
      if (dividerQrItem == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all six lookups succeed, so a root of another
      // type fails here with ClassCastException.
      return new ActQrSolutionBinding((ScrollView) rootView, analysisPanel, questionItem,
          questionItemAnalysis, questionPanel, reportAd, dividerQrItem);
    }
    // getResourceName turns the int id into a package:type/name string, so a missing analysis
    // panel gives a message ending in id/qralyt_question_analysis_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
