/*
 * Holds typed references to an image view and a text view of the complete_cover layout, under its
 * FrameLayout root. inflate inflates the layout and hands the root to bind, which can also wrap an
 * existing view. bind finds both views by ID in field order and throws at the first absent one,
 * naming it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for complete_cover: iconView, replayButton.
 */
public final class CompleteCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView replayButton;

  /**
   * The constructor is private, so only bind creates instances, after both views were found.
   */
  private CompleteCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView, @NonNull TextView replayButton) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.replayButton = replayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below when requested, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.complete_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.replay_button;
      TextView replayButton = ViewBindings.findChildViewById(rootView, id);
      if (replayButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CompleteCoverBinding((FrameLayout) rootView, iconView, replayButton);
    }
    // id holds the ID of icon_view if that view was missing, and otherwise the ID of
    // replay_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
