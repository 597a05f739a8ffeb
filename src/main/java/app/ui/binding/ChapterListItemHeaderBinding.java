/*
 * Gives typed access to the views of the chapter_list_item_header layout. It either inflates the
 * layout or takes a root that is already inflated, looks up twelve child views by id, and keeps
 * them in final fields. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor, so every instance holds a non-null reference to each view. A missing child
 * stops binding with a NullPointerException that names its resource. A root that is not a
 * ConstraintLayout fails at the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class ChapterListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final CanvasClipLine headerContainer;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final LinearLayout rightRateLayout;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final MediumBoldCanvasTextView tvExercise;

  @NonNull
  public final MediumBoldCanvasTextView tvProgress;

  @NonNull
  public final TextView tvRecentTime;

  @NonNull
  public final MediumBoldCanvasTextView tvRightRate;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
   * it runs.
   */
  private ChapterListItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull CanvasClipLine headerContainer,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout rightRateLayout,
      @NonNull TextView percent, @NonNull TextView ratio, @NonNull TextView tvChapterName,
      @NonNull MediumBoldCanvasTextView tvExercise, @NonNull MediumBoldCanvasTextView tvProgress,
      @NonNull TextView tvRecentTime, @NonNull MediumBoldCanvasTextView tvRightRate) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.headerContainer = headerContainer;
    this.progressLayout = progressLayout;
    this.rightRateLayout = rightRateLayout;
    this.percent = percent;
    this.ratio = ratio;
    this.tvChapterName = tvChapterName;
    this.tvExercise = tvExercise;
    this.tvProgress = tvProgress;
    this.tvRecentTime = tvRecentTime;
    this.tvRightRate = tvRightRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. Use the
   * three-argument form when the view is going into a known parent.
   */
  @NonNull
  public static ChapterListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout parameters, but attachToRoot
    // is false. This means the inflated view itself is returned and handed to bind, and attachment
    // is left to the explicit addView below.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.chapter_list_item_header, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterListItemHeaderBinding bind(@NonNull View rootView) {
    // The id of the latest lookup is kept so a missing view can be named in the exception.
    int id;
    // Each lookup that returns null breaks out of this block, which skips the constructor and
    // falls through to the exception. Only a full run of successful lookups reaches the return.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.ll_header_container;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has this id but a different class fails here with ClassCastException rather than
      // the missing-view error.
      CanvasClipLine headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.ll_progress;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.ll_right_rate;
      LinearLayout rightRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightRateLayout == null) {
        break missingId;
      }

      id = com.mobile.auth.R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.ratio;
      TextView ratio = ViewBindings.findChildViewById(rootView, id);
      if (ratio == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_chapter_name;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exercise;
      MediumBoldCanvasTextView tvExercise = ViewBindings.findChildViewById(rootView, id);
      if (tvExercise == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_progress;
      MediumBoldCanvasTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_recent_time;
      TextView tvRecentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentTime == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_right_rate;
      MediumBoldCanvasTextView tvRightRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRightRate == null) {
        break missingId;
      }

      // The root is not looked up, only cast. A layout whose top element is not a ConstraintLayout
      // therefore throws ClassCastException here, after all twelve lookups have passed.
      return new ChapterListItemHeaderBinding((ConstraintLayout) rootView, divider, divider1,
          headerContainer, progressLayout, rightRateLayout, percent, ratio, tvChapterName,
          tvExercise, tvProgress, tvRecentTime, tvRightRate);
    }
    // For example, if the tv_progress lookup returned null, id still holds that resource id, and
    // the message is the fixed prefix followed by the full name getResourceName gives for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
