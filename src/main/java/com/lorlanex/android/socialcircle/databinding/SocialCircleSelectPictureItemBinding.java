/*
 * Holds one picture cell of a selection grid: the picture, a delete button and a video flag, found
 * once by id under a FrameLayout root. The binding declares no variables; callers load the image
 * and decide whether the delete button and video flag show.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_select_picture_item: ivPicture, ivDelete, ivVideoFlag.
 */
public class SocialCircleSelectPictureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivVideoFlag;

  /**
   * The last argument 0 means no observable fields are tracked; an id absent from the layout
   * leaves its field null.
   */
  protected SocialCircleSelectPictureItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivPicture = root.findViewById(R.id.iv_picture);
    this.ivDelete = root.findViewById(R.id.iv_delete);
    this.ivVideoFlag = root.findViewById(R.id.iv_video_flag);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The cast requires the layout's root to be a FrameLayout.
    return (FrameLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleSelectPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleSelectPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so parent supplies layout params; it is added by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.social_circle_select_picture_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleSelectPictureItemBinding bind(@NonNull View rootView) {
    return new SocialCircleSelectPictureItemBinding(null, rootView);
  }
}
