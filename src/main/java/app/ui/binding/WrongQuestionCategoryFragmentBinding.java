/*
 * Binds the fragment_wrong_question_category layout, whose root is a CoordinatorLayout, to ten
 * public fields: seven views found by id, the root itself again as main, and two nested bindings
 * built over header views. bind resolves the ids in order; for each of the two headers it finds
 * the view by id, hands it to that header binding's bind and stores the result, so callers reach
 * the header through those objects. Any id not found stops bind and throws with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class WrongQuestionCategoryFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * Holds the DestroyQuestionHeaderBinding built from the view found under
   * header_layout_destroy_question, not the view itself.
   */
  @NonNull
  public final DestroyQuestionHeaderBinding headerLayoutDestroyQuestion;

  @NonNull
  public final HeaderWrongQuestionTitleBinding headerLayoutWrongQuestionTitle;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  /**
   * Refers to the same CoordinatorLayout as rootView.
   */
  @NonNull
  public final CoordinatorLayout main;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final CanvasClipTextView printWrongQuestion;

  @NonNull
  public final TabLayout tabs;

  private WrongQuestionCategoryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bannerLayout,
      @NonNull LinearLayout header, @NonNull DestroyQuestionHeaderBinding headerLayoutDestroyQuestion,
      @NonNull HeaderWrongQuestionTitleBinding headerLayoutWrongQuestionTitle,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull CoordinatorLayout main,
      @NonNull HackyViewPager pager, @NonNull CanvasClipTextView printWrongQuestion,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerLayout = bannerLayout;
    this.header = header;
    this.headerLayoutDestroyQuestion = headerLayoutDestroyQuestion;
    this.headerLayoutWrongQuestionTitle = headerLayoutWrongQuestionTitle;
    this.loadingStatusView = loadingStatusView;
    this.main = main;
    this.pager = pager;
    this.printWrongQuestion = printWrongQuestion;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongQuestionCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongQuestionCategoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind sees the CoordinatorLayout root; attachToParent true is
    // honoured by the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wrong_question_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongQuestionCategoryFragmentBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout_destroy_question;
      View headerLayoutDestroyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutDestroyQuestion == null) {
        break missingId;
      }
      // The found view is passed on to DestroyQuestionHeaderBinding.bind; any exception it throws
      // leaves this method directly, not through the missingId branch below.
      DestroyQuestionHeaderBinding binding_headerLayoutDestroyQuestion = DestroyQuestionHeaderBinding.bind(headerLayoutDestroyQuestion);

      id = R.id.header_layout_wrong_question_title;
      View headerLayoutWrongQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutWrongQuestionTitle == null) {
        break missingId;
      }
      // Built only after the first header binding succeeded, so an error here means everything
      // above was found.
      HeaderWrongQuestionTitleBinding binding_headerLayoutWrongQuestionTitle = HeaderWrongQuestionTitleBinding.bind(headerLayoutWrongQuestionTitle);

      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than looked up and does not change id.
      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.print_wrong_question;
      CanvasClipTextView printWrongQuestion = ViewBindings.findChildViewById(rootView, id);
      if (printWrongQuestion == null) {
        break missingId;
      }

      // Last lookup; if only tabs is absent, every earlier view and both header bindings were
      // built and are dropped when the exception is thrown.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // rootView and main receive the same object; a root that is not a CoordinatorLayout has
      // already failed at the cast to main.
      return new WrongQuestionCategoryFragmentBinding((CoordinatorLayout) rootView, appBar,
          bannerLayout, header, binding_headerLayoutDestroyQuestion,
          binding_headerLayoutWrongQuestionTitle, loadingStatusView, main, pager, printWrongQuestion,
          tabs);
    }
    // For example, with appbar missing, id is still R.id.appbar and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
