/*
 * Gives typed access to the views of the signed protocol detail layout, whose root is a
 * RelativeLayout. inflate loads the layout and passes the root to bind, which looks up eleven
 * required children in a fixed order and throws with the first missing one's resource name. One
 * field, contentContainer, is not looked up at all: it is the root itself, so it and getRoot
 * return the same object. The instance stores only these references and holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.zaltenex.newclass.studycenter.homework.widget.CustomScrollView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.tiku.ui.personal.HQConstraintLayout;

public final class ProtocolDetailSignedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final ConstraintLayout contentDataView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CustomScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not a child view: bind fills it with the root, so it offers the root under a second name with
   * the same RelativeLayout type.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final HQConstraintLayout topBar;

  @NonNull
  public final TextView tvProtocolDetailLabel;

  @NonNull
  public final TextView tvProtocolDetailLabelTop;

  private ProtocolDetailSignedBinding(@NonNull RelativeLayout rootView, @NonNull Button agreeBtn,
      @NonNull LinearLayout buttonBar, @NonNull ConstraintLayout contentDataView,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackTop,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull CustomScrollView nestedScrollView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout contentContainer,
      @NonNull HQConstraintLayout topBar, @NonNull TextView tvProtocolDetailLabel,
      @NonNull TextView tvProtocolDetailLabelTop) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.buttonBar = buttonBar;
    this.contentDataView = contentDataView;
    this.ivBack = ivBack;
    this.ivBackTop = ivBackTop;
    this.loadingStatusView = loadingStatusView;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.contentContainer = contentContainer;
    this.topBar = topBar;
    this.tvProtocolDetailLabel = tvProtocolDetailLabel;
    this.tvProtocolDetailLabelTop = tvProtocolDetailLabelTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDetailSignedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDetailSignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated by its name as spelled, activity_protocol_detail_singed; attachToRoot
    // false returns that layout's root, and attaching, when requested, is left to the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_protocol_detail_singed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDetailSignedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.agree_btn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.button_bar;
      LinearLayout buttonBar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBar == null) {
        break missingId;
      }

      // Ids such as contraint_data_view and the lable ids below are used exactly as spelled, since
      // they are the keys the layout's views must carry for these lookups to succeed.
      id = R.id.contraint_data_view;
      ConstraintLayout contentDataView = ViewBindings.findChildViewById(rootView, id);
      if (contentDataView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.loading_status_view;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // Declared as CustomScrollView, so the view with this id must be that class or a subclass;
      // another scroll view type would throw ClassCastException rather than be reported as
      // missing.
      CustomScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // This id comes from another package's R class; the RecyclerView is found only if the layout
      // gives it that same integer value.
      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot fail and leaves id untouched; if a
      // later lookup fails, the error still names that later id.
      RelativeLayout contentContainer = (RelativeLayout) rootView;

      id = R.id.top_bar;
      HQConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_protocol_detail_lable;
      TextView tvProtocolDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolDetailLabel == null) {
        break missingId;
      }

      id = R.id.tv_protocol_detail_lable_top;
      TextView tvProtocolDetailLabelTop = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolDetailLabelTop == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentContainer; the cast requires
      // the layout's top element to be a RelativeLayout.
      return new ProtocolDetailSignedBinding((RelativeLayout) rootView, agreeBtn, buttonBar,
          contentDataView, ivBack, ivBackTop, loadingStatusView, nestedScrollView, recyclerView,
          contentContainer, topBar, tvProtocolDetailLabel, tvProtocolDetailLabelTop);
    }
    // Reached only after a break; for example, a layout lacking iv_back_top, with every earlier id
    // present, is reported by a name ending in id/iv_back_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
