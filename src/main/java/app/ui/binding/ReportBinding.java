/*
 * Binds the frg_report layout, which has a RelativeLayout root, a divider, a LoadingLayout and a
 * ListView. inflate builds the tree, then bind checks the three children in that order and throws
 * on the first one missing. The root is stored twice, as rootView and as contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beizi.fusion.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ListView recyclerView;

  private ReportBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentLayout,
      @NonNull View divider, @NonNull LoadingLayout loadingLayout, @NonNull ListView recyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. addView runs only when attachToParent is true, and it needs a
   * non-null parent.
   */
  @NonNull
  public static ReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.frg_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      ListView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // contentLayout is not looked up: it is the root itself, cast to RelativeLayout. So
      // contentLayout and getRoot() return the same object, and a root of any other type fails
      // here with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new ReportBinding((RelativeLayout) rootView, contentLayout, divider, loadingLayout,
          recyclerView);
    }
    // For example, a tree with the divider and the loading layout but no recycler_view ends here
    // with id holding the recycler_view ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
