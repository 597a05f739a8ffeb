/*
 * Wraps the view tree inflated from the act_category_dayexercise layout and exposes its required
 * children as typed final fields. inflate creates the tree and hands it to bind. bind looks up
 * each child by resource ID, stops at the first one that is absent, and builds the object through
 * the private constructor only when every lookup succeeds. The binding holds references only, so
 * its fields stay valid as long as the caller keeps the view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CategoryDayExerciseBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value returned by getRoot; the public root field holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconAddCategory;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Not looked up by ID: bind fills it by casting the root view itself, so it is always the same
   * instance as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final StatusBarSeatView statusBarSeatView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final CanvasView viewShadowBg;

  @NonNull
  public final CanvasView viewShadowBg2;

  private CategoryDayExerciseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconAddCategory, @NonNull HackyViewPager pager,
      @NonNull ConstraintLayout root, @NonNull StatusBarSeatView statusBarSeatView,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull CanvasView viewShadowBg,
      @NonNull CanvasView viewShadowBg2) {
    this.rootView = rootView;
    this.iconAddCategory = iconAddCategory;
    this.pager = pager;
    this.root = root;
    this.statusBarSeatView = statusBarSeatView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewShadowBg = viewShadowBg;
    this.viewShadowBg2 = viewShadowBg2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element have no parent to
   * generate LayoutParams from, and nothing gets attached.
   */
  @NonNull
  public static CategoryDayExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always passed as false, so parent only supplies LayoutParams and attaching is
   * left to addView; with attachToParent true and a null parent, addView throws
   * NullPointerException.
   */
  @NonNull
  public static CategoryDayExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_category_dayexercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout at the layout's root; any other type fails with
   * ClassCastException at the casts below.
   */
  @NonNull
  public static CategoryDayExerciseBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the ID that was not found,
    // so the code after the block can name it. Each search covers the views below rootView, not
    // rootView itself.
    missingId: {
      id = R.id.icon_add_category;
      ImageView iconAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (iconAddCategory == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.status_bar_seat_view;
      StatusBarSeatView statusBarSeatView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSeatView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg;
      CanvasView viewShadowBg = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg == null) {
        break missingId;
      }

      id = R.id.view_shadow_bg2;
      CanvasView viewShadowBg2 = ViewBindings.findChildViewById(rootView, id);
      if (viewShadowBg2 == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new CategoryDayExerciseBinding((ConstraintLayout) rootView, iconAddCategory, pager,
          root, statusBarSeatView, tabLayout, titleBar, viewShadowBg, viewShadowBg2);
    }
    // getResourceName turns the int ID into its full resource name for the message. For example,
    // if icon_add_category, pager and status_bar_seat_view are found but tab_layout is absent, the
    // block breaks at tab_layout and the exception names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
