/*
 * Binds a chapter list header row, a ConstraintLayout root with two dividers, a clip-line
 * container, progress and right-rate rows, and several text views, three of them a bold canvas
 * text type. inflate inflates the layout detached, optionally adds the root to a parent, and
 * passes it to bind. bind looks up twelve children by id in declaration order, drawing the ids
 * from several R classes. It then either builds the binding or throws an exception naming the
 * first missing id, so every public field is non-null in any constructed instance.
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

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the {@code chapter_list_item_header_v2} layout.
 */
public final class ChapterListItemHeaderV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  /**
   * Declared as CanvasClipLine, so the view under this id must be of that type. The generic lookup
   * is cast on assignment and throws ClassCastException otherwise.
   */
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
  public final TextView chapterName;

  @NonNull
  public final MediumBoldCanvasTextView exercise;

  @NonNull
  public final MediumBoldCanvasTextView progress;

  @NonNull
  public final TextView recentTime;

  @NonNull
  public final MediumBoldCanvasTextView rightRate;

  /**
   * Only bind calls this, after all twelve lookups have succeeded.
   */
  private ChapterListItemHeaderV2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull CanvasClipLine headerContainer,
      @NonNull LinearLayout progressLayout, @NonNull LinearLayout rightRateLayout,
      @NonNull TextView percent, @NonNull TextView ratio, @NonNull TextView chapterName,
      @NonNull MediumBoldCanvasTextView exercise, @NonNull MediumBoldCanvasTextView progress,
      @NonNull TextView recentTime, @NonNull MediumBoldCanvasTextView rightRate) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.headerContainer = headerContainer;
    this.progressLayout = progressLayout;
    this.rightRateLayout = rightRateLayout;
    this.percent = percent;
    this.ratio = ratio;
    this.chapterName = chapterName;
    this.exercise = exercise;
    this.progress = progress;
    this.recentTime = recentTime;
    this.rightRate = rightRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ChapterListItemHeaderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterListItemHeaderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with its full package because the imported R in this file belongs to
    // another package. The inflater does not attach, and addView below does so only when asked.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.chapter_list_item_header_v2,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterListItemHeaderV2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each null lookup breaks past the return to the throw, so the reported id is the first
    // missing one in this order.
    missingId: {
      // This id comes from the imported R, while most ids below use fully qualified R classes. The
      // lookup depends only on the int value.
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

      // The id for percent comes from yet another package's R class.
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
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_exercise;
      // The generic lookup takes MediumBoldCanvasTextView from the assignment, so a view of
      // another type under this id throws ClassCastException here rather than returning null.
      MediumBoldCanvasTextView exercise = ViewBindings.findChildViewById(rootView, id);
      if (exercise == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_progress;
      MediumBoldCanvasTextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_recent_time;
      TextView recentTime = ViewBindings.findChildViewById(rootView, id);
      if (recentTime == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_right_rate;
      MediumBoldCanvasTextView rightRate = ViewBindings.findChildViewById(rootView, id);
      if (rightRate == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type shows up only when every child was found.
      return new ChapterListItemHeaderV2Binding((ConstraintLayout) rootView, divider, divider1,
          headerContainer, progressLayout, rightRateLayout, percent, ratio, chapterName, exercise,
          progress, recentTime, rightRate);
    }
    // The resource name, such as one ending in id/tv_right_rate, tells which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
