/*
 * Binds the item_report_tree layout, a RelativeLayout row, to a progress bar, a nested container,
 * a tree node view, and title, count and percent texts. bind looks up six children by id and uses
 * the root itself as topContainer, so topContainer and getRoot() return the same object. A miss at
 * any step throws a NullPointerException naming that id, and the remaining lookups are skipped.
 * Both inflate overloads route through bind on a detached root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.tree.TreeNodeNoCenterView;

/**
 * All fields are final and set once in the constructor, so a binding always points at the views of
 * the root it was built from.
 */
public final class ItemReportTreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar capacityProgress;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TreeNodeNoCenterView treeNodeView;

  @NonNull
  public final TextView rightCountText;

  @NonNull
  public final TextView rightPercentText;

  @NonNull
  public final TextView titleText;

  private ItemReportTreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar capacityProgress, @NonNull RelativeLayout topContainer,
      @NonNull RelativeLayout container, @NonNull TreeNodeNoCenterView treeNodeView,
      @NonNull TextView rightCountText, @NonNull TextView rightPercentText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.capacityProgress = capacityProgress;
    this.topContainer = topContainer;
    this.container = container;
    this.treeNodeView = treeNodeView;
    this.rightCountText = rightCountText;
    this.rightPercentText = rightPercentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pro_capacity_progress;
      ProgressBar capacityProgress = ViewBindings.findChildViewById(rootView, id);
      if (capacityProgress == null) {
        break missingId;
      }

      // topContainer is the root because findChildViewById inspects only children of rootView. A
      // root that is not a RelativeLayout fails here with ClassCastException, after the progress
      // bar lookup but before the rest.
      RelativeLayout topContainer = (RelativeLayout) rootView;

      id = R.id.rlyt_container_2;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The generic result of findChildViewById is cast on assignment. A view with this id that is
      // not a TreeNodeNoCenterView therefore throws ClassCastException here instead of returning
      // null.
      id = R.id.rlyt_navi;
      TreeNodeNoCenterView treeNodeView = ViewBindings.findChildViewById(rootView, id);
      if (treeNodeView == null) {
        break missingId;
      }

      id = R.id.text_right_count;
      TextView rightCountText = ViewBindings.findChildViewById(rootView, id);
      if (rightCountText == null) {
        break missingId;
      }

      id = R.id.text_right_percent;
      TextView rightPercentText = ViewBindings.findChildViewById(rootView, id);
      if (rightPercentText == null) {
        break missingId;
      }

      // This id comes from a different R class than the others. Only a matching int in the
      // inflated XML lets the title lookup succeed.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemReportTreeBinding((RelativeLayout) rootView, capacityProgress, topContainer,
          container, treeNodeView, rightCountText, rightPercentText, titleText);
    }
    // Reached only through a break, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemReportTreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportTreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent from being returned, so bind gets the row's own RelativeLayout root.
    View root = inflater.inflate(R.layout.item_report_tree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
