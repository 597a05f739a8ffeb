/*
 * Wraps a collection-list item whose root is a SwipeLayout containing a select checkbox, a content
 * layout, a delete icon and four text fields. inflate passes the new root to bind. bind looks up
 * the children by id in the order the fields are declared, then either returns the holder or
 * throws with the resource name of the first absent id. The public swipeLayout field and the
 * private root refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aitsuki.swipe.SwipeLayout;
import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.ui.monthly.ExerciseTextView;

/** Binding for {@code R.layout.item_newest_collection}. */
public final class NewestCollectionItemBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout root;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ExerciseTextView seeText;

  @NonNull
  public final TextView subjectNameText;

  private NewestCollectionItemBinding(@NonNull SwipeLayout root, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView deleteIcon,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView dateText, @NonNull TextView nameText,
      @NonNull ExerciseTextView seeText, @NonNull TextView subjectNameText) {
    this.root = root;
    this.checkBox = checkBox;
    this.contentLayout = contentLayout;
    this.deleteIcon = deleteIcon;
    this.swipeLayout = swipeLayout;
    this.dateText = dateText;
    this.nameText = nameText;
    this.seeText = seeText;
    this.subjectNameText = subjectNameText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewestCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewestCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here. The add below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_newest_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewestCollectionItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are absent: the first
      // missing one in this sequence wins. Later lookups are skipped.
      id = R.id.cb_select;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      // The swipe layout is the root itself, taken by cast rather than lookup, so it can never be
      // reported missing. A root of another type throws ClassCastException here, before the date
      // lookup runs.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.tv_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_see;
      ExerciseTextView seeText = ViewBindings.findChildViewById(rootView, id);
      if (seeText == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView subjectNameText = ViewBindings.findChildViewById(rootView, id);
      if (subjectNameText == null) {
        break missingId;
      }

      // Both root and swipeLayout receive the same rootView, so either can be used to drive the
      // swipe.
      return new NewestCollectionItemBinding((SwipeLayout) rootView, checkBox, contentLayout,
          deleteIcon, swipeLayout, dateText, nameText, seeText, subjectNameText);
    }
    // Converts the failed id to its resource name for the message. For example, an absent tv_see
    // yields a message ending in that entry's full name, and tv_subject_name is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
