/*
 * Binds the filter item layout to typed fields. inflate builds the view tree, adds it to a parent
 * if asked, and passes the root to bind, which looks up the image child and the text child by id.
 * The constructor is private and bind checks each lookup, so every field of a finished binding is
 * non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItemBottom;

  @NonNull
  public final TextView tvItemSelectSubject;

  private FilterViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItemBottom,
      @NonNull TextView tvItemSelectSubject) {
    this.rootView = rootView;
    this.ivItemBottom = ivItemBottom;
    this.tvItemSelectSubject = tvItemSelectSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params for the root. The
    // addView below does the attaching, so passing true for attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.item_home_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.iv_item_bottom;
      ImageView ivItemBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_select_subject;
      TextView tvItemSelectSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSelectSubject == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; a root of any other type fails this cast with
      // ClassCastException.
      return new FilterViewBinding((RelativeLayout) rootView, ivItemBottom, tvItemSelectSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
