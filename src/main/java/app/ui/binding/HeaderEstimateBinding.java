/*
 * Binds the header_estimate layout by adding its views straight into a caller-supplied parent,
 * then holds typed references to seven of its children. inflate attaches the layout to the parent
 * and then calls bind on that same parent, so getRoot returns the parent rather than a newly
 * created view. bind looks up each child by id in a fixed order. It either builds the binding with
 * all seven or throws, so a constructed instance never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class HeaderEstimateBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind. After inflate this is the container the caller passed
   * in, so its type is plain View rather than the layout's own root type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivHeaderAnswerCard;

  @NonNull
  public final ImageView ivHeaderBack;

  @NonNull
  public final View tvHeaderBottomLine;

  @NonNull
  public final TextView tvHeaderScore;

  @NonNull
  public final TextView tvHeaderScoreLabel;

  @NonNull
  public final CanvasClipTextView tvHeaderSubmit;

  @NonNull
  public final TextView tvHeaderTitle;

  private HeaderEstimateBinding(@NonNull View rootView, @NonNull ImageView ivHeaderAnswerCard,
      @NonNull ImageView ivHeaderBack, @NonNull View tvHeaderBottomLine,
      @NonNull TextView tvHeaderScore, @NonNull TextView tvHeaderScoreLabel,
      @NonNull CanvasClipTextView tvHeaderSubmit, @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeaderAnswerCard = ivHeaderAnswerCard;
    this.ivHeaderBack = ivHeaderBack;
    this.tvHeaderBottomLine = tvHeaderBottomLine;
    this.tvHeaderScore = tvHeaderScore;
    this.tvHeaderScoreLabel = tvHeaderScoreLabel;
    this.tvHeaderSubmit = tvHeaderSubmit;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time despite the annotation, because the layout's views must be added under
    // some parent; a null here fails at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its return value is not kept
    // because bind searches from parent anyway.
    inflater.inflate(R.layout.header_estimate, parent);
    return bind(parent);
  }

  @NonNull
  public static HeaderEstimateBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // first lookup that came back null.
    int id;
    missingId: {
      id = R.id.iv_header_answer_card;
      ImageView ivHeaderAnswerCard = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAnswerCard == null) {
        break missingId;
      }

      id = R.id.iv_header_back;
      ImageView ivHeaderBack = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBack == null) {
        break missingId;
      }

      id = R.id.tv_header_bottom_line;
      View tvHeaderBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_header_score;
      TextView tvHeaderScore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderScore == null) {
        break missingId;
      }

      id = R.id.tv_header_score_label;
      TextView tvHeaderScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_header_submit;
      CanvasClipTextView tvHeaderSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderSubmit == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      return new HeaderEstimateBinding(rootView, ivHeaderAnswerCard, ivHeaderBack,
          tvHeaderBottomLine, tvHeaderScore, tvHeaderScoreLabel, tvHeaderSubmit, tvHeaderTitle);
    }
    // getResourceName turns the int id into a readable package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
