/*
 * Gives typed access to the seven required children of item_mock_live: a teacher avatar and six
 * labels for teacher name, course name, alias, course time, reservation count and state. bind
 * checks each child in declaration order and either returns a complete binding or throws naming
 * the first ID it cannot find; both inflate overloads end in bind. Fields are final and set once
 * through the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_mock_live: teacherAvatar, teacherName, courseName, aliasText, courseTime, reservationCount, stateText.
 */
public final class ItemMockLiveBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item, exposed by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final TextView teacherName;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView reservationCount;

  @NonNull
  public final TextView stateText;

  /**
   * Private so that bind, after all seven lookups succeed, is the only way to create an instance.
   */
  private ItemMockLiveBinding(@NonNull LinearLayout rootView, @NonNull ImageView teacherAvatar, @NonNull TextView teacherName, @NonNull TextView courseName, @NonNull TextView aliasText, @NonNull TextView courseTime, @NonNull TextView reservationCount, @NonNull TextView stateText) {
    this.rootView = rootView;
    this.teacherAvatar = teacherAvatar;
    this.teacherName = teacherName;
    this.courseName = courseName;
    this.aliasText = aliasText;
    this.courseTime = courseTime;
    this.reservationCount = reservationCount;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given with false so its layout parameters apply while attaching is left to the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mock_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A null lookup breaks out of this block to the throw after it, so the constructor below is
    // reached only when every view exists.
    missingId: {
      id = R.id.teacher_avatar;
      ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      TextView teacherName = ViewBindings.findChildViewById(rootView, id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      // The alias_text ID also appears in ItemMockHeaderBinding; the lookup searches only this
      // root's tree, so each binding finds its own view.
      id = R.id.alias_text;
      TextView aliasText = ViewBindings.findChildViewById(rootView, id);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.reservation_count;
      TextView reservationCount = ViewBindings.findChildViewById(rootView, id);
      if (reservationCount == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; a different root type fails here.
      return new ItemMockLiveBinding((LinearLayout) rootView, teacherAvatar, teacherName, courseName, aliasText, courseTime, reservationCount, stateText);
    }
    // Maps the recorded ID to its resource name so the message names the missing view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
