/*
 * Binds share_brush_content_layout to thirteen typed fields plus a LinearLayout root. The children
 * are user details, ranking and count texts, download notices, a divider and a nested content
 * container. The inflate overloads build the tree and hand it to bind, which checks the children
 * one after another in a fixed order. It constructs the holder only when all are present. Because
 * the first missing child stops the search, a layout lacking several of these IDs reports just the
 * earliest in that order.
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

/**
 * View binding for the {@code share_brush_content_layout} layout.
 */
public final class ShareBrushContentBinding implements ViewBinding {
  /**
   * Though named rootLayout, this is what getRoot returns; contentLayout is a separate child found
   * by ID.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView boxIdInfoView;

  /**
   * Looked up by share_brush_content_layout, the same name as the layout file. It resolves only if
   * some view below the root carries that ID, since the root itself is not searched.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as plain View, so any view class carrying the divider ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View divideView;

  @NonNull
  public final TextView downloadTips;

  @NonNull
  public final TextView lastDayCountView;

  @NonNull
  public final TextView rankBelowViewNotice;

  @NonNull
  public final TextView rankView;

  @NonNull
  public final TextView rightQuestionCountView;

  @NonNull
  public final TextView textRightNoticeString;

  @NonNull
  public final TextView userDownloadNoticeView;

  @NonNull
  public final ImageView userImg;

  @NonNull
  public final TextView userLevelView;

  @NonNull
  public final TextView userNameView;

  private ShareBrushContentBinding(@NonNull LinearLayout rootLayout, @NonNull TextView boxIdInfoView,
      @NonNull LinearLayout contentLayout, @NonNull View divideView,
      @NonNull TextView downloadTips, @NonNull TextView lastDayCountView,
      @NonNull TextView rankBelowViewNotice, @NonNull TextView rankView,
      @NonNull TextView rightQuestionCountView, @NonNull TextView textRightNoticeString,
      @NonNull TextView userDownloadNoticeView, @NonNull ImageView userImg,
      @NonNull TextView userLevelView, @NonNull TextView userNameView) {
    this.rootLayout = rootLayout;
    this.boxIdInfoView = boxIdInfoView;
    this.contentLayout = contentLayout;
    this.divideView = divideView;
    this.downloadTips = downloadTips;
    this.lastDayCountView = lastDayCountView;
    this.rankBelowViewNotice = rankBelowViewNotice;
    this.rankView = rankView;
    this.rightQuestionCountView = rightQuestionCountView;
    this.textRightNoticeString = textRightNoticeString;
    this.userDownloadNoticeView = userDownloadNoticeView;
    this.userImg = userImg;
    this.userLevelView = userLevelView;
    this.userNameView = userNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShareBrushContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBrushContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and attaching afterwards keeps one path through bind for both cases. When
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.share_brush_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBrushContentBinding bind(@NonNull View rootView) {
    int id;
    // Thirteen lookups share one failure exit. Each assigns id first, so breaking out of this
    // block carries the ID of the view not found to the message below.
    missingId: {
      id = R.id.share_brush_box_id_info_view;
      TextView boxIdInfoView = ViewBindings.findChildViewById(rootView, id);
      if (boxIdInfoView == null) {
        break missingId;
      }

      id = R.id.share_brush_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.share_brush_divide_view;
      View divideView = ViewBindings.findChildViewById(rootView, id);
      if (divideView == null) {
        break missingId;
      }

      id = R.id.share_brush_download_tips;
      TextView downloadTips = ViewBindings.findChildViewById(rootView, id);
      if (downloadTips == null) {
        break missingId;
      }

      id = R.id.share_brush_last_day_count_view;
      TextView lastDayCountView = ViewBindings.findChildViewById(rootView, id);
      if (lastDayCountView == null) {
        break missingId;
      }

      id = R.id.share_brush_rank_below_view_notice;
      TextView rankBelowViewNotice = ViewBindings.findChildViewById(rootView, id);
      if (rankBelowViewNotice == null) {
        break missingId;
      }

      id = R.id.share_brush_rank_view;
      TextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.share_brush_right_question_count_view;
      TextView rightQuestionCountView = ViewBindings.findChildViewById(rootView, id);
      if (rightQuestionCountView == null) {
        break missingId;
      }

      id = R.id.share_brush_text_right_notice_string;
      TextView textRightNoticeString = ViewBindings.findChildViewById(rootView, id);
      if (textRightNoticeString == null) {
        break missingId;
      }

      id = R.id.share_brush_user_download_notice_view;
      TextView userDownloadNoticeView = ViewBindings.findChildViewById(rootView, id);
      if (userDownloadNoticeView == null) {
        break missingId;
      }

      // If this image view is absent, the level and name lookups after it never run and the
      // exception names share_brush_user_img.
      id = R.id.share_brush_user_img;
      ImageView userImg = ViewBindings.findChildViewById(rootView, id);
      if (userImg == null) {
        break missingId;
      }

      id = R.id.share_brush_user_level_view;
      TextView userLevelView = ViewBindings.findChildViewById(rootView, id);
      if (userLevelView == null) {
        break missingId;
      }

      id = R.id.share_brush_user_name_view;
      TextView userNameView = ViewBindings.findChildViewById(rootView, id);
      if (userNameView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The instance exists only when all thirteen children
      // were found, so its fields are never null.
      return new ShareBrushContentBinding((LinearLayout) rootView, boxIdInfoView, contentLayout,
          divideView, downloadTips, lastDayCountView, rankBelowViewNotice, rankView,
          rightQuestionCountView, textRightNoticeString, userDownloadNoticeView, userImg,
          userLevelView, userNameView);
    }
    // Reached only through a break; getResourceName turns the stored ID into a readable
    // package:type/entry string for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
