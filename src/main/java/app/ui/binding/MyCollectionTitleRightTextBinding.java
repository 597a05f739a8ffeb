/*
 * Binds the my_collection_title_right_text layout, which consists only of a MediumBoldTextView
 * root, so there are no child lookups and getRoot is the sole accessor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;

public final class MyCollectionTitleRightTextBinding implements ViewBinding {
  @NonNull
  private final MediumBoldTextView rootView;

  private MyCollectionTitleRightTextBinding(@NonNull MediumBoldTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MediumBoldTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCollectionTitleRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCollectionTitleRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.my_collection_title_right_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCollectionTitleRightTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root element of the layout is not a MediumBoldTextView.
    return new MyCollectionTitleRightTextBinding((MediumBoldTextView) rootView);
  }
}
