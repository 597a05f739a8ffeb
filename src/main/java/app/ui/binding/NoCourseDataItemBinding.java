/*
 * Binds the no-course-data item layout, a ConstraintLayout root with an empty-state TextView, an
 * error ImageView and a message TextView. Both inflate methods lead into bind. bind finds the
 * three children by id and throws naming the first one not found, so a returned binding always has
 * every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NoCourseDataItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final TextView messageView;

  private NoCourseDataItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageView errorImage, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorImage = errorImage;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCourseDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCourseDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the returned root is always the inflated item, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.sc_home_item_no_course_data, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCourseDataItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This id comes from another package's R class rather than the app's. It is still searched
      // in the same view tree and, if missing, named through the same Resources lookup.
      id = com.tanodxyz.itext722g.R.id.iv_error_page;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.msg_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind was handed a view of another root type.
      return new NoCourseDataItemBinding((ConstraintLayout) rootView, emptyView, errorImage,
          messageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
