/*
 * Binds the item_hot_videos layout: a RelativeLayout root holding a divider image, a picture
 * image, a description text and a title text. inflate builds the tree and hands its root to bind.
 * bind looks the four children up in that order and returns a binding only if all are present;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ItemHotVideosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public final fields are set once by the private constructor and never reassigned, so a
   * binding keeps pointing at the views found at bind time.
   */
  @NonNull
  public final ImageView ivHotVideoBottomDivider;

  @NonNull
  public final ImageView ivVideoItemPic;

  @NonNull
  public final TextView tvVideoItemDesc;

  @NonNull
  public final TextView tvVideoItemTitle;

  private ItemHotVideosBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHotVideoBottomDivider, @NonNull ImageView ivVideoItemPic,
      @NonNull TextView tvVideoItemDesc, @NonNull TextView tvVideoItemTitle) {
    this.rootView = rootView;
    this.ivHotVideoBottomDivider = ivHotVideoBottomDivider;
    this.ivVideoItemPic = ivVideoItemPic;
    this.tvVideoItemDesc = tvVideoItemDesc;
    this.tvVideoItemTitle = tvVideoItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotVideosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the RelativeLayout root that bind casts, with
    // parent used only for layout params. The optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotVideosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_hot_video_bottom_divider;
      ImageView ivHotVideoBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (ivHotVideoBottomDivider == null) {
        break missingId;
      }

      id = R.id.iv_video_item_pic;
      ImageView ivVideoItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoItemPic == null) {
        break missingId;
      }

      id = R.id.tv_video_item_desc;
      TextView tvVideoItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_video_item_title;
      TextView tvVideoItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoItemTitle == null) {
        break missingId;
      }

      return new ItemHotVideosBinding((RelativeLayout) rootView, ivHotVideoBottomDivider,
          ivVideoItemPic, tvVideoItemDesc, tvVideoItemTitle);
    }
    // Example: if only tv_video_item_title is missing, the first three lookups succeed and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
