/*
 * Inflates or wraps an interaction-message list item and keeps typed references to its avatar,
 * new-marker image, name, time, title, comment text, the user's own content and a divider. The
 * unqualified R imported here is not the app's own R. So the layout and most ids are written with
 * a fully qualified app R, while divider, name and title come from other packages' R classes. bind
 * checks eight ids in order and throws, naming the first missing one. Both inflate methods end in
 * bind.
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

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MessageInteractItemBinding implements ViewBinding {
  /**
   * The item root, returned by getRoot; bind casts the passed view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Found via id iv_avatar and newImage via iv_new; the field names differ from the ids.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final TextView commentContent;

  @NonNull
  public final CanvasClipTextView myContent;

  @NonNull
  public final MediumBoldTextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Private; only reached from bind once all eight lookups succeeded.
   */
  private MessageInteractItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView avatarImage, @NonNull ImageView newImage,
      @NonNull TextView commentContent, @NonNull CanvasClipTextView myContent,
      @NonNull MediumBoldTextView name, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.divider = divider;
    this.avatarImage = avatarImage;
    this.newImage = newImage;
    this.commentContent = commentContent;
    this.myContent = myContent;
    this.name = name;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInteractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the item unattached; typical when an adapter will
    // attach it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInteractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is fully qualified because the imported R class does not hold it;
    // attachToRoot is false and attaching is handled below.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_message_interact, parent,
        false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInteractItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unqualified R here is the imported one, so this id comes from that package.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_avatar;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_new;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_my_content;
      // The found view is assigned to CanvasClipTextView, so the view carrying this id must be of
      // that type or the assignment throws a ClassCastException.
      CanvasClipTextView myContent = ViewBindings.findChildViewById(rootView, id);
      if (myContent == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_name;
      MediumBoldTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the item's root is a ConstraintLayout.
      return new MessageInteractItemBinding((ConstraintLayout) rootView, divider, avatarImage,
          newImage, commentContent, myContent, name, time, title);
    }
    // id still holds the first lookup that returned null, for example iv_new, and getResourceName
    // gives its full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
