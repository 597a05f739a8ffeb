/*
 * Wraps the common_listview_header_footer_layout layout, a LinearLayout root with one required
 * TextView, as a view binding. Both inflate overloads inflate the layout and delegate to bind.
 * bind finds the text view by id and builds the binding, or throws a NullPointerException carrying
 * the resource name when the view is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class CommonListviewHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerFooterTextView;

  private CommonListviewHeaderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerFooterTextView) {
    this.rootView = rootView;
    this.headerFooterTextView = headerFooterTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonListviewHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonListviewHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.common_listview_header_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonListviewHeaderFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      TextView headerFooterTextView = ViewBindings.findChildViewById(rootView, R.id.common_listview_header_footer_text_view);
      if (headerFooterTextView == null) {
        id = R.id.common_listview_header_footer_text_view;
        break missingId;
      }

      return new CommonListviewHeaderFooterBinding((LinearLayout) rootView, headerFooterTextView);
    }
    // Only the text view lookup can break out of the block above, so this message always names
    // common_listview_header_footer_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
