/*
 * Binds the count popup layout: a FrameLayout root holding one RecyclerView. inflate builds the
 * view and passes it to bind, which looks up recycler_view and either returns a binding or throws
 * NullPointerException with the resource name of that ID.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for cspro_v7_count_popup: recyclerView.
 */
public final class CSProV7CountPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child view bound; the popup's list content goes into this RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private CSProV7CountPopupBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CSProV7CountPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places the returned root, for example inside a
    // popup window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSProV7CountPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so bind gets the popup root; addView then attaches it
    // to parent.
    View root = inflater.inflate(R.layout.cspro_v7_count_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSProV7CountPopupBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the popup root to be a FrameLayout.
      return new CSProV7CountPopupBinding((FrameLayout) rootView, recyclerView);
    }
    // With a single lookup, this path is reached only when recycler_view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
