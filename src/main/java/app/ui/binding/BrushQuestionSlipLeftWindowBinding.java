/*
 * Binds the brush_question_slip_left_window_layout layout, whose RelativeLayout root holds one
 * required ImageView. inflate builds the layout and passes its root to bind, which returns a
 * binding only when that image view is found and otherwise throws a NullPointerException naming
 * its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class BrushQuestionSlipLeftWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView slipHandView;

  private BrushQuestionSlipLeftWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView slipHandView) {
    this.rootView = rootView;
    this.slipHandView = slipHandView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushQuestionSlipLeftWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushQuestionSlipLeftWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens on the next lines and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.brush_question_slip_left_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushQuestionSlipLeftWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // With a single lookup, the break is taken only when pop_window_slip_hand_view is absent;
    // otherwise the root is cast to RelativeLayout, which throws ClassCastException for any other
    // root type.
    missingId: {
      ImageView slipHandView = ViewBindings.findChildViewById(rootView, R.id.pop_window_slip_hand_view);
      if (slipHandView == null) {
        id = R.id.pop_window_slip_hand_view;
        break missingId;
      }

      return new BrushQuestionSlipLeftWindowBinding((RelativeLayout) rootView, slipHandView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
