/*
 * Binds a dialog layout rooted in a LinearLayout, exposing six children: an avatar image, two text
 * views, two image views and a relative layout. inflate creates the layout detached, optionally
 * adds it to a parent, and hands the root to bind; bind may also be called on a root inflated
 * elsewhere. Lookups run in declaration order and the first missing id ends the search with a
 * NullPointerException naming that id's resource, so no partly filled binding is ever returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class OnliveTipsDialogBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final RelativeLayout enterLive;

  @NonNull
  public final ImageView imageOnlive;

  @NonNull
  public final TextView textTeachName;

  /**
   * Private so that instances come only from bind, after every view was found non-null, which is
   * what backs the NonNull annotations on the public fields.
   */
  private OnliveTipsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull TextView courseName,
      @NonNull ImageView dialogCloseBtn, @NonNull RelativeLayout enterLive,
      @NonNull ImageView imageOnlive, @NonNull TextView textTeachName) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.courseName = courseName;
    this.dialogCloseBtn = dialogCloseBtn;
    this.enterLive = enterLive;
    this.imageOnlive = imageOnlive;
    this.textTeachName = textTeachName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnliveTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the caller to place getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnliveTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's root rather than parent, which bind
    // needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.layout_dialog_onlive_tips, parent, false);
    // Adding the view after inflation gives the same tree as attaching during inflate; parent must
    // be non-null on this path or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnliveTipsDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so on a break it holds the id of the first child that was not
    // found.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView civAvatar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.enter_live;
      RelativeLayout enterLive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (enterLive == null) {
        break missingId;
      }

      id = R.id.image_onlive;
      ImageView imageOnlive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageOnlive == null) {
        break missingId;
      }

      id = R.id.text_teach_name;
      TextView textTeachName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textTeachName == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // even when all six children exist.
      return new OnliveTipsDialogBinding((LinearLayout) rootView, civAvatar, courseName,
          dialogCloseBtn, enterLive, imageOnlive, textTeachName);
    }
    // Resolves the missing id to its resource name for the message; an id unknown to these
    // resources throws from getResourceName instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
