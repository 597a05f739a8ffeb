/*
 * Ties the item_publish layout to typed fields. inflate builds the view tree from the layout
 * resource, bind looks up publishLayout and publishButton under the root, and the private
 * constructor only stores what bind found. Every path to an instance goes through bind, so a
 * returned binding always holds both children and a root that is a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_publish: publishLayout, publishButton.
 */
public final class ItemPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final TextView publishButton;

  private ItemPublishBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout publishLayout, @NonNull TextView publishButton) {
    this.rootView = rootView;
    this.publishLayout = publishLayout;
    this.publishButton = publishButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params for it, but attaching is left to
    // the next step. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Breaking out of this labelled block skips the return and leaves id holding the lookup that
    // failed. For example, a missing publish_button reaches the throw with id =
    // R.id.publish_button.
    missingId: {
      id = R.id.publish_layout;
      LinearLayout publishLayout = ViewBindings.findChildViewById(rootView, id);
      if (publishLayout == null) {
        break missingId;
      }

      id = R.id.publish_button;
      TextView publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      return new ItemPublishBinding((LinearLayout) rootView, publishLayout, publishButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
