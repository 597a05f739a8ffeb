/*
 * Collects the nine required child views of the chapter exercise energy dialog layout behind one
 * object with a CanvasClipConst root. Callers either inflate through one of the inflate overloads
 * or pass an existing tree to bind; both routes end in bind. bind looks up each child by id in
 * declaration order and builds the binding only when all are present. On the first absent child it
 * throws a NullPointerException whose message carries that child's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class ExerciseEnergyDialogBinding implements ViewBinding {
  @NonNull
  public final CanvasClipLine exchangeLine;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CanvasClipTextView plusButton;

  @NonNull
  public final CanvasClipLine plusLine;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView energyLabel;

  @NonNull
  public final MediumBoldTextView energyValue;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final MediumBoldTextView titleText;

  /**
   * Root of the dialog tree, held privately and returned by getRoot as CanvasClipConst.
   */
  @NonNull
  private final CanvasClipConst root;

  /**
   * Private, so the only way to build one is through bind, which supplies every view after
   * checking it is non-null.
   */
  private ExerciseEnergyDialogBinding(@NonNull CanvasClipConst root,
      @NonNull CanvasClipLine exchangeLine, @NonNull ImageView closeIcon,
      @NonNull CanvasClipTextView plusButton, @NonNull CanvasClipLine plusLine,
      @NonNull ProgressBar progressBar, @NonNull TextView energyLabel,
      @NonNull MediumBoldTextView energyValue, @NonNull TextView helpText,
      @NonNull MediumBoldTextView titleText) {
    this.root = root;
    this.exchangeLine = exchangeLine;
    this.closeIcon = closeIcon;
    this.plusButton = plusButton;
    this.plusLine = plusLine;
    this.progressBar = progressBar;
    this.energyLabel = energyLabel;
    this.energyValue = energyValue;
    this.helpText = helpText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static ExerciseEnergyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root is created without parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseEnergyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chapter_exrcise_energy_dialog, parent, false);
    if (attachToParent) {
      // Because attaching happens here rather than in the inflater, a null parent with
      // attachToParent true fails at this call with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseEnergyDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.exchange_layout;
      CanvasClipLine exchangeLine = ViewBindings.findChildViewById(rootView, R.id.exchange_layout);
      if (exchangeLine == null) {
        break missingId;
      }

      // The close and title ids come from another package's R class rather than the app's; they
      // must still exist in this layout.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.plus_btn;
      CanvasClipTextView plusButton = ViewBindings.findChildViewById(rootView, R.id.plus_btn);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.plus_layout;
      CanvasClipLine plusLine = ViewBindings.findChildViewById(rootView, R.id.plus_layout);
      if (plusLine == null) {
        break missingId;
      }

      id = R.id.progessbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progessbar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_energy_label;
      TextView energyLabel = ViewBindings.findChildViewById(rootView, R.id.tv_energy_label);
      if (energyLabel == null) {
        break missingId;
      }

      id = R.id.tv_energy_value;
      // findChildViewById's generic result is cast to the declared local type, so a view of a
      // different type under this id fails here with ClassCastException rather than returning
      // null.
      MediumBoldTextView energyValue = ViewBindings.findChildViewById(rootView, R.id.tv_energy_value);
      if (energyValue == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView helpText = ViewBindings.findChildViewById(rootView, R.id.tv_help);
      if (helpText == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView titleText = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.tv_title);
      if (titleText == null) {
        break missingId;
      }

      // The cast assumes a CanvasClipConst root; all nine views have been found by this point.
      return new ExerciseEnergyDialogBinding((CanvasClipConst) rootView, exchangeLine, closeIcon, plusButton, plusLine, progressBar, energyLabel, energyValue, helpText, titleText);
    }
    // id is the one assigned just before the failing lookup, for example tv_help if helpText was
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
