/*
 * Binds the views of notification_custom_headerup_layout to final fields: a content text, a title
 * text and a look-over text under a RelativeLayout root. inflate builds the tree and hands its
 * root to bind, which looks up each child in turn and throws a NullPointerException naming the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationHeaderUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView lookOver;

  private NotificationHeaderUpBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull TextView title, @NonNull TextView lookOver) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
    this.lookOver = lookOver;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationHeaderUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationHeaderUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, only
    // when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_custom_headerup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationHeaderUpBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order, and the first null breaks to the error path with id
    // still set to that view's id.
    missingId: {
      id = R.id.notification_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.notification_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_look_over;
      TextView lookOver = ViewBindings.findChildViewById(rootView, id);
      if (lookOver == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a RelativeLayout for this
      // cast to succeed.
      return new NotificationHeaderUpBinding((RelativeLayout) rootView, content, title, lookOver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
