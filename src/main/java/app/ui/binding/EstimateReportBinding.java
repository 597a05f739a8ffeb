/*
 * Binds the estimate-report layout to typed fields, including a nested binding for the bottom
 * section. inflate inflates the layout and passes its root to bind, and bind can also be called on
 * any root already built from this layout. bind checks fourteen child ids in a fixed order and
 * stops at the first one missing, throwing an exception that names it. Otherwise it hands every
 * view to the private constructor, which only stores them. The fields are final, so a binding
 * reflects the views present at bind time, and a rebuilt layout needs a new bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.MissAngleConstraintLayout;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.lorlanex.android.tiku.widgets.CustomScrollView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;
import com.lorlanex.android.tiku.widgets.StatusBarSeatView;

public final class EstimateReportBinding implements ViewBinding {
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
   * Unlike the other fields, this holds a binding object rather than a view; bind builds it from
   * the view found under layout_bottom.
   */
  @NonNull
  public final LayoutBottomBinding layoutBottom;

  @NonNull
  public final CanvasClipConst layoutLiveBanner;

  @NonNull
  public final LinearLayout llQuestionTypeContainer;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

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

  private EstimateReportBinding(@NonNull LinearLayout rootView,
      @NonNull MissAngleConstraintLayout headerContent, @NonNull CanvasImageView ivHeader1,
      @NonNull CanvasImageView ivHeader2, @NonNull ImageView ivLiveBannerLogo,
      @NonNull LayoutBottomBinding layoutBottom, @NonNull CanvasClipConst layoutLiveBanner,
      @NonNull LinearLayout llQuestionTypeContainer, @NonNull LinearLayout llScore,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull CustomScrollView scrollView,
      @NonNull StatusBarSeatView statusBarSeatView, @NonNull MediumBoldCanvasTextView tvPaperName,
      @NonNull TextView tvPeopleCount, @NonNull MediumBoldCanvasTextView tvScore) {
    this.rootView = rootView;
    this.headerContent = headerContent;
    this.ivHeader1 = ivHeader1;
    this.ivHeader2 = ivHeader2;
    this.ivLiveBannerLogo = ivLiveBannerLogo;
    this.layoutBottom = layoutBottom;
    this.layoutLiveBanner = layoutLiveBanner;
    this.llQuestionTypeContainer = llQuestionTypeContainer;
    this.llScore = llScore;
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
  public static EstimateReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EstimateReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching is left to addView. A true
    // attachToParent with a null parent makes that addView call on null.
    View root = inflater.inflate(R.layout.activity_estimate_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EstimateReportBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // A null lookup breaks out past the return, leaving id at the id that failed, and the code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.header_content;
      // findChildViewById looks only among the root's children and their descendants, never at the
      // root itself.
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

      // This id comes from another package's R class. The lookup compares only the integer, so it
      // succeeds only when that value equals the id the layout gave the bottom section.
      id = com.tanodxyz.itext722g.R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested binding is made here, before the later lookups, so any failure inside it
      // surfaces before the remaining ids are checked.
      LayoutBottomBinding binding_layoutBottom = LayoutBottomBinding.bind(layoutBottom);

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

      // This is also taken from that other package's R class, so the same integer-match rule
      // applies.
      id = com.tanodxyz.itext722g.R.id.refresh_layout;
      HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs a LinearLayout root and throws ClassCastException otherwise. That happens
      // only after all fourteen lookups have passed.
      return new EstimateReportBinding((LinearLayout) rootView, headerContent, ivHeader1, ivHeader2,
          ivLiveBannerLogo, binding_layoutBottom, layoutLiveBanner, llQuestionTypeContainer, llScore,
          refreshLayout, scrollView, statusBarSeatView, tvPaperName, tvPeopleCount, tvScore);
    }
    // Runs only after a break. The name comes back in package:type/entry form, which points a
    // maintainer at the layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
