/*
 * Binds the fotter_layout_other_question layout: a root RelativeLayout with an arrow ImageView, a
 * nested RelativeLayout and a count TextView, all required. inflate builds the tree and bind
 * resolves the three ids in order, building the binding only when all are found and otherwise
 * throwing with the missing id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

public final class FooterOtherQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A RelativeLayout found by id below the root, held apart from rootView.
   */
  @NonNull
  public final RelativeLayout otherQuestionView;

  @NonNull
  public final TextView totalCount;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FooterOtherQuestionBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout otherQuestionView, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.otherQuestionView = otherQuestionView;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterOtherQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterOtherQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so the view handed to bind is always the inflated
    // layout root; attachToParent true with a null parent fails at that addView with
    // NullPointerException.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.fotter_layout_other_question,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterOtherQuestionBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.other_question_view;
      RelativeLayout otherQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (otherQuestionView == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when bind is given a tree with any
      // other root type.
      return new FooterOtherQuestionBinding((RelativeLayout) rootView, ivArrow, otherQuestionView,
          totalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
