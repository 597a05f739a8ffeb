/*
 * Holds typed references for the item_chapter_exercise_tree layout, a RelativeLayout root with
 * twelve required child views, among them a progress bar, an arrow image, a TreeNodeNoCenterView
 * and several text views. inflate creates the tree detached, attaches it when asked and passes it
 * to bind. bind looks up each id in a fixed order and builds the holder only when all are present.
 * The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeNoCenterView;

public final class WelsaNexTreeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so a view of any class with the dividing_line id satisfies the lookup.
   */
  @NonNull
  public final View dividingLine;

  @NonNull
  public final LinearLayout goPanel;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout llytItem;

  @NonNull
  public final ProgressBar proCapacityProgress;

  /**
   * Bound to the id rlyt_container_2, so the field name and the layout id differ.
   */
  @NonNull
  public final RelativeLayout rlytContainer;

  /**
   * Bound to the id rlyt_navi; the lookup casts whatever view has that id to TreeNodeNoCenterView,
   * throwing ClassCastException on a mismatch.
   */
  @NonNull
  public final TreeNodeNoCenterView naviView;

  @NonNull
  public final TextView textRightCount;

  @NonNull
  public final TextView textRightPercent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvCountratio;

  @NonNull
  public final TextView tvTitle;

  private WelsaNexTreeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View dividingLine, @NonNull LinearLayout goPanel, @NonNull ImageView ivArrow,
      @NonNull RelativeLayout llytItem, @NonNull ProgressBar proCapacityProgress,
      @NonNull RelativeLayout rlytContainer, @NonNull TreeNodeNoCenterView naviView,
      @NonNull TextView textRightCount, @NonNull TextView textRightPercent,
      @NonNull TextView tvContinue, @NonNull TextView tvCountratio, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dividingLine = dividingLine;
    this.goPanel = goPanel;
    this.ivArrow = ivArrow;
    this.llytItem = llytItem;
    this.proCapacityProgress = proCapacityProgress;
    this.rlytContainer = rlytContainer;
    this.naviView = naviView;
    this.textRightCount = textRightCount;
    this.textRightPercent = textRightPercent;
    this.tvContinue = tvContinue;
    this.tvCountratio = tvCountratio;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexTreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexTreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; the parent, if any, only supplies layout parameters
    // here.
    View root = inflater.inflate(R.layout.item_chapter_exercise_tree, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexTreeItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first miss; e.g. a missing tv_continue leaves
    // tv_countratio and tv_title unchecked, and tv_continue is named.
    missingId: {
      id = R.id.dividing_line;
      View dividingLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingLine == null) {
        break missingId;
      }

      id = R.id.go_panel;
      LinearLayout goPanel = ViewBindings.findChildViewById(rootView, id);
      if (goPanel == null) {
        break missingId;
      }

      // This id comes from a different R class than the app's own, as does tv_title below, so the
      // layout must use those ids.
      id = com.tanodxyz.itext722g.R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llyt_item;
      RelativeLayout llytItem = ViewBindings.findChildViewById(rootView, id);
      if (llytItem == null) {
        break missingId;
      }

      id = R.id.pro_capacity_progress;
      ProgressBar proCapacityProgress = ViewBindings.findChildViewById(rootView, id);
      if (proCapacityProgress == null) {
        break missingId;
      }

      id = R.id.rlyt_container_2;
      RelativeLayout rlytContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlytContainer == null) {
        break missingId;
      }

      id = R.id.rlyt_navi;
      TreeNodeNoCenterView naviView = ViewBindings.findChildViewById(rootView, id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.text_right_count;
      TextView textRightCount = ViewBindings.findChildViewById(rootView, id);
      if (textRightCount == null) {
        break missingId;
      }

      id = R.id.text_right_percent;
      TextView textRightPercent = ViewBindings.findChildViewById(rootView, id);
      if (textRightPercent == null) {
        break missingId;
      }

      id = R.id.tv_continue;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      id = R.id.tv_countratio;
      TextView tvCountratio = ViewBindings.findChildViewById(rootView, id);
      if (tvCountratio == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WelsaNexTreeItemBinding((RelativeLayout) rootView, dividingLine, goPanel,
          ivArrow, llytItem, proCapacityProgress, rlytContainer, naviView, textRightCount,
          textRightPercent, tvContinue, tvCountratio, tvTitle);
    }
    // getResourceName turns the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
