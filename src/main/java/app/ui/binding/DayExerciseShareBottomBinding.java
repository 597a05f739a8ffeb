/*
 * Binds the bottom strip of the daily exercise share layout, whose ConstraintLayout root holds one
 * image view with id iv_code. Both inflate paths pass the inflated root to bind, which finds that
 * image or throws naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class DayExerciseShareBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView codeImage;

  private DayExerciseShareBottomBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView codeImage) {
    this.rootLayout = rootLayout;
    this.codeImage = codeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DayExerciseShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout file are not applied against
    // any container, and nothing is attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DayExerciseShareBottomBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; when attachToParent is true it must be non-null so
    // addView can add the strip.
    View root = inflater.inflate(R.layout.layout_day_exercise_share_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayExerciseShareBottomBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // With a single lookup, the only id the failure message can name is iv_code.
    missingId: {
      id = R.id.iv_code;
      ImageView codeImage = ViewBindings.findChildViewById(rootView, id);
      if (codeImage == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DayExerciseShareBottomBinding(((ConstraintLayout) rootView), codeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
