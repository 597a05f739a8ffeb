/*
 * Binds the estimate report layout: a LinearLayout root with header, banner, score, list, refresh,
 * scroll and text views, all required. It also holds an included sub-layout, wrapped in its own
 * EstimateReportLayoutBottomBinding rather than exposed as a raw view. inflate inflates the layout
 * and hands the root to bind. bind walks sixteen ids in a fixed order and builds the nested
 * binding as soon as its view is found. It then either returns a binding with every reference
 * filled or throws, naming the first id that has no view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.MissAngleConstraintLayout;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;
import com.lorlanex.android.platform.widgets.pullrefresh.CustomSmartRefreshLayout;
import com.lorlanex.android.platform.widgets.pullrefresh.DefaultRefreshFooter;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EstimateReportV2Binding implements ViewBinding {
  /**
   * Top of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MissAngleConstraintLayout headerContent;

  @NonNull
  public final CanvasImageView ivHeader1;

  @NonNull
  public final CanvasImageView ivHeader2;

  @NonNull
  public final ImageView ivLiveBannerLogo;

  /**
   * Holds a binding object for the sub-layout, not a View; that sub-layout's children are reached
   * through its fields.
   */
  @NonNull
  public final EstimateReportLayoutBottomBinding layoutBottom;

  @NonNull
  public final CanvasClipConst layoutLiveBanner;

  @NonNull
  public final LinearLayout llQuestionTypeContainer;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DefaultRefreshFooter refreshFooter;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final StatusBarSeatView statusBarSeatView;

  @NonNull
  public final MediumBoldCanvasTextView tvPaperName;

  @NonNull
  public final TextView tvPeopleCount;

  @NonNull
  public final MediumBoldCanvasTextView tvScore;

  /**
   * Private, so only bind creates instances, after all sixteen lookups and the nested bind have
   * succeeded.
   */
  private EstimateReportV2Binding(@NonNull LinearLayout rootView,
      @NonNull MissAngleConstraintLayout headerContent, @NonNull CanvasImageView ivHeader1,
      @NonNull CanvasImageView ivHeader2, @NonNull ImageView ivLiveBannerLogo,
      @NonNull EstimateReportLayoutBottomBinding layoutBottom,
      @NonNull CanvasClipConst layoutLiveBanner, @NonNull LinearLayout llQuestionTypeContainer,
      @NonNull LinearLayout llScore, @NonNull RecyclerView recyclerView,
      @NonNull DefaultRefreshFooter refreshFooter, @NonNull CustomSmartRefreshLayout refreshLayout,
      @NonNull CustomScrollView scrollView, @NonNull StatusBarSeatView statusBarSeatView,
      @NonNull MediumBoldCanvasTextView tvPaperName, @NonNull TextView tvPeopleCount,
      @NonNull MediumBoldCanvasTextView tvScore) {
    this.rootView = rootView;
    this.headerContent = headerContent;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivLiveBannerLogo = ivLiveBannerLogo;
    this.layoutBottom = layoutBottom;
    this.layoutLiveBanner = layoutLiveBanner;
    this.llQuestionTypeContainer = llQuestionTypeContainer;
    this.llScore = llScore;
    this.recyclerView = recyclerView;
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.statusBarSeatView = statusBarSeatView;
    this.tvPaperName = tvPaperName;
    this.tvPeopleCount = tvPeopleCount;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EstimateReportV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateReportV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_estimate_report_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateReportV2Binding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Each break skips the return and leaves id holding the id that was not found, which the code
    // after the block names. Example: if ll_score is absent, the seven lookups before it succeed,
    // including layout_bottom and its nested bind, and the message names ll_score.
    missingId: {
      id = R.id.header_content;
      MissAngleConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.iv_header1;
      CanvasImageView ivHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader1 == null) {
        break missingId;
      }

      id = R.id.iv_header2;
      CanvasImageView ivHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader2 == null) {
        break missingId;
      }

      id = R.id.iv_live_banner_logo;
      ImageView ivLiveBannerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveBannerLogo == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.layout_bottom;
      // Found as a plain View because only the nested binding class types the sub-layout's
      // contents.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws propagates
      // straight out of this method and bypasses the missing-id message below, because that code
      // runs only after a break.
      EstimateReportLayoutBottomBinding binding_layoutBottom = EstimateReportLayoutBottomBinding.bind(layoutBottom);

      id = R.id.layout_live_banner;
      CanvasClipConst layoutLiveBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveBanner == null) {
        break missingId;
      }

      id = R.id.ll_question_type_container;
      LinearLayout llQuestionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionTypeContainer == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      // Lookups call findViewById on each child of the root, so this view is found wherever it
      // sits beneath the root, not only as a direct child.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.refresh_footer;
      DefaultRefreshFooter refreshFooter = ViewBindings.findChildViewById(rootView, id);
      if (refreshFooter == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.refresh_layout;
      CustomSmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_seat_view;
      StatusBarSeatView statusBarSeatView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSeatView == null) {
        break missingId;
      }

      id = R.id.tv_paper_name;
      MediumBoldCanvasTextView tvPaperName = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperName == null) {
        break missingId;
      }

      id = R.id.tv_people_count;
      TextView tvPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_score;
      MediumBoldCanvasTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has passed.
      return new EstimateReportV2Binding((LinearLayout) rootView, headerContent, ivHeader1,
          ivHeader2, ivLiveBannerLogo, binding_layoutBottom, layoutLiveBanner,
          llQuestionTypeContainer, llScore, recyclerView, refreshFooter, refreshLayout, scrollView,
          statusBarSeatView, tvPaperName, tvPeopleCount, tvScore);
    }
    // Gives the package:type/entry name of the failed id; an id with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
