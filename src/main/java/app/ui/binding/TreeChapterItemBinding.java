/*
 * Wraps a chapter row layout: a ConstraintLayout root with a middle image, a top divider view and
 * two text views for the total error count and the title. inflate forwards to bind. bind resolves
 * the four children by id in order, then either builds the holder or throws with the first absent
 * id's resource name.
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

/** Binding for {@code R.layout.item_tree_chapter}. */
public final class TreeChapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView middleImage;

  /**
   * Held as a plain View, so any view type with top_divider satisfies the lookup.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView totalErrorCountText;

  @NonNull
  public final TextView titleText;

  private TreeChapterItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView middleImage,
      @NonNull View topDivider, @NonNull TextView totalErrorCountText,
      @NonNull TextView titleText) {
    this.root = root;
    this.middleImage = middleImage;
    this.topDivider = topDivider;
    this.totalErrorCountText = totalErrorCountText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TreeChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tree_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeChapterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order is middle_img, top_divider, total_error_count, then tv_title. id is updated
      // before each lookup, so a failure names the exact view that was absent.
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
      TextView totalErrorCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorCountText == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all four children exist. The root is cast, so a non-ConstraintLayout
      // root throws ClassCastException here.
      return new TreeChapterItemBinding((ConstraintLayout) rootView, middleImage, topDivider,
          totalErrorCountText, titleText);
    }
    // For example, if total_error_count is absent, the message carries that resource name, and the
    // tv_title lookup is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
