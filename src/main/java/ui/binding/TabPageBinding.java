/*
 * Gives typed access to the fourteen required views of the tab_page layout, whose root is a
 * RelativeLayout; one of these views is wrapped in its own IncludedBinding. inflate creates the
 * tree and passes it to bind. bind looks up each id in a fixed order, builds the nested binding as
 * soon as its view is found, and constructs this binding only after the last lookup. A missing
 * view stops the walk at once and is reported by resource name, so each failure names one absent
 * id.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorlanex.android.platform.widgets.ChildViewPager;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TabPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout caseAnswerLayout;

  @NonNull
  public final ChildViewPager caseAnswerViewpager;

  @NonNull
  public final TabLayout caseTabLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView expandedLayout;

  @NonNull
  public final RelativeLayout bottomSheetLayout;

  @NonNull
  public final ImageView collapsedLayout;

  @NonNull
  public final CanvasView canvasView;

  /**
   * Holds the nested binding built from the view under tab_page_included_layout, not that View
   * itself.
   */
  @NonNull
  public final IncludedBinding layoutCanNotDo;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final HqwxRefreshLayout questionRecyclerView;

  @NonNull
  public final ConstraintLayout xhsShareLayout1;

  @NonNull
  public final ConstraintLayout xhsShareLayout2;

  /**
   * Private, so instances come only from bind, where every argument has been checked against null.
   */
  private TabPageBinding(@NonNull RelativeLayout root, @NonNull LinearLayout caseAnswerLayout,
      @NonNull ChildViewPager caseAnswerViewpager, @NonNull TabLayout caseTabLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
      @NonNull ImageView expandedLayout, @NonNull RelativeLayout bottomSheetLayout,
      @NonNull ImageView collapsedLayout, @NonNull CanvasView canvasView,
      @NonNull IncludedBinding layoutCanNotDo, @NonNull ConstraintLayout constraintLayout2,
      @NonNull HqwxRefreshLayout questionRecyclerView, @NonNull ConstraintLayout xhsShareLayout1,
      @NonNull ConstraintLayout xhsShareLayout2) {
    this.root = root;
    this.caseAnswerLayout = caseAnswerLayout;
    this.caseAnswerViewpager = caseAnswerViewpager;
    this.caseTabLayout = caseTabLayout;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.expandedLayout = expandedLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.collapsedLayout = collapsedLayout;
    this.canvasView = canvasView;
    this.layoutCanNotDo = layoutCanNotDo;
    this.constraintLayout2 = constraintLayout2;
    this.questionRecyclerView = questionRecyclerView;
    this.xhsShareLayout1 = xhsShareLayout1;
    this.xhsShareLayout2 = xhsShareLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so parent only contributes layout params. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved; after any break below, it identifies the missing
    // view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are absent: the
      // earliest in this sequence wins.
      id = R.id.tab_page_linear_layout;
      LinearLayout caseAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseAnswerLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_view_pager;
      ChildViewPager caseAnswerViewpager = ViewBindings.findChildViewById(rootView, id);
      if (caseAnswerViewpager == null) {
        break missingId;
      }

      id = R.id.tab_page_tab_layout;
      TabLayout caseTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_guideline;
      // The Guideline must still be present under this id, or binding fails like any other missing
      // child.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tab_page_image_view;
      ImageView expandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_relative_layout;
      RelativeLayout bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_image_view2;
      ImageView collapsedLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsedLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_canvas_view;
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.tab_page_included_layout;
      // Typed as plain View because it is only handed to IncludedBinding.bind, not stored.
      View layoutCanNotDo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanNotDo == null) {
        break missingId;
      }
      // Built right after its view is found and before the later ids are checked. Any exception
      // from this call leaves bind directly instead of going through the missing-id path.
      IncludedBinding binding_includedLayout = IncludedBinding.bind(layoutCanNotDo);

      id = R.id.tab_page_constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.tab_page_refresh_layout;
      HqwxRefreshLayout questionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questionRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_page_constraint_layout3;
      ConstraintLayout xhsShareLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (xhsShareLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_page_constraint_layout4;
      ConstraintLayout xhsShareLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (xhsShareLayout2 == null) {
        break missingId;
      }

      // All fourteen locals are non-null by now. The root cast throws ClassCastException if
      // tab_page's top view is not a RelativeLayout.
      return new TabPageBinding((RelativeLayout) rootView, caseAnswerLayout, caseAnswerViewpager, caseTabLayout,
          constraintLayout, guideline, expandedLayout, bottomSheetLayout, collapsedLayout, canvasView,
          binding_includedLayout, constraintLayout2, questionRecyclerView, xhsShareLayout1,
          xhsShareLayout2);
    }
    // Example: if tab_page_constraint_layout3 is absent, the lookups through
    // tab_page_refresh_layout succeed, id stays at R.id.tab_page_constraint_layout3, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
