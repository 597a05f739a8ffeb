/*
 * Inflates the item_tree_knowledge layout, or wraps an inflated one, and holds its
 * ConstraintLayout root, an image, a divider, an error-count text and a title. Both inflate
 * overloads pass the root to bind. bind resolves the four children in order and calls the private
 * constructor only when all are found. Otherwise it throws naming the first missing id.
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

public final class TreeKnowledgeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView middleImage;

  /**
   * Typed as plain View, so any view class under top_divider is accepted.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView totalErrorCount;

  @NonNull
  public final MediumBoldTextView titleText;

  private TreeKnowledgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView middleImage, @NonNull View topDivider, @NonNull TextView totalErrorCount,
      @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.middleImage = middleImage;
    this.topDivider = topDivider;
    this.totalErrorCount = totalErrorCount;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeKnowledgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is always the item view. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_tree_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeKnowledgeItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.middle_img;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.total_error_count;
      TextView totalErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorCount == null) {
        break missingId;
      }

      // Unlike the other three, this id comes from another package's R class. The title is found
      // only if the inflated layout uses that same integer id, and the view must be a
      // MediumBoldTextView.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the item's root to be a ConstraintLayout.
      return new TreeKnowledgeItemBinding((ConstraintLayout) rootView, middleImage, topDivider,
          totalErrorCount, titleText);
    }
    // id holds the value from just before the break. For example, a missing total_error_count view
    // gives a message ending in id/total_error_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
