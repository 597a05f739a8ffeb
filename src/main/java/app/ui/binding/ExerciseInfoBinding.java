package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for R.layout.layout_exercise_info. The layout is only ever inflated into an existing
 * parent, so the root held here is that parent, not a view of the layout.
 */
public final class ExerciseInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView titleText;

  private ExerciseInfoBinding(@NonNull View rootView, @NonNull TextView numText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.numText = numText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout as a child of {@code parent} and binds the views found in {@code parent}.
   *
   * @param parent The ViewGroup to inflate the layout into; it becomes the binding root.
   * @return The new ExerciseInfoBinding binding object.
   */
  @NonNull
  public static ExerciseInfoBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the name of the argument. The non-null annotation does not stop callers
    // from passing null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout and returns the parent.
    // The children are therefore searched for from the parent.
    inflater.inflate(R.layout.layout_exercise_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ExerciseInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      id = R.id.tv_exercise_info_num;
      TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.tv_exercise_info_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Nothing is cast here, so any View type is accepted as root.
      return new ExerciseInfoBinding(rootView, numText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
