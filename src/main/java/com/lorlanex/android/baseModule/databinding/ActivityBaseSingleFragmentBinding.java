/*
 * Binds the activity_base_single_fragment layout, looking up its two views by id once, in the
 * constructor. inflate builds the view tree and then wraps it, while bind wraps a tree that
 * already exists. The root is a LinearLayout, and no variables or observed fields are bound, which
 * is why the local field count is 0.
 */
package com.lorlanex.android.baseModule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.tiku.fireman.R;

/**
 * Data binding for activity_base_single_fragment: the status-bar seat above the container the
 * single fragment goes into.
 */
public class ActivityBaseSingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View statusBarView;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityBaseSingleFragmentBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
    this.statusBarView = root.findViewById(R.id.status_bar_view);
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The cast holds because the layout's root is a LinearLayout.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static ActivityBaseSingleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflated unattached so that attachToRoot alone decides; when it is true, root must not be
    // null.
    View view = inflater.inflate(R.layout.activity_base_single_fragment, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ActivityBaseSingleFragmentBinding bind(@NonNull View view) {
    return new ActivityBaseSingleFragmentBinding(null, view);
  }
}
