/*
 * Wraps the brush_rank_list_footer_layout layout, whose FrameLayout root must contain one
 * BrushListViewHeaderFooterView. inflate creates the tree and, if asked, adds it to the given
 * parent before handing it to bind. bind finds the single child by ID or throws with its resource
 * name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.BrushListViewHeaderFooterView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrushRankListFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BrushListViewHeaderFooterView headerFooterView;

  private BrushRankListFooterBinding(@NonNull FrameLayout rootView,
      @NonNull BrushListViewHeaderFooterView headerFooterView) {
    this.rootView = rootView;
    this.headerFooterView = headerFooterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushRankListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushRankListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.brush_rank_list_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushRankListFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // With only one lookup, the break path can only ever report
    // brush_common_header_view_footer_view.
    missingId: {
      id = R.id.brush_common_header_view_footer_view;
      BrushListViewHeaderFooterView headerFooterView =
          ViewBindings.findChildViewById(rootView, id);
      if (headerFooterView == null) {
        break missingId;
      }

      // Requires the inflated root to be a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new BrushRankListFooterBinding((FrameLayout) rootView, headerFooterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
