/*
 * Binds a chapter row made of an arrow image, a nested RelativeLayout, a TreeNodeView, an
 * error-count text view and a title. bind resolves the five children by ID in that order, stops at
 * the first one missing, and builds the binding around the root only when every lookup succeeds.
 * inflate creates the tree and decides separately whether to attach it.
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

import com.lorlanex.android.tiku.common.ui.tree.TreeNodeView;
import com.tanodxyz.itext722g.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWrongQuestionChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Found by ID below the root, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TreeNodeView navi;

  @NonNull
  public final TextView totalErrorCount;

  @NonNull
  public final TextView title;

  private ItemWrongQuestionChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrow, @NonNull RelativeLayout item, @NonNull TreeNodeView navi,
      @NonNull TextView totalErrorCount, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.item = item;
    this.navi = navi;
    this.totalErrorCount = totalErrorCount;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only supplies LayoutParams; attaching happens
    // solely through addView, which needs a non-null parent.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_wrong_question_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWrongQuestionChapterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it naming the missing
    // view.
    missingId: {
      id = R.id.iv_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.llyt_item;
      RelativeLayout item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.rlyt_navi;
      // The generic lookup casts to TreeNodeView on assignment, so a view of the wrong class under
      // rlyt_navi throws ClassCastException instead of reaching the missing-ID path.
      TreeNodeView navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.total_error_count;
      TextView totalErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; the root must be a RelativeLayout.
      return new ItemWrongQuestionChapterBinding((RelativeLayout) rootView, arrow, item, navi,
          totalErrorCount, title);
    }
    // For example, with iv_arrow and llyt_item found but rlyt_navi missing, the message names
    // rlyt_navi even if total_error_count is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
