/*
 * Gives typed access to the item_second_comment layout. inflate turns the layout into views and
 * hands the root to bind, which finds the single tvSecondComment child and wraps both in the
 * binding. getRoot returns that same root, which bind casts to LinearLayout, so a root of another
 * type fails with a ClassCastException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_second_comment: tvSecondComment.
 */
public final class ItemSecondCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecondComment;

  private ItemSecondCommentBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSecondComment) {
    this.rootView = rootView;
    this.tvSecondComment = tvSecondComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params on root.
    // addView below does the attach only when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.item_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_second_comment;
      TextView tvSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondComment == null) {
        break missingId;
      }

      // Reached only when the lookup found the child; otherwise control leaves the block for the
      // throw below.
      return new ItemSecondCommentBinding((LinearLayout) rootView, tvSecondComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
