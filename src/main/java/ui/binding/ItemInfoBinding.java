/*
 * Exposes the six required views of the item_info layout, under a ConstraintLayout root, as final
 * fields. Control runs from inflate to bind. bind walks the ids in a fixed order, keeps each hit
 * in a local and constructs the binding only after the last one. Any miss jumps to a shared error
 * path that reports the id that failed.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View dividerView;

  private ItemInfoBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull View dividerView) {
    this.root = root;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only shapes the layout params. addView attaches
    // the view afterwards and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_info_constraint_layout;
      // This inner ConstraintLayout is found by id below the root and is a separate view from the
      // one held in root.
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.item_info_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.item_info_text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.item_info_text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.item_info_text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // dividerView is typed as plain View, so any view class under this id satisfies the lookup.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Every argument is known to be non-null at this point, matching the @NonNull fields.
      return new ItemInfoBinding((ConstraintLayout) rootView, constraintLayout, imageView, textView,
          textView2, textView3, dividerView);
    }
    // Example: if item_info_text_view2 is missing, the first three lookups succeed and id is left
    // at R.id.item_info_text_view2, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
