/*
 * Binds the home_item_recommend layout, whose ConstraintLayout root carries one group of image,
 * name, description and submit views and a second, parallel group of the same kinds. bind resolves
 * ten child views by id one after another and jumps to a single error path at the first one it
 * cannot find. inflate only creates the detached tree, optionally attaches it and defers to bind.
 * The root itself is exposed twice, through getRoot() and through the container field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;

public final class HomeItemRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasImageView ivImage;

  @NonNull
  public final CanvasClipTextView ivSubmit;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final CanvasClipTextView ivWechatSubmit;

  @NonNull
  public final CanvasClipConst recommendLayout;

  /**
   * Same object as rootView; bind sets it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWechatDesc;

  @NonNull
  public final TextView tvWechatName;

  @NonNull
  public final ConstraintLayout wechatLayout;

  private HomeItemRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasImageView ivImage, @NonNull CanvasClipTextView ivSubmit,
      @NonNull ImageView ivTitle, @NonNull CanvasClipTextView ivWechatSubmit,
      @NonNull CanvasClipConst recommendLayout, @NonNull ConstraintLayout container,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvWechatDesc,
      @NonNull TextView tvWechatName, @NonNull ConstraintLayout wechatLayout) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSubmit = ivSubmit;
    this.ivTitle = ivTitle;
    this.ivWechatSubmit = ivWechatSubmit;
    this.recommendLayout = recommendLayout;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvWechatDesc = tvWechatDesc;
    this.tvWechatName = tvWechatName;
    this.wechatLayout = wechatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.home_item_recommend, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed check skips every later lookup; e.g. a missing iv_title leaves iv_wechat_submit
    // and the rest unchecked, and iv_title is the id named.
    missingId: {
      id = R.id.iv_image;
      CanvasImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      CanvasClipTextView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_wechat_submit;
      CanvasClipTextView ivWechatSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatSubmit == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      CanvasClipConst recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      // No lookup here: the root is reused as container, and findChildViewById never matches the
      // root itself. This cast throws ClassCastException for a non-ConstraintLayout root before
      // the remaining views are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // This id comes from a different R class than the app's own, so the layout's name view must
      // use that id.
      id = com.tanodxyz.itext722g.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_wechat_desc;
      TextView tvWechatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatDesc == null) {
        break missingId;
      }

      id = R.id.tv_wechat_name;
      TextView tvWechatName = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatName == null) {
        break missingId;
      }

      id = R.id.wechat_layout;
      // wechat_layout is the last required view; reaching the constructor means all ten lookups
      // succeeded.
      ConstraintLayout wechatLayout = ViewBindings.findChildViewById(rootView, id);
      if (wechatLayout == null) {
        break missingId;
      }

      // The first argument and container are the same view, so getRoot() and container return one
      // object.
      return new HomeItemRecommendBinding((ConstraintLayout) rootView, ivImage, ivSubmit, ivTitle,
          ivWechatSubmit, recommendLayout, container, tvDesc, tvName, tvWechatDesc, tvWechatName,
          wechatLayout);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
