/*
 * Binds a picture cell, a picture and its delete icon inside a FrameLayout root, to typed fields.
 * The fields are resolved once in the constructor from the view given to bind, and inflate only
 * creates that view from sc_item_select_picture and forwards it.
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
 * Binding for sc_item_select_picture: ivScPicture, ivScPictureDelete.
 */
public class SelectPictureItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivScPicture;

  @NonNull
  public final ImageView ivScPictureDelete;

  /** The picture of a post editor's item (social_circle_select_picture_item); null in this layout. */
  public final ImageView ivPicture;

  protected SelectPictureItemBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.ivScPicture = root.findViewById(R.id.iv_sc_picture);
    this.ivScPictureDelete = root.findViewById(R.id.iv_sc_picture_delete);
    // findViewById returns null when no view in the tree carries the id, so code reading this
    // field has to check it before use.
    this.ivPicture = root.findViewById(R.id.iv_picture);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return (FrameLayout) super.getRoot();
  }

  @NonNull
  public static SelectPictureItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectPictureItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflation, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.sc_item_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectPictureItemBinding bind(@NonNull View rootView) {
    return new SelectPictureItemBinding(null, rootView);
  }
}
