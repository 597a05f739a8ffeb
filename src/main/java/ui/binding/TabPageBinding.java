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

/**
 * Holds typed references to the views of the tab_page layout. Every field is required, so bind
 * either fills all of them or throws.
 */
public final class TabPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ChildViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final CanvasView canvasView;

  @NonNull
  public final IncludedBinding includedLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  private TabPageBinding(@NonNull RelativeLayout root, @NonNull LinearLayout linearLayout,
      @NonNull ChildViewPager viewPager, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guideline,
      @NonNull ImageView imageView, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView imageView2, @NonNull CanvasView canvasView,
      @NonNull IncludedBinding includedLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ConstraintLayout constraintLayout4) {
    this.root = root;
    this.linearLayout = linearLayout;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
    this.constraintLayout = constraintLayout;
    this.guideline = guideline;
    this.imageView = imageView;
    this.relativeLayout = relativeLayout;
    this.imageView2 = imageView2;
    this.canvasView = canvasView;
    this.includedLayout = includedLayout;
    this.constraintLayout2 = constraintLayout2;
    this.refreshLayout = refreshLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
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
    // The parent only supplies layout params here, so the inflated root, not the parent, is what
    // reaches bind. An attachToParent of true requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPageBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so after an early exit it still names the view that was
    // not found.
    int id;
    // Any null lookup breaks out of this block to the error path, and only a complete set reaches
    // the constructor. Lookups run in field order, so when several views are missing only the
    // first one is reported.
    missingId: {
      id = R.id.tab_page_linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_view_pager;
      ChildViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_page_tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tab_page_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab_page_relative_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tab_page_canvas_view;
      CanvasView canvasView = ViewBindings.findChildViewById(rootView, id);
      if (canvasView == null) {
        break missingId;
      }

      id = R.id.tab_page_included_layout;
      // Only the included layout's root view is looked up here. Its own children are bound by
      // IncludedBinding.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so it runs even when a later view
      // turns out to be missing.
      IncludedBinding binding_includedLayout = IncludedBinding.bind(includedLayout);

      id = R.id.tab_page_constraint_layout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.tab_page_refresh_layout;
      HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_page_constraint_layout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.tab_page_constraint_layout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new TabPageBinding((RelativeLayout) rootView, linearLayout, viewPager, tabLayout,
          constraintLayout, guideline, imageView, relativeLayout, imageView2, canvasView,
          binding_includedLayout, constraintLayout2, refreshLayout, constraintLayout3,
          constraintLayout4);
    }
    // getResourceName turns the numeric id into its resource name for the message, and the failure
    // is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
