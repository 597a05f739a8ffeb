/*
 * Holds the close button, progress bar and progress text of a memory card bottom bar. Only the
 * three-argument inflate exists, so callers always pass the parent and the attach flag. inflate
 * hands the new root to bind, which finds the three children in order and throws at the first one
 * that is absent.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for memory_card_bottom_bar: closeButton, progressBar, progressText.
 */
public final class MemoryCardBottomBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the view with ID close_button must be a TextView or a subclass of it, or
   * the assignment in bind fails.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  private MemoryCardBottomBarBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull ProgressBar progressBar, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoryCardBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind, while the parent still sets its
    // layout params.
    View root = inflater.inflate(R.layout.memory_card_bottom_bar, parent, false);
    // parent must be non-null here, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoryCardBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id left at the failing lookup. The views after it are not
    // searched.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root that is not a
      // LinearLayout fails here with ClassCastException.
      return new MemoryCardBottomBarBinding((LinearLayout) rootView, closeButton, progressBar, progressText);
    }
    // For example, a missing progress_text leaves id at R.id.progress_text, and the message ends
    // in id/progress_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
