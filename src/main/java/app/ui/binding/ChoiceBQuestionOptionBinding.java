/*
 * Binds the option layout's checked text view to a field, attaching the layout's content directly
 * into a parent the caller supplies. Unlike the three-argument inflate forms elsewhere, the parent
 * here is required and becomes the binding's root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ChoiceBQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CheckedTextView ctvOptionIcon;

  private ChoiceBQuestionOptionBinding(@NonNull View rootView,
      @NonNull CheckedTextView ctvOptionIcon) {
    this.rootView = rootView;
    this.ctvOptionIcon = ctvOptionIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChoiceBQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this explicit check makes a null parent fail
    // with a message naming the argument before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the inflated views to it, which is
    // why bind then runs on parent rather than on a returned root.
    inflater.inflate(R.layout.view_choice_b_question_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ChoiceBQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    // If ctv_option_icon is not found beneath the parent, the break leads to an exception naming
    // that id.
    missingId: {
      id = R.id.ctv_option_icon;
      CheckedTextView ctvOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ctvOptionIcon == null) {
        break missingId;
      }

      return new ChoiceBQuestionOptionBinding(rootView, ctvOptionIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
