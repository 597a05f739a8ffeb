/*
 * Wraps the item_intent_exam layout so callers can reach its one TextView without repeated
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds the
 * child by id, casts the root to LinearLayout and builds the holder, and it can also be called on
 * a view inflated elsewhere.
 */
package app.ui.binding;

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

public final class ItemIntentExamBinding  implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemIntentExamView;

  private ItemIntentExamBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemIntentExamView) {
    this.rootView = rootView;
    this.itemIntentExamView = itemIntentExamView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIntentExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIntentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the view is added
    // below only when asked, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_intent_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIntentExamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_intent_exam_view;
      TextView itemIntentExamView = ViewBindings.findChildViewById(rootView, id);
      if (itemIntentExamView == null) {
        break missingId;
      }

      return new ItemIntentExamBinding((LinearLayout) rootView, itemIntentExamView);
    }
    // Reached only through break: id still holds the id that failed, and its resource name becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
