/*
 * Wraps one inflated frg_personal view tree and exposes each of its named child views as a final,
 * non-null field, so callers can reach them without repeated lookups. Callers get an instance
 * either through inflate, which builds the tree from the layout and then delegates to bind, or
 * through bind, which takes a root that is already inflated. bind looks up every view in a fixed
 * order and builds the object only when all of them are found. The first absent id stops the
 * lookup and is reported by its resource name in a NullPointerException. The root must be a
 * FrameLayout, and it is stored both as the private root and as the public rootFrame field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.tiku.ui.personal.HQConstraintLayout;
import com.lorlanex.android.wechatsale.widget.WechatSaleCountDownLayoutV3;

/**
 * Holds references only: no code here changes the views, so each reference stays tied to the view
 * tree that was passed to bind.
 */
public final class PersonalFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clIntegration;

  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final ConstraintLayout containerMyAccount;

  @NonNull
  public final ConstraintLayout containerOtherTools;

  /**
   * Only located here; this class sets no adapter or layout manager on it, so the caller must
   * configure it before any items can appear.
   */
  @NonNull
  public final RecyclerView gvTools;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarBg;

  @NonNull
  public final ImageView ivBottomView;

  @NonNull
  public final ImageView ivLinearBg;

  @NonNull
  public final ImageView ivMyCoupon;

  @NonNull
  public final ImageView ivMyCourse;

  @NonNull
  public final ImageView ivMyLogistics;

  @NonNull
  public final ImageView ivMyOrder;

  /**
   * Declared as plain View, so the layout may use any view class for this id without a cast
   * failure in bind; the same holds for ivTopBackgroundView.
   */
  @NonNull
  public final View ivPointsUnclaimed;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final View ivTopBackgroundView;

  @NonNull
  public final ImageView ivTopbarMsgcenter;

  @NonNull
  public final ImageView ivTopbarSetting;

  @NonNull
  public final ConstraintLayout layoutDownload;

  @NonNull
  public final ConstraintLayout layoutFeedback;

  @NonNull
  public final ConstraintLayout layoutMyCoupon;

  @NonNull
  public final ConstraintLayout layoutMyCourse;

  @NonNull
  public final ConstraintLayout layoutMyLogistics;

  @NonNull
  public final ConstraintLayout layoutMyOrder;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final HQConstraintLayout topBar;

  @NonNull
  public final TextView tvIntegration;

  @NonNull
  public final TextView tvIntegrationLabel;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyAccountLabel;

  @NonNull
  public final TextView tvMyCoupon;

  @NonNull
  public final TextView tvMyCourse;

  @NonNull
  public final TextView tvMyLogistics;

  @NonNull
  public final TextView tvMyOrder;

  @NonNull
  public final TextView tvMyOrderUnpayCount;

  @NonNull
  public final TextView tvMyUnuseCouponCount;

  @NonNull
  public final TextView tvOtherToolsLabel;

  @NonNull
  public final TextView tvStudentNumber;

  @NonNull
  public final TextView tvTopbarMessageCount;

  @NonNull
  public final TextView tvTopbarUsername;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final CanvasClipTextView wechatSaleEntry;

  @NonNull
  public final WechatSaleCountDownLayoutV3 wechatSaleLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checks and simply stores each reference.
   */
  private PersonalFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clIntegration, @NonNull FrameLayout rootFrame,
      @NonNull ConstraintLayout containerMyAccount, @NonNull ConstraintLayout containerOtherTools,
      @NonNull RecyclerView gvTools, @NonNull ImageView ivArrow, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivAvatarBg, @NonNull ImageView ivBottomView,
      @NonNull ImageView ivLinearBg, @NonNull ImageView ivMyCoupon, @NonNull ImageView ivMyCourse,
      @NonNull ImageView ivMyLogistics, @NonNull ImageView ivMyOrder,
      @NonNull View ivPointsUnclaimed, @NonNull ImageView ivScan,
      @NonNull View ivTopBackgroundView, @NonNull ImageView ivTopbarMsgcenter,
      @NonNull ImageView ivTopbarSetting, @NonNull ConstraintLayout layoutDownload,
      @NonNull ConstraintLayout layoutFeedback, @NonNull ConstraintLayout layoutMyCoupon,
      @NonNull ConstraintLayout layoutMyCourse, @NonNull ConstraintLayout layoutMyLogistics,
      @NonNull ConstraintLayout layoutMyOrder, @NonNull NestedScrollView scrollview,
      @NonNull HQConstraintLayout topBar, @NonNull TextView tvIntegration,
      @NonNull TextView tvIntegrationLabel, @NonNull TextView tvLogin,
      @NonNull TextView tvMyAccountLabel, @NonNull TextView tvMyCoupon,
      @NonNull TextView tvMyCourse, @NonNull TextView tvMyLogistics, @NonNull TextView tvMyOrder,
      @NonNull TextView tvMyOrderUnpayCount, @NonNull TextView tvMyUnuseCouponCount,
      @NonNull TextView tvOtherToolsLabel, @NonNull TextView tvStudentNumber,
      @NonNull TextView tvTopbarMessageCount, @NonNull TextView tvTopbarUsername,
      @NonNull TextView tvUsername, @NonNull CanvasClipTextView wechatSaleEntry,
      @NonNull WechatSaleCountDownLayoutV3 wechatSaleLayout) {
    this.rootView = rootView;
    this.clIntegration = clIntegration;
    this.rootFrame = rootFrame;
    this.containerMyAccount = containerMyAccount;
    this.containerOtherTools = containerOtherTools;
    this.gvTools = gvTools;
    this.ivArrow = ivArrow;
    this.ivAvatar = ivAvatar;
    this.ivAvatarBg = ivAvatarBg;
    this.ivBottomView = ivBottomView;
    this.ivLinearBg = ivLinearBg;
    this.ivMyCoupon = ivMyCoupon;
    this.ivMyCourse = ivMyCourse;
    this.ivMyLogistics = ivMyLogistics;
    this.ivMyOrder = ivMyOrder;
    this.ivPointsUnclaimed = ivPointsUnclaimed;
    this.ivScan = ivScan;
    this.ivTopBackgroundView = ivTopBackgroundView;
    this.ivTopbarMsgcenter = ivTopbarMsgcenter;
    this.ivTopbarSetting = ivTopbarSetting;
    this.layoutDownload = layoutDownload;
    this.layoutFeedback = layoutFeedback;
    this.layoutMyCoupon = layoutMyCoupon;
    this.layoutMyCourse = layoutMyCourse;
    this.layoutMyLogistics = layoutMyLogistics;
    this.layoutMyOrder = layoutMyOrder;
    this.scrollview = scrollview;
    this.topBar = topBar;
    this.tvIntegration = tvIntegration;
    this.tvIntegrationLabel = tvIntegrationLabel;
    this.tvLogin = tvLogin;
    this.tvMyAccountLabel = tvMyAccountLabel;
    this.tvMyCoupon = tvMyCoupon;
    this.tvMyCourse = tvMyCourse;
    this.tvMyLogistics = tvMyLogistics;
    this.tvMyOrder = tvMyOrder;
    this.tvMyOrderUnpayCount = tvMyOrderUnpayCount;
    this.tvMyUnuseCouponCount = tvMyUnuseCouponCount;
    this.tvOtherToolsLabel = tvOtherToolsLabel;
    this.tvStudentNumber = tvStudentNumber;
    this.tvTopbarMessageCount = tvTopbarMessageCount;
    this.tvTopbarUsername = tvTopbarUsername;
    this.tvUsername = tvUsername;
    this.wechatSaleEntry = wechatSaleEntry;
    this.wechatSaleLayout = wechatSaleLayout;
  }

  /**
   * Returns the view passed to bind, narrowed from the View of the ViewBinding contract to
   * FrameLayout so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so layout parameters declared on the root tag
   * are not resolved against any container.
   */
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView; when it is false, parent is used only to build layout parameters for the root.
   */
  @NonNull
  public static PersonalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.frg_personal, parent, false);
    // Attaching by hand after inflation gives the same result as letting the inflater attach,
    // while root still refers to the inflated view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the root stays added to parent even
    // though the exception means no binding is returned.
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry the expected ids, such as one inflated elsewhere;
   * rootView itself must be a FrameLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static PersonalFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labeled block used as a forward jump. Each failed lookup breaks out to the code after the
    // block, where id still holds the id being searched. Full success returns from inside the
    // block and never reaches the throw.
    missingId: {
      // Setting id before each lookup keeps the error message accurate; if the assignment came
      // after the findChildViewById call, a failure would report the previous id.
      id = R.id.cl_integration;
      // findChildViewById searches below the root, and its result type is inferred from the
      // variable. A view with this id but of another class therefore fails with ClassCastException
      // here instead of producing null.
      ConstraintLayout clIntegration = ViewBindings.findChildViewById(rootView, id);
      if (clIntegration == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root lacking cl_integration is reported as a
      // missing view even when it is not a FrameLayout; in every other case a non-FrameLayout root
      // throws ClassCastException here, before any further lookup.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.container_my_account;
      ConstraintLayout containerMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (containerMyAccount == null) {
        break missingId;
      }

      id = R.id.container_other_tools;
      ConstraintLayout containerOtherTools = ViewBindings.findChildViewById(rootView, id);
      if (containerOtherTools == null) {
        break missingId;
      }

      id = R.id.gv_tools;
      RecyclerView gvTools = ViewBindings.findChildViewById(rootView, id);
      if (gvTools == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // Each check stops at the first null, so when several views are absent only the earliest in
      // this order is named. For example, if both iv_avatar and iv_scan are missing, the message
      // names iv_avatar and iv_scan is never searched.
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_avatar_bg;
      ImageView ivAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_bottom_view;
      ImageView ivBottomView = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomView == null) {
        break missingId;
      }

      id = R.id.iv_linear_bg;
      ImageView ivLinearBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLinearBg == null) {
        break missingId;
      }

      id = R.id.iv_my_coupon;
      ImageView ivMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCoupon == null) {
        break missingId;
      }

      id = R.id.iv_my_course;
      ImageView ivMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (ivMyCourse == null) {
        break missingId;
      }

      id = R.id.iv_my_logistics;
      ImageView ivMyLogistics = ViewBindings.findChildViewById(rootView, id);
      if (ivMyLogistics == null) {
        break missingId;
      }

      id = R.id.iv_my_order;
      ImageView ivMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (ivMyOrder == null) {
        break missingId;
      }

      id = R.id.iv_points_unclaimed;
      View ivPointsUnclaimed = ViewBindings.findChildViewById(rootView, id);
      if (ivPointsUnclaimed == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_top_background_view;
      View ivTopBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBackgroundView == null) {
        break missingId;
      }

      id = R.id.iv_topbar_msgcenter;
      ImageView ivTopbarMsgcenter = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbarMsgcenter == null) {
        break missingId;
      }

      id = R.id.iv_topbar_setting;
      ImageView ivTopbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbarSetting == null) {
        break missingId;
      }

      id = R.id.layout_download;
      ConstraintLayout layoutDownload = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownload == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      ConstraintLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_my_coupon;
      ConstraintLayout layoutMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCoupon == null) {
        break missingId;
      }

      id = R.id.layout_my_course;
      ConstraintLayout layoutMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyCourse == null) {
        break missingId;
      }

      id = R.id.layout_my_logistics;
      ConstraintLayout layoutMyLogistics = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyLogistics == null) {
        break missingId;
      }

      id = R.id.layout_my_order;
      ConstraintLayout layoutMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyOrder == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      HQConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_integration;
      TextView tvIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegration == null) {
        break missingId;
      }

      id = R.id.tv_integration_label;
      TextView tvIntegrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationLabel == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_my_account_label;
      TextView tvMyAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccountLabel == null) {
        break missingId;
      }

      id = R.id.tv_my_coupon;
      TextView tvMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoupon == null) {
        break missingId;
      }

      // The field tvMyCourse is bound to the id tv__my_course, spelled with a double underscore,
      // so any change to that id in the layout must be matched on this line.
      id = R.id.tv__my_course;
      TextView tvMyCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCourse == null) {
        break missingId;
      }

      id = R.id.tv_my_logistics;
      TextView tvMyLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLogistics == null) {
        break missingId;
      }

      id = R.id.tv_my_order;
      TextView tvMyOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrder == null) {
        break missingId;
      }

      id = R.id.tv_my_order_unpay_count;
      TextView tvMyOrderUnpayCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyOrderUnpayCount == null) {
        break missingId;
      }

      id = R.id.tv_my_unuse_coupon_count;
      TextView tvMyUnuseCouponCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyUnuseCouponCount == null) {
        break missingId;
      }

      id = R.id.tv_other_tools_label;
      TextView tvOtherToolsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherToolsLabel == null) {
        break missingId;
      }

      id = R.id.tv_student_number;
      TextView tvStudentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentNumber == null) {
        break missingId;
      }

      id = R.id.tv_topbar_message_count;
      TextView tvTopbarMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarMessageCount == null) {
        break missingId;
      }

      id = R.id.tv_topbar_username;
      TextView tvTopbarUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarUsername == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Field and id names differ here: wechatSaleEntry is filled from tv_wechat_sale, so
      // searching the layout for the field name finds nothing.
      id = R.id.tv_wechat_sale;
      CanvasClipTextView wechatSaleEntry = ViewBindings.findChildViewById(rootView, id);
      if (wechatSaleEntry == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every lookup in this block succeeded.
      id = R.id.wechat_sale_layout;
      WechatSaleCountDownLayoutV3 wechatSaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatSaleLayout == null) {
        break missingId;
      }

      // rootFrame is passed twice, once as the private root behind getRoot and once as the public
      // rootFrame field, so both name the same view.
      return new PersonalFragmentBinding(rootFrame, clIntegration,
          rootFrame, containerMyAccount, containerOtherTools, gvTools, ivArrow, ivAvatar,
          ivAvatarBg, ivBottomView, ivLinearBg, ivMyCoupon, ivMyCourse, ivMyLogistics, ivMyOrder,
          ivPointsUnclaimed, ivScan, ivTopBackgroundView, ivTopbarMsgcenter, ivTopbarSetting,
          layoutDownload, layoutFeedback, layoutMyCoupon, layoutMyCourse, layoutMyLogistics,
          layoutMyOrder, scrollview, topBar, tvIntegration, tvIntegrationLabel, tvLogin,
          tvMyAccountLabel, tvMyCoupon, tvMyCourse, tvMyLogistics, tvMyOrder, tvMyOrderUnpayCount,
          tvMyUnuseCouponCount, tvOtherToolsLabel, tvStudentNumber, tvTopbarMessageCount,
          tvTopbarUsername, tvUsername, wechatSaleEntry, wechatSaleLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so an absent top_bar yields a message ending in id/top_bar. If the
    // id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
