/*
 * Gives typed access to the views of the course detail pop-up layout. Its FrameLayout root holds
 * price texts, a tag flow layout, a scroll view, buy and close controls and a notice line. inflate
 * builds the tree from the layout resource, and bind resolves twelve children in a fixed order
 * before building a holder with final fields. A layout that lacks any of these children fails at
 * bind time, not on first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;

public final class CourseDetailPopWindowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView integrationValue;

  @NonNull
  public final TextView lastDay;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final PriceView realPrice;

  @NonNull
  public final TextView buyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This field is typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View selectNoticeDivider;

  @NonNull
  public final TextView selectNoticeView;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field is
   * non-null once construction succeeds.
   */
  private CourseDetailPopWindowBinding(@NonNull FrameLayout rootView, @NonNull TextView className,
      @NonNull TextView integrationValue, @NonNull TextView lastDay, @NonNull TextView oldPrice,
      @NonNull LinearLayout priceLayout, @NonNull PriceView realPrice, @NonNull TextView buyButton,
      @NonNull ImageView closeButton, @NonNull TagFlowLayout flowLayout,
      @NonNull ScrollView scrollView, @NonNull View selectNoticeDivider,
      @NonNull TextView selectNoticeView) {
    this.rootView = rootView;
    this.className = className;
    this.integrationValue = integrationValue;
    this.lastDay = lastDay;
    this.oldPrice = oldPrice;
    this.priceLayout = priceLayout;
    this.realPrice = realPrice;
    this.buyButton = buyButton;
    this.closeButton = closeButton;
    this.flowLayout = flowLayout;
    this.scrollView = scrollView;
    this.selectNoticeDivider = selectNoticeDivider;
    this.selectNoticeView = selectNoticeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is built standalone, with no parent-derived
    // layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater make layout params for that
    // parent, while the actual addView is left to the next step.
    View root = inflater.inflate(R.layout.course_detail_pop_window_layout, parent, false);
    if (attachToParent) {
      // This dereferences parent, so attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailPopWindowBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each id is assigned just before its search, so a break out of this labeled block leaves id
    // set to the one that failed. For example, if className is found and integrationValue is
    // absent, the block exits holding the integration value id.
    missingId: {
      id = R.id.category_course_pop_window_class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_integration_value_view;
      TextView integrationValue = ViewBindings.findChildViewById(rootView, id);
      if (integrationValue == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_last_day;
      TextView lastDay = ViewBindings.findChildViewById(rootView, id);
      if (lastDay == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.category_course_pop_window_price_layout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // This is fetched as PriceView through a generic lookup with an unchecked cast. A different
      // class carrying this id surfaces as ClassCastException at this assignment.
      id = R.id.category_course_pop_window_real_price;
      PriceView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.course_pop_window_buy_view;
      TextView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.course_pop_window_close_view;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.course_pop_window_flowlayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.course_pop_window_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.course_pop_window_select_notice_divide_view;
      View selectNoticeDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectNoticeDivider == null) {
        break missingId;
      }

      id = R.id.course_pop_window_select_notice_view;
      TextView selectNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (selectNoticeView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the tree's root is a FrameLayout, for
      // example when bind is given a child view instead of the root.
      return new CourseDetailPopWindowBinding((FrameLayout) rootView, className, integrationValue,
          lastDay, oldPrice, priceLayout, realPrice, buyButton, closeButton, flowLayout, scrollView,
          selectNoticeDivider, selectNoticeView);
    }
    // This line is reached only through a break, so id is always the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
