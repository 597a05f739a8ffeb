/*
 * Wraps a ConstraintLayout-rooted layout with typed access to an add-chat view, close and top
 * icons and three text views. inflate creates the tree from the layout resource and passes the
 * root to bind. bind looks up the six children in a fixed order and fails with the id of the first
 * one absent. On success the private constructor stores each reference once in a final field.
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

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityActiveTikuV3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipTextView addChatView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView checkActiveText;

  private ActivityActiveTikuV3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipTextView addChatView, @NonNull ImageView closeIcon,
      @NonNull ImageView topIcon, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView checkActiveText) {
    this.rootView = rootView;
    this.addChatView = addChatView;
    this.closeIcon = closeIcon;
    this.topIcon = topIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.checkActiveText = checkActiveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActiveTikuV3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither given container layout parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveTikuV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the root; attaching happens below and only
    // when asked, and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_active_tiku_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveTikuV3Binding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out with id still set to that view, so the first missing one
    // in the order add_chat_view, iv_close, iv_top, tv1, tv2, tv_check_active is the one reported.
    missingId: {
      id = R.id.add_chat_view;
      CanvasClipTextView addChatView = ViewBindings.findChildViewById(rootView, id);
      if (addChatView == null) {
        break missingId;
      }

      // This id and the next come from another package's R class rather than the app's; the lookup
      // finds the icon only if that constant has the same value as the id the inflated layout gave
      // it.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_top;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_check_active;
      TextView checkActiveText = ViewBindings.findChildViewById(rootView, id);
      if (checkActiveText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root passes all six lookups and then fails
      // on this cast.
      return new ActivityActiveTikuV3Binding((ConstraintLayout) rootView, addChatView, closeIcon,
          topIcon, firstText, secondText, checkActiveText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
