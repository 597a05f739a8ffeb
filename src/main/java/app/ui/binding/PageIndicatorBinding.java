/*
 * Binds two TextViews from the common_page_indicator layout into a holder whose root is the
 * caller's parent, not a view of its own. inflate adds the layout's content directly into the
 * parent, then binds the parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView totalText;

  private PageIndicatorBinding(@NonNull View rootView, @NonNull TextView currentText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.currentText = currentText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated NonNull but still checked, so a null passed by a caller fails at once
    // with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    } else {
      // The two-argument inflate attaches the inflated content to parent. Calling this twice on
      // the same parent adds a second copy, and the lookups then return whichever tv_current and
      // tv_total the search reaches first.
      inflater.inflate(R.layout.common_page_indicator, parent);
      return bind(parent);
    }
  }

  @NonNull
  public static PageIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_current;
      TextView currentText = ViewBindings.findChildViewById(rootView, id);
      if (currentText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // rootView is the parent passed to inflate, so getRoot returns that container rather than
      // the inflated content.
      return new PageIndicatorBinding((View) rootView, currentText, totalText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
