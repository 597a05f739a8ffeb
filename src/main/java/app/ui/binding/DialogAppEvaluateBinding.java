/*
 * Binds the dialog_app_evaluate layout, a ConstraintLayout root that holds a CanvasClipConst
 * container, a close image, a description text and three bold text views, two of them
 * MediumBoldCanvasTextView. Callers either inflate the layout through the two inflate overloads or
 * pass an existing tree to bind. Both routes end in bind, which checks the six views in a fixed
 * order and throws on the first absent one. All fields are final and are set once by the private
 * constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class DialogAppEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipConst clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldCanvasTextView tvEvaluate;

  @NonNull
  public final MediumBoldTextView tvHqwxLauncher;

  @NonNull
  public final MediumBoldCanvasTextView tvLater;

  private DialogAppEvaluateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipConst clContainer, @NonNull ImageView ivClose, @NonNull TextView tvDesc,
      @NonNull MediumBoldCanvasTextView tvEvaluate, @NonNull MediumBoldTextView tvHqwxLauncher,
      @NonNull MediumBoldCanvasTextView tvLater) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvEvaluate = tvEvaluate;
    this.tvHqwxLauncher = tvHqwxLauncher;
    this.tvLater = tvLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. With attachToParent true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_app_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppEvaluateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the exception names the
      // earliest one, with cl_container checked first.
      id = R.id.cl_container;
      CanvasClipConst clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // This id is read from a different package's R class than the other lookups. The search
      // still runs against this dialog's own view tree.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      MediumBoldCanvasTextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_hqwx_launcher;
      MediumBoldTextView tvHqwxLauncher = ViewBindings.findChildViewById(rootView, id);
      if (tvHqwxLauncher == null) {
        break missingId;
      }

      id = R.id.tv_later;
      MediumBoldCanvasTextView tvLater = ViewBindings.findChildViewById(rootView, id);
      if (tvLater == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup has succeeded. A root
      // of another type fails with ClassCastException rather than with the missing-view error.
      return new DialogAppEvaluateBinding((ConstraintLayout) rootView, clContainer, ivClose, tvDesc,
          tvEvaluate, tvHqwxLauncher, tvLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
