/*
 * Binds one chapter row of a collection tree from my_collection_item_tree_chapter, whose root is a
 * ConstraintLayout. inflate builds the row, and bind looks up five required children before
 * constructing the binding: a divider, an image, two plain TextViews and an ExerciseTextView.
 * Lookups run in a fixed order, and the first one that returns null stops the sequence and raises
 * a NullPointerException naming that id. The ids for the count and title views come from R classes
 * of other packages, so a match depends on those constants equalling the ids in the inflated
 * layout.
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
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

public final class MyCollectionTreeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ExerciseTextView tvExercise;

  @NonNull
  public final TextView tvTitle;

  private MyCollectionTreeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ImageView middleImage, @NonNull TextView tvCount,
      @NonNull ExerciseTextView tvExercise, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.middleImage = middleImage;
    this.tvCount = tvCount;
    this.tvExercise = tvExercise;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionTreeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionTreeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.my_collection_item_tree_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionTreeChapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.middle_img;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      // tv_count is taken from an R class outside the app package, so the row must carry a view
      // whose id equals that constant.
      id = com.beizi.fusion.R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      // ExerciseTextView is the cast target here. A view with this id but of another class throws
      // ClassCastException instead of being treated as missing.
      ExerciseTextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      // As with tv_count, tv_title resolves through an R class of another package.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MyCollectionTreeChapterBinding((ConstraintLayout) rootView, bottomDivider,
          middleImage, tvCount, tvExercise, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
