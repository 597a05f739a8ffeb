/*
 * Binds a search screen with previous and next image buttons, an article text button and a
 * FrameLayout that hosts a fragment. All four fields are read once in the constructor from the
 * view that bind receives. Both inflate overloads create social_circle_activity_search_view and
 * then hand it to bind.
 */
package com.lorlanex.android.socialcircle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.android.tiku.fireman.R;

/**
 * Binding for social_circle_activity_search_view: previousButton, nextButton, articleButton, fragmentContainer.
 */
public class SocialCircleActivitySearchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final TextView articleButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  protected SocialCircleActivitySearchViewBinding(Object bindingComponent, View root) {
    // The zero count tells the data-binding base class that this layout has no observable fields.
    super(bindingComponent, root, 0);
    this.previousButton = root.findViewById(R.id.previous_button);
    this.nextButton = root.findViewById(R.id.next_button);
    this.articleButton = root.findViewById(R.id.article_button);
    this.fragmentContainer = root.findViewById(R.id.fragment_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows to LinearLayout, which holds only if the layout file's top element is one.
    return (LinearLayout) super.getRoot();
  }

  @NonNull
  public static SocialCircleActivitySearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialCircleActivitySearchViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached so that a non-null parent still provides layout params.
    // addView then attaches it when requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.social_circle_activity_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialCircleActivitySearchViewBinding bind(@NonNull View rootView) {
    return new SocialCircleActivitySearchViewBinding(null, rootView);
  }
}
