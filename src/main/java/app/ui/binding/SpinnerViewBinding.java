/*
 * Binds the spinner view include: a LinearLayout root holding one text view with id
 * tv_intent_exam. Both inflate paths inflate include_spinnerview and call bind, which finds that
 * text or throws with its resource name.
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

public final class SpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView intentExamText;

  private SpinnerViewBinding(@NonNull LinearLayout rootLayout, @NonNull TextView intentExamText) {
    this.rootLayout = rootLayout;
    this.intentExamText = intentExamText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the view detached until the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_spinnerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // The single lookup means a miss always reports tv_intent_exam.
    missingId: {
      id = R.id.tv_intent_exam;
      TextView intentExamText = ViewBindings.findChildViewById(rootView, id);
      if (intentExamText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SpinnerViewBinding(((LinearLayout) rootView), intentExamText);
    }
    // getResourceName gives the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
