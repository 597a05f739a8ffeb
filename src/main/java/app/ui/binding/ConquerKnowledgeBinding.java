/*
 * Gives typed access to the seven required children of conquer_knowledge: a top image and six text
 * fields for a category name, day count and its label, accuracy, practice duration and question
 * count. Both inflate overloads end in bind, which checks the children in declaration order and
 * either builds the binding through the private constructor or throws for the first ID it cannot
 * find. Fields are final and assigned once, so the binding is a fixed map from names to views.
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

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for conquer_knowledge: ivTopBg, tvSecondcategoryName, tvDayCount, tvDayCountTxt, tvAccuracy, tvPracticeDuration, tvQuestionCount.
 */
public final class ConquerKnowledgeBinding implements ViewBinding {
  /**
   * The inflated tree's top-level LinearLayout, returned by getRoot for adding the layout to a
   * screen.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final TextView tvSecondcategoryName;

  @NonNull
  public final TextView tvDayCount;

  @NonNull
  public final TextView tvDayCountTxt;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvPracticeDuration;

  @NonNull
  public final TextView tvQuestionCount;

  /**
   * Private so that only bind, after all seven lookups succeed, can create an instance.
   */
  private ConquerKnowledgeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTopBg, @NonNull TextView tvSecondcategoryName, @NonNull TextView tvDayCount, @NonNull TextView tvDayCountTxt, @NonNull TextView tvAccuracy, @NonNull TextView tvPracticeDuration, @NonNull TextView tvQuestionCount) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.tvSecondcategoryName = tvSecondcategoryName;
    this.tvDayCount = tvDayCount;
    this.tvDayCountTxt = tvDayCountTxt;
    this.tvAccuracy = tvAccuracy;
    this.tvPracticeDuration = tvPracticeDuration;
    this.tvQuestionCount = tvQuestionCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConquerKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConquerKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the container's layout parameters without attaching;
    // attaching happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.conquer_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConquerKnowledgeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The first null lookup breaks out of this block to the throw after it; later IDs are then not
    // checked, so a layout missing tv_day_count and tv_accuracy reports only tv_day_count.
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.tv_secondcategory_name;
      TextView tvSecondcategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondcategoryName == null) {
        break missingId;
      }

      id = R.id.tv_day_count;
      TextView tvDayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCount == null) {
        break missingId;
      }

      id = R.id.tv_day_count_txt;
      TextView tvDayCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCountTxt == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_practice_duration;
      TextView tvPracticeDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvPracticeDuration == null) {
        break missingId;
      }

      id = R.id.tv_question_count;
      TextView tvQuestionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast expects the layout root to be a
      // LinearLayout.
      return new ConquerKnowledgeBinding((LinearLayout) rootView, ivTopBg, tvSecondcategoryName, tvDayCount, tvDayCountTxt, tvAccuracy, tvPracticeDuration, tvQuestionCount);
    }
    // Converts the last recorded ID into its resource name so the exception names the missing
    // view, for example one ending in id/tv_accuracy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
