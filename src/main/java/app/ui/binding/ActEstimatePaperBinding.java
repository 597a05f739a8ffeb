/*
 * Binds the views of the act_estimate_paper layout, whose root is a ConstraintLayout, to typed
 * final fields so callers need no lookups of their own. Both inflate overloads end in bind. bind
 * looks up each child by id in a fixed order. It returns a fully populated binding, or throws with
 * the name of the first id it could not find. The container field and getRoot() hold the same root
 * object, so code may use either one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.common.ui.question.EstimateBottomLayout;
import com.lorlanex.android.tiku.common.ui.question.EstimateHeaderLayout;

/**
 * Instances come only from bind, through the private constructor, so every field a caller sees has
 * already been checked to be non-null.
 */
public final class ActEstimatePaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EstimateBottomLayout estimateBottomLayout;

  @NonNull
  public final EstimateHeaderLayout estimateHeader;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final HackyViewPager practicesViewPager;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView wechatShareIcon;

  private ActEstimatePaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull EstimateBottomLayout estimateBottomLayout,
      @NonNull EstimateHeaderLayout estimateHeader,
      @NonNull LoadingDataStatusView loadingStatusView,
      @NonNull HackyViewPager practicesViewPager, @NonNull ConstraintLayout container,
      @NonNull ImageView wechatShareIcon) {
    this.rootView = rootView;
    this.estimateBottomLayout = estimateBottomLayout;
    this.estimateHeader = estimateHeader;
    this.loadingStatusView = loadingStatusView;
    this.practicesViewPager = practicesViewPager;
    this.container = container;
    this.wechatShareIcon = wechatShareIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEstimatePaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below, with id still
    // set to the lookup that failed. For example, if the header is absent, id holds
    // R.id.estimate_header and the message names that resource.
    missingId: {
      id = R.id.estimate_bottom_layout;
      EstimateBottomLayout estimateBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimateBottomLayout == null) {
        break missingId;
      }

      id = R.id.estimate_header;
      EstimateHeaderLayout estimateHeader = ViewBindings.findChildViewById(rootView, id);
      if (estimateHeader == null) {
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.practices_viewPager;
      HackyViewPager practicesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (practicesViewPager == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only the
      // children of rootView, never rootView itself. A root of any other type fails here with
      // ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_wechat_share;
      ImageView wechatShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareIcon == null) {
        break missingId;
      }

      return new ActEstimatePaperBinding((ConstraintLayout) rootView, estimateBottomLayout,
          estimateHeader, loadingStatusView, practicesViewPager, container, wechatShareIcon);
    }
    // getResourceName turns the int id into its package:type/name form so the message is readable.
    // This line is reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActEstimatePaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root carries no layout params until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEstimatePaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the parent generate layout params for the root, and
    // inflate returns the root rather than the parent, so bind searches inside the layout.
    View root = inflater.inflate(R.layout.act_estimate_paper, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException, so
      // attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }
}
