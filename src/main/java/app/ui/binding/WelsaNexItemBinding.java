/*
 * Binds a welsa_nex_item view by finding its tv_score and tv_energy text views under a root that
 * must be a CanvasClipLine, and exposes them as fields. Both inflate overloads end in bind, so
 * both paths check the same required children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for welsa_nex_item, one cell of the energy exchange grid: the filled cell (root), its
 * points (tvScore) and its energy (tvEnergy).
 */
public final class WelsaNexItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipLine rootView;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvEnergy;

  private WelsaNexItemBinding(@NonNull CanvasClipLine rootView, @NonNull TextView tvScore, @NonNull TextView tvEnergy) {
    this.rootView = rootView;
    this.tvScore = tvScore;
    this.tvEnergy = tvEnergy;
  }

  @Override
  @NonNull
  public CanvasClipLine getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens below, and only when
    // attachToParent is true; a null parent with attachToParent true throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.welsa_nex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labelled block is left at the first missing child. Falling out of it reaches the throw
    // below with id naming that child, e.g. tv_energy when tv_score was found but tv_energy was
    // not.
    missingId: {
      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      // A root that is not a CanvasClipLine throws a ClassCastException here.
      return new WelsaNexItemBinding((CanvasClipLine) rootView, tvScore, tvEnergy);
    }
    // getResourceName gives the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
