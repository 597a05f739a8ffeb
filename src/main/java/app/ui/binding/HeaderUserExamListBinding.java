/*
 * Binds the header_user_exam_list layout, a LinearLayout root with one required close image.
 * inflate builds the tree and hands its root to bind, which either wraps the root and the image or
 * throws a NullPointerException naming iv_user_exam_list_close.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class HeaderUserExamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUserExamListClose;

  private HeaderUserExamListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUserExamListClose) {
    this.rootView = rootView;
    this.ivUserExamListClose = ivUserExamListClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderUserExamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderUserExamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, which bind
    // needs. The parent only contributes layout params unless attachToParent asks for addView,
    // which then needs parent non-null.
    View root = inflater.inflate(R.layout.header_user_exam_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderUserExamListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_user_exam_list_close;
      ImageView ivUserExamListClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUserExamListClose == null) {
        break missingId;
      }

      return new HeaderUserExamListBinding((LinearLayout) rootView, ivUserExamListClose);
    }
    // With a single lookup, id can only be iv_user_exam_list_close when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
