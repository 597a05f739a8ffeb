/*
 * Binds the chapter_exercise_item_tree_chapter layout's six required child views, plus its
 * ConstraintLayout root, to typed fields. inflate builds the tree and passes its root to bind.
 * bind looks up the children by id in field order and calls the private constructor only when all
 * six are found. If one is absent it throws naming that id, so a built binding never holds a null
 * field.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WelsaNexTreeChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found from bottom_divider. It is typed as plain View, so any view class at that id is
   * accepted.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView labelRightPercentText;

  /**
   * Found from middle_img.
   */
  @NonNull
  public final ImageView middleImage;

  /**
   * Found from tv_count_ratio.
   */
  @NonNull
  public final TextView countRatioText;

  /**
   * Found from tv_exercise and typed as ExerciseTextView, so a plain TextView at that id throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ExerciseTextView exerciseText;

  @NonNull
  public final TextView titleText;

  private WelsaNexTreeChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull TextView labelRightPercentText,
      @NonNull ImageView middleImage, @NonNull TextView countRatioText,
      @NonNull ExerciseTextView exerciseText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.labelRightPercentText = labelRightPercentText;
    this.middleImage = middleImage;
    this.countRatioText = countRatioText;
    this.exerciseText = exerciseText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexTreeChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexTreeChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent without attaching, and the add below attaches
    // only when asked. With attachToParent true, parent must not be null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.chapter_exercise_item_tree_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexTreeChapterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to the error below.
    int id;
    // After a break, id names the first missing child. For example, with no middle_img view the
    // message names middle_img, and tv_count_ratio, tv_exercise and tv_title are never looked up.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.label_right_percent;
      TextView labelRightPercentText = ViewBindings.findChildViewById(rootView, id);
      if (labelRightPercentText == null) {
        break missingId;
      }

      id = R.id.middle_img;
      ImageView middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.tv_count_ratio;
      TextView countRatioText = ViewBindings.findChildViewById(rootView, id);
      if (countRatioText == null) {
        break missingId;
      }

      id = R.id.tv_exercise;
      ExerciseTextView exerciseText = ViewBindings.findChildViewById(rootView, id);
      if (exerciseText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all six lookups succeed, so a wrong root type
      // is reported only when every child exists.
      return new WelsaNexTreeChapterBinding((ConstraintLayout) rootView, bottomDivider,
          labelRightPercentText, middleImage, countRatioText, exerciseText, titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
