/*
 * Wraps the act_excellent_course_detail layout, rooted in a RelativeLayout, in an object exposing
 * 32 required views as public fields. The inflate overloads create the view tree and pass its root
 * to bind. bind looks up 31 child ids one after another, takes the last field from the root
 * itself, and calls the private constructor only when nothing is missing. Any absent id ends
 * binding with a NullPointerException that names it, so the layout and this class must change
 * together.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.PagerIndicator.UnderlinePageIndicator;

import ru.noties.scrollable.ScrollableLayout;

/**
 * Immutable once built. All fields are final and set once by the constructor, and since bind is
 * the only caller, no field can hold null.
 */
public final class ExcellentCourseDetailBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Same object as rootLayout. This copy backs getRoot, typed as RelativeLayout so callers get the
   * layout's own type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomHorizontalDivider;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button btnTitleRight;

  @NonNull
  public final LinearLayout discountTimeView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final RelativeLayout includeHeader;

  @NonNull
  public final UnderlinePageIndicator indicator;

  @NonNull
  public final LinearLayout llytBuy;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final RadioButton rbBuy;

  @NonNull
  public final RadioGroup rgGroup;

  @NonNull
  public final LinearLayout rlytContentLayout;

  /**
   * Not found by an id lookup but taken from the root view passed to bind, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollableLayout scrollableLayout;

  @NonNull
  public final TextView sign;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView textBuyNumber;

  @NonNull
  public final TextView textDiscountTime;

  @NonNull
  public final TextView tvArrowTitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vDivider;

  /**
   * Parameters follow the argument order used in bind. Many share a type, such as the View
   * dividers, the LinearLayouts and the TextViews, so swapping two of them still compiles but puts
   * the wrong view in a field. Keep both lists aligned when adding or removing a view.
   */
  private ExcellentCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull View bottomHorizontalDivider, @NonNull LinearLayout bottomLayout,
      @NonNull Button btnTitleRight, @NonNull LinearLayout discountTimeView,
      @NonNull View divider1, @NonNull View divider2,
      @NonNull CryErrorPage errorPage, @NonNull RelativeLayout includeHeader,
      @NonNull UnderlinePageIndicator indicator, @NonNull LinearLayout llytBuy,
      @NonNull HackyViewPager pager, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull RadioButton rbBuy,
      @NonNull RadioGroup rgGroup, @NonNull LinearLayout rlytContentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull ScrollableLayout scrollableLayout,
      @NonNull TextView sign, @NonNull LinearLayout tabContainer, @NonNull TextView text1,
      @NonNull TextView textBuyNumber, @NonNull TextView textDiscountTime,
      @NonNull TextView tvArrowTitle, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvMiddleTitle, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.bottomHorizontalDivider = bottomHorizontalDivider;
    this.bottomLayout = bottomLayout;
    this.btnTitleRight = btnTitleRight;
    this.discountTimeView = discountTimeView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.errorPage = errorPage;
    this.includeHeader = includeHeader;
    this.indicator = indicator;
    this.llytBuy = llytBuy;
    this.pager = pager;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rbBuy = rbBuy;
    this.rgGroup = rgGroup;
    this.rlytContentLayout = rlytContentLayout;
    this.rootLayout = rootLayout;
    this.scrollableLayout = scrollableLayout;
    this.sign = sign;
    this.tabContainer = tabContainer;
    this.text1 = text1;
    this.textBuyNumber = textBuyNumber;
    this.textDiscountTime = textDiscountTime;
    this.tvArrowTitle = tvArrowTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvMiddleTitle = tvMiddleTitle;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcellentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to derive layout params from, so the root
    // element's layout attributes are not applied, and the caller must attach the returned root
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcellentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to generate layout params. attachToRoot stays false so the inflater
    // returns the new root rather than parent, and any attaching happens below. If attachToParent
    // is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.act_excellent_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcellentCourseDetailBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call to the
    // error path, with id still holding the failing id. Lookups run top to bottom, so when several
    // views are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.bottom_horizontal_divider;
      // findChildViewById searches the descendants of rootView. If rootView is not a ViewGroup it
      // finds nothing, and binding fails on this first id.
      View bottomHorizontalDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomHorizontalDivider == null) {
        break missingId;
      }

      // The field name does not match the id here: bottomLayout is found through bottom_llt, so
      // search the layout for that id when tracing it.
      id = R.id.bottom_llt;
      LinearLayout bottomLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      // The generic lookup result is cast to the declared type on assignment. A view with this id
      // but another class, such as a TextView, therefore throws ClassCastException here instead of
      // the missing-view exception.
      Button btnTitleRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.discount_time_view;
      LinearLayout discountTimeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (discountTimeView == null) {
        break missingId;
      }

      id = R.id.divider_1;
      View divider1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.include_header;
      RelativeLayout includeHeader = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.indicator;
      UnderlinePageIndicator indicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llyt_buy;
      LinearLayout llytBuy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llytBuy == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_buy;
      RadioButton rbBuy = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rbBuy == null) {
        break missingId;
      }

      id = R.id.rg_group;
      RadioGroup rgGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rgGroup == null) {
        break missingId;
      }

      id = R.id.rlyt_content_layout;
      LinearLayout rlytContentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rlytContentLayout == null) {
        break missingId;
      }

      // The root is cast instead of searched, because the child search never matches rootView
      // itself. A root that is not a RelativeLayout throws ClassCastException here, before the
      // remaining 13 lookups run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.scrollable_layout;
      ScrollableLayout scrollableLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollableLayout == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.text1;
      TextView text1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_buy_number;
      TextView textBuyNumber = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textBuyNumber == null) {
        break missingId;
      }

      id = R.id.text_discount_time;
      TextView textDiscountTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textDiscountTime == null) {
        break missingId;
      }

      id = R.id.tv_arrow_title;
      TextView tvArrowTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvArrowTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The root is cast again for the rootView field,
      // which is the same object as rootLayout.
      return new ExcellentCourseDetailBinding((RelativeLayout) rootView, bottomHorizontalDivider,
          bottomLayout, btnTitleRight, discountTimeView, divider1, divider2, errorPage,
          includeHeader, indicator, llytBuy, pager, rb1, rb2, rb3, rb4, rbBuy, rgGroup,
          rlytContentLayout, rootLayout, scrollableLayout, sign, tabContainer, text1,
          textBuyNumber, textDiscountTime, tvArrowTitle, tvCourseTitle, tvMiddleTitle,
          tvOriginalPrice, tvPrice, tvTime, vDivider);
    }
    // getResourceName turns the integer id into its package-qualified name, so the message points
    // at the exact id that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
