/*
 * Binds the fragment_home_v4 layout and exposes its list container, the two refresh headers, the
 * RecyclerView, the second-floor views, the loading status view, the refresh layout and a shadow
 * background canvas. inflate builds the tree from the layout resource and always hands it to bind.
 * bind finds each child by id, in a fixed order, under a ConstraintLayout root. Binding is all or
 * nothing: either all nine child fields are set, or a NullPointerException names the first id that
 * could not be found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import com.lorlanex.android.tiku.ui.home.index.twolevel.listener.CustomRefreshHeader;
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.CustomTwoLevelHeader;
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.SecondFloorContentView;
import com.lorlanex.android.tiku.ui.home.index.twolevel.widget.SecondFloorView;

public final class FragmentHomeV4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final CustomRefreshHeader refreshHeader;

  @NonNull
  public final CustomTwoLevelHeader twoLevelHeader;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SecondFloorView secondFloor;

  @NonNull
  public final SecondFloorContentView secondFloorContent;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final CustomSmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final CanvasView viewShadowBg2;

  private FragmentHomeV4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout listLayout, @NonNull CustomRefreshHeader refreshHeader,
      @NonNull CustomTwoLevelHeader twoLevelHeader, @NonNull RecyclerView recycleView,
      @NonNull SecondFloorView secondFloor, @NonNull SecondFloorContentView secondFloorContent,
      @NonNull LoadingDataStatusView statusView,
      @NonNull CustomSmartRefreshLayout swipeRefreshLayout, @NonNull CanvasView viewShadowBg2) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.refreshHeader = refreshHeader;
    this.twoLevelHeader = twoLevelHeader;
    this.recycleView = recycleView;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.statusView = statusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewShadowBg2 = viewShadowBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeV4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; if attachToParent is true, the root is added to parent afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_home_v4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeV4Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each of the nine lookups below sets id before searching, so when a break leaves the block,
    // id names exactly the view that failed; any views already found are dropped.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      // Searched only after cl_list was found, so a layout missing both reports cl_list.
      id = R.id.custom_refresh_header;
      CustomRefreshHeader refreshHeader =
          ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      // The two-level header is looked up by the plain id header, so renaming that id in the
      // layout breaks this binding.
      id = R.id.header;
      CustomTwoLevelHeader twoLevelHeader =
          ViewBindings.findChildViewById(rootView, id);
      if (twoLevelHeader == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.second_floor;
      SecondFloorView secondFloor = ViewBindings.findChildViewById(rootView, id);
      if (secondFloor == null) {
        break missingId;
      }

      id = R.id.second_floor_content;
      SecondFloorContentView secondFloorContent =
          ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      // Unlike the other ids, status_view is read from a separate R class; the lookup still
      // searches this root.
      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView =
          ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSmartRefreshLayout swipeRefreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This is the last check, so reaching the constructor means all nine views were found.
      id = R.id.view_shadow_bg_2;
      CanvasView viewShadowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentHomeV4Binding((ConstraintLayout) rootView, listLayout, refreshHeader,
          twoLevelHeader, recycleView, secondFloor, secondFloorContent, statusView,
          swipeRefreshLayout, viewShadowBg2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, for
    // example naming swipe_refresh_layout when that view is missing and every earlier view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
