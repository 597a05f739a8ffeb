/*
 * Wraps header_layout_wrong_question_title, a LinearLayout root with an arrow image, a
 * title-container LinearLayout and an error-count text. inflate creates the tree and passes it to
 * bind. bind finds the three children in order and returns a binding only when all of them exist;
 * otherwise it throws a NullPointerException with the missing resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tanodxyz.itext722g.R;

public final class HeaderWrongQuestionTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView totalErrorCount;

  private HeaderWrongQuestionTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llTitleContainer,
      @NonNull TextView totalErrorCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llTitleContainer = llTitleContainer;
    this.totalErrorCount = totalErrorCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderWrongQuestionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderWrongQuestionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is referenced through the fully qualified app R class because the imported R
    // belongs to another package.
    View root = inflater.inflate(
        com.android.tiku.fireman.R.layout.header_layout_wrong_question_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderWrongQuestionTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      // iv_arrow comes from the imported R class, while the next two ids are taken from the app's
      // R class. Every id is still searched for under this layout's root.
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.ll_title_container;
      LinearLayout llTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.total_error_count;
      TextView totalErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, even after
      // all three children were found.
      return new HeaderWrongQuestionTitleBinding((LinearLayout) rootView, ivArrow, llTitleContainer,
          totalErrorCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
