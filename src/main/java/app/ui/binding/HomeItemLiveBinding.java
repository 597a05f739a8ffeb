/*
 * Gives typed access to the eleven child views of the home_item_live layout, whose root is a
 * ConstraintLayout. Both inflate overloads create a fresh view tree from the layout, optionally
 * add it to a parent, and hand the new root to bind. bind finds each child by id in declaration
 * order, stops at the first one missing and throws with that id's resource name. When all are
 * present, it casts the root to ConstraintLayout and keeps every reference in final fields.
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

import com.android.tiku.fireman.R;

public final class HomeItemLiveBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout, so bind fails with
   * ClassCastException for a root of any other type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgLivePanel;

  @NonNull
  public final TextView btnBook;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final ImageView liveImage;

  @NonNull
  public final TextView liveText;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final TextView textHaveBook;

  @NonNull
  public final TextView title;

  private HomeItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgLivePanel, @NonNull TextView btnBook, @NonNull TextView dateTime,
      @NonNull ImageView ivTeacherAvatar, @NonNull ImageView liveImage,
      @NonNull TextView liveText, @NonNull TextView more, @NonNull TextView name,
      @NonNull TextView sectionTitle, @NonNull TextView textHaveBook, @NonNull TextView title) {
    this.rootView = rootView;
    this.bgLivePanel = bgLivePanel;
    this.btnBook = btnBook;
    this.dateTime = dateTime;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.liveImage = liveImage;
    this.liveText = liveText;
    this.more = more;
    this.name = name;
    this.sectionTitle = sectionTitle;
    this.textHaveBook = textHaveBook;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from the layout root's
    // attributes, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent produce LayoutParams for the new root
    // without adding it, so the caller's flag alone decides attachment.
    View root = inflater.inflate(R.layout.home_item_live, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id before looking it up. A null result breaks out of this block with
    // that id still set, and the later steps are skipped. For example, if date_time and name were
    // both absent, the exception names date_time because it is checked first.
    missingId: {
      id = R.id.bg_live_panel;
      ConstraintLayout bgLivePanel = ViewBindings.findChildViewById(rootView, id);
      if (bgLivePanel == null) {
        break missingId;
      }

      id = R.id.btn_book;
      TextView btnBook = ViewBindings.findChildViewById(rootView, id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.live_image;
      ImageView liveImage = ViewBindings.findChildViewById(rootView, id);
      if (liveImage == null) {
        break missingId;
      }

      id = R.id.live_text;
      TextView liveText = ViewBindings.findChildViewById(rootView, id);
      if (liveText == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.text_have_book;
      TextView textHaveBook = ViewBindings.findChildViewById(rootView, id);
      if (textHaveBook == null) {
        break missingId;
      }

      // This id comes from an R class in another package, not the app's own R. The lookup succeeds
      // only if a child in this tree carries that same int id.
      id = com.beizi.ad.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HomeItemLiveBinding((ConstraintLayout) rootView, bgLivePanel, btnBook, dateTime,
          ivTeacherAvatar, liveImage, liveText, more, name, sectionTitle, textHaveBook, title);
    }
    // Reached only through a break, so id is the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
