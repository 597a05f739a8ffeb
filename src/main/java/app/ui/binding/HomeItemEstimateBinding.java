/*
 * Binds the home_item_estimate layout: a CanvasClipConst root with a CanvasClipTextView action
 * button, a status TextView and a MediumBoldTextView title. inflate creates the tree and
 * optionally attaches it. bind then looks up the three children by ID and either returns the
 * holder or throws, naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeItemEstimateBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final CanvasClipTextView actionButton;

  @NonNull
  public final TextView statusDescText;

  @NonNull
  public final MediumBoldTextView titleText;

  private HomeItemEstimateBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasClipTextView actionButton, @NonNull TextView statusDescText,
      @NonNull MediumBoldTextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.statusDescText = statusDescText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID is taken from a fully qualified R class, different from the R class imported
    // at the top of the file.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_estimate, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemEstimateBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The three IDs below come from three different R classes. findChildViewById matches only the
    // integer value, so each must equal the ID the inflated layout assigns; otherwise the lookup
    // returns null and the exception fires.
    missingId: {
      id = R.id.btn_action;
      // The variable is typed CanvasClipTextView, so the view under this ID must be that type or a
      // subclass, or the assignment fails with ClassCastException.
      CanvasClipTextView actionButton =
          ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_status_desc;
      TextView statusDescText = ViewBindings.findChildViewById(rootView, id);
      if (statusDescText == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView titleText =
          ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a CanvasClipConst for this cast to succeed.
      return new HomeItemEstimateBinding((CanvasClipConst) rootView, actionButton, statusDescText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
