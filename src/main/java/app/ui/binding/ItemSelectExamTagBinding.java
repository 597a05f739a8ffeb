/*
 * Wraps the item_select_exam_tag layout, whose root is itself the only view of interest, a single
 * TextView. bind does no child lookup; it exposes that root both through getRoot and as tagText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSelectExamTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tagText;

  /**
   * bind passes the same object for rootView and tagText, so changes made through either field
   * affect one view.
   */
  private ItemSelectExamTagBinding(@NonNull TextView rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectExamTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectExamTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_exam_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectExamTagBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the id lookups other bindings use. The cast below
    // throws ClassCastException if the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tagText = (TextView) rootView;

    return new ItemSelectExamTagBinding((TextView) rootView, tagText);
  }
}
