/*
 * Holds typed references to a guide screen made of a RelativeLayout root with a next button, an
 * image and a tips text. The holder is produced by inflating the homework guide layout or by
 * binding an existing view. Either way bind finds the three children by id and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * All three child fields and the root are final and set once by the private constructor.
 */
public final class HomeworkGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tipsMessage;

  private HomeworkGuideBinding(@NonNull RelativeLayout root, @NonNull Button nextButton,
      @NonNull ImageView image, @NonNull TextView tipsMessage) {
    this.root = root;
    this.nextButton = nextButton;
    this.image = image;
    this.tipsMessage = tipsMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeworkGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the layout's own root as the view passed
    // to bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkGuideBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The lookups run as button, image, tips text. A null from any of them breaks to the throw
    // with id still naming that view.
    missingId: {
      id = R.id.btn_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // This id is read from a different package's R class than the other two. The layout's image
      // must carry this same id, or the lookup returns null and binding fails.
      id = com.beizi.ad.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tips_message;
      TextView tipsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tipsMessage == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three lookups succeed; a root of another
      // type throws ClassCastException here.
      return new HomeworkGuideBinding((RelativeLayout) rootView, nextButton, image, tipsMessage);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
