/*
 * Binds the material download fragment layout, combining two plain views with three included
 * sub-layouts that each get their own binding object. bind finds each ID in turn. For an include,
 * it first finds the included root view and then hands it to that layout's own bind, which checks
 * the include's inner views and throws its own exception if one is absent. The first ID missing at
 * this level is reported by resource name once the labelled block exits. All five fields are set
 * together by the private constructor.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;

/**
 * Binding for cspro_material_download_fragment: courseDownloadFrgRecyclerView, emptyView, layoutBottomBar, layoutContent, layoutSelectedInfo.
 */
public final class CSProMaterialDownloadFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseDownloadFrgRecyclerView;

  /**
   * Binding of the included empty-state layout; reach its views through this object, e.g.
   * emptyView.getRoot() for the whole included block.
   */
  @NonNull
  public final LayoutMaterialEmptyBinding emptyView;

  @NonNull
  public final LayoutCsproDownloadBottomBarBinding layoutBottomBar;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LayoutCsproDownloadSelectedInfoBinding layoutSelectedInfo;

  private CSProMaterialDownloadFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView courseDownloadFrgRecyclerView, @NonNull LayoutMaterialEmptyBinding emptyView, @NonNull LayoutCsproDownloadBottomBarBinding layoutBottomBar, @NonNull LinearLayout layoutContent, @NonNull LayoutCsproDownloadSelectedInfoBinding layoutSelectedInfo) {
    this.rootView = rootView;
    this.courseDownloadFrgRecyclerView = courseDownloadFrgRecyclerView;
    this.emptyView = emptyView;
    this.layoutBottomBar = layoutBottomBar;
    this.layoutContent = layoutContent;
    this.layoutSelectedInfo = layoutSelectedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This class offers inflate only with a parent and an attach flag; pass null and false for a
   * detached view. A true flag with a null parent throws at addView.
   */
  @NonNull
  public static CSProMaterialDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cspro_material_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSProMaterialDownloadFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_download_frg_recycler_view;
      RecyclerView courseDownloadFrgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (courseDownloadFrgRecyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The view found under empty_view is treated as the root of the included layout and is
      // handed to that layout's own bind below.
      View emptyViewView = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewView == null) {
        break missingId;
      }
      // Runs before the layout_bottom_bar lookup, so a fault inside the empty layout is raised
      // first, with that binding's message, and the remaining IDs here are never checked.
      LayoutMaterialEmptyBinding emptyView = LayoutMaterialEmptyBinding.bind(emptyViewView);

      id = R.id.layout_bottom_bar;
      View layoutBottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBarView == null) {
        break missingId;
      }
      // Same pattern as emptyView: the nested bind checks the bottom bar's own children before
      // this method continues.
      LayoutCsproDownloadBottomBarBinding layoutBottomBar = LayoutCsproDownloadBottomBarBinding.bind(layoutBottomBarView);

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_selected_info;
      View layoutSelectedInfoView = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedInfoView == null) {
        break missingId;
      }
      LayoutCsproDownloadSelectedInfoBinding layoutSelectedInfo = LayoutCsproDownloadSelectedInfoBinding.bind(layoutSelectedInfoView);

      // The cast requires a LinearLayout root; the five lookups above have already succeeded by
      // this point.
      return new CSProMaterialDownloadFragmentBinding((LinearLayout) rootView, courseDownloadFrgRecyclerView, emptyView, layoutBottomBar, layoutContent, layoutSelectedInfo);
    }
    // id still holds the lookup that failed at this level, e.g. R.id.layout_bottom_bar when that
    // include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
