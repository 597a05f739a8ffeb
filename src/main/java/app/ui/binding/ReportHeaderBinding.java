/*
 * Binds a report header layout, rooted in a RelativeLayout, to a donut progress view, two
 * container layouts and ten text views for a description and the right, score, unanswered and
 * wrong values with their labels. It can be inflated on its own or bound to a view already
 * inflated elsewhere; either path ends in bind. bind looks the thirteen children up one by one,
 * stops at the first missing id and reports it by name, so an instance always has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.MyDonutProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportHeaderBinding implements ViewBinding {
  /**
   * Kept private; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyDonutProgress donutProgress;

  @NonNull
  public final LinearLayout arcLayout;

  @NonNull
  public final LinearLayout scorePanel;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView scoreLabel;

  @NonNull
  public final TextView scoreSuffix;

  @NonNull
  public final TextView unanswerText;

  @NonNull
  public final TextView unanswerLabel;

  @NonNull
  public final TextView wrongText;

  @NonNull
  public final TextView wrongLabel;

  private ReportHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull MyDonutProgress donutProgress, @NonNull LinearLayout arcLayout,
      @NonNull LinearLayout scorePanel, @NonNull TextView descText, @NonNull TextView rightText,
      @NonNull TextView rightLabel, @NonNull TextView scoreText, @NonNull TextView scoreLabel,
      @NonNull TextView scoreSuffix, @NonNull TextView unanswerText,
      @NonNull TextView unanswerLabel, @NonNull TextView wrongText, @NonNull TextView wrongLabel) {
    this.rootView = rootView;
    this.donutProgress = donutProgress;
    this.arcLayout = arcLayout;
    this.scorePanel = scorePanel;
    this.descText = descText;
    this.rightText = rightText;
    this.rightLabel = rightLabel;
    this.scoreText = scoreText;
    this.scoreLabel = scoreLabel;
    this.scoreSuffix = scoreSuffix;
    this.unanswerText = unanswerText;
    this.unanswerLabel = unanswerLabel;
    this.wrongText = wrongText;
    this.wrongLabel = wrongLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a parent and the caller must attach
    // and size the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.view_report_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportHeaderBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // Every break leaves this block with id set to the lookup that failed; only when all thirteen
    // lookups succeed does control reach the return inside it.
    missingId: {
      id = R.id.donut_progress;
      // findChildViewById searches below rootView, so rootView's own id is never matched.
      MyDonutProgress donutProgress = ViewBindings.findChildViewById(rootView, id);
      if (donutProgress == null) {
        break missingId;
      }

      id = R.id.rlyt_arc;
      LinearLayout arcLayout = ViewBindings.findChildViewById(rootView, id);
      if (arcLayout == null) {
        break missingId;
      }

      id = R.id.score_panel;
      LinearLayout scorePanel = ViewBindings.findChildViewById(rootView, id);
      if (scorePanel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // This id constant comes from a different package's R class than its neighbours; the lookup
      // compares only the integer value, so it finds whichever view here carries that value.
      id = com.tanodxyz.itext722g.R.id.tv_right;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_right_label;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tv_score_label;
      TextView scoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (scoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_score_suffix;
      TextView scoreSuffix = ViewBindings.findChildViewById(rootView, id);
      if (scoreSuffix == null) {
        break missingId;
      }

      id = R.id.tv_unanswer;
      TextView unanswerText = ViewBindings.findChildViewById(rootView, id);
      if (unanswerText == null) {
        break missingId;
      }

      id = R.id.tv_unanswer_label;
      TextView unanswerLabel = ViewBindings.findChildViewById(rootView, id);
      if (unanswerLabel == null) {
        break missingId;
      }

      id = R.id.tv_wrong;
      TextView wrongText = ViewBindings.findChildViewById(rootView, id);
      if (wrongText == null) {
        break missingId;
      }

      id = R.id.tv_wrong_label;
      TextView wrongLabel = ViewBindings.findChildViewById(rootView, id);
      if (wrongLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; a root of another type fails here with
      // ClassCastException even after every child was found.
      return new ReportHeaderBinding((RelativeLayout) rootView, donutProgress, arcLayout,
          scorePanel, descText, rightText, rightLabel, scoreText, scoreLabel, scoreSuffix,
          unanswerText, unanswerLabel, wrongText, wrongLabel);
    }
    // For example, if only tv_wrong and tv_wrong_label are absent, the lookups stop at tv_wrong,
    // so the message names tv_wrong alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
