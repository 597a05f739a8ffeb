/*
 * Binds a host screen made of a TitleBar and a FrameLayout for one fragment, both read once in the
 * constructor from the view that bind receives. inflate creates that view from
 * social_circle_activity_single_fragment and forwards it.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * Binding for social_circle_activity_single_fragment: titleBar, fragmentContainer.
 */
public class SocialCircleActivitySingleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected SocialCircleActivitySingleFragmentBinding(Object bindingComponent, View root) {
    // Zero observable fields are registered with the base class, so it watches nothing in this
    // layout.
    super(bindingComponent, root, 0);
    this.titleBar = root.findViewById(R.id.title_bar);
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleActivitySingleFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, then attaches only on request; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.social_circle_activity_single_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleActivitySingleFragmentBinding bind(@NonNull View rootView) {
    // bind accepts any view that already contains title_bar and fragment_container, for instance
    // one inflated by another path.
    return new SocialCircleActivitySingleFragmentBinding(null, rootView);
  }
}
