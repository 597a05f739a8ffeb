/*
 * Gives typed access to the fragment_home_v3 layout: a ConstraintLayout root holding a custom
 * refresh layout, two header views, a pair of second-floor views, a list, a loading status view
 * and a shadow background. inflate creates the tree detached from any parent, attaches it only
 * when asked and then calls bind. bind checks nine child ids in a fixed order and builds the
 * holder only when every one resolves. Otherwise it names the first missing id in a
 * NullPointerException.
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

public final class HomeV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clList;

  @NonNull
  public final CustomRefreshHeader customRefreshHeader;

  @NonNull
  public final CustomTwoLevelHeader header;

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

  /**
   * Bound to the id view_shadow_bg_2, so the field name and the layout id differ.
   */
  @NonNull
  public final CanvasView viewShadowBg;

  private HomeV3Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clList,
      @NonNull CustomRefreshHeader customRefreshHeader,
      @NonNull CustomTwoLevelHeader header, @NonNull RecyclerView recycleView,
      @NonNull SecondFloorView secondFloor, @NonNull SecondFloorContentView secondFloorContent,
      @NonNull LoadingDataStatusView statusView, @NonNull CustomSmartRefreshLayout swipeRefreshLayout,
      @NonNull CanvasView viewShadowBg) {
    this.rootView = rootView;
    this.clList = clList;
    this.customRefreshHeader = customRefreshHeader;
    this.header = header;
    this.recycleView = recycleView;
    this.secondFloor = secondFloor;
    this.secondFloorContent = secondFloorContent;
    this.statusView = statusView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewShadowBg = viewShadowBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach the view; the parent is used only for layout parameters until
    // the optional addView below.
    View root = inflater.inflate(R.layout.fragment_home_v3, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV3Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Example: if the layout lacks only second_floor_content, the first five lookups succeed, the
    // sixth breaks out, and the message names second_floor_content; status_view and the later ids
    // are never checked.
    missingId: {
      id = R.id.cl_list;
      ConstraintLayout clList = ViewBindings.findChildViewById(rootView, id);
      if (clList == null) {
        break missingId;
      }

      id = R.id.custom_refresh_header;
      CustomRefreshHeader customRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (customRefreshHeader == null) {
        break missingId;
      }

      id = R.id.header;
      // The lookup's return type is inferred from the variable, so a view with this id but another
      // class fails with ClassCastException rather than the missing-view error.
      CustomTwoLevelHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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
      SecondFloorContentView secondFloorContent = ViewBindings.findChildViewById(rootView, id);
      if (secondFloorContent == null) {
        break missingId;
      }

      // This id is taken from a different R class than the app's own, so the layout's status view
      // must carry that id.
      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      CustomSmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg_2;
      CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeV3Binding((ConstraintLayout) rootView, clList, customRefreshHeader, header,
          recycleView, secondFloor, secondFloorContent, statusView, swipeRefreshLayout,
          viewShadowBg);
    }
    // getResourceName maps the failing numeric id back to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
