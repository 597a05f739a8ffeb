/*
 * Binds the item_single_choice_fill_blank layout, whose root and optionLayout child are both
 * LinearLayouts. inflate creates the views from the layout, and bind checks that the child is
 * there before building the binding. The constructor is private, so inflate and bind are the only
 * ways in, and both end in the same lookup.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_single_choice_fill_blank: optionLayout.
 */
public final class ItemSingleChoiceFillBlankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionLayout;

  private ItemSingleChoiceFillBlankBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionLayout) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleChoiceFillBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleChoiceFillBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_choice_fill_blank, parent, false);
    // Attaching is done by hand after inflation, so the same bind path runs whether or not the
    // view joins the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleChoiceFillBlankBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.option_layout;
      // Yields null when the root holds no view with this ID, and that sends control to the
      // exception naming option_layout.
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      return new ItemSingleChoiceFillBlankBinding((LinearLayout) rootView, optionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
