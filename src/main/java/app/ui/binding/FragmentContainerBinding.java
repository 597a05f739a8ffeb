/*
 * Binds a screen layout that pairs a title bar with a FrameLayout container under a LinearLayout
 * root. Both inflate overloads end in bind, which finds the two children by ID, checking the
 * container first. It then either builds the binding or throws a NullPointerException that names
 * the missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.TitleBar;
import com.tanodxyz.itext722g.R;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only found and exposed here; nothing in this class adds content to it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  private FragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_fragment_container,
        parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is set before each lookup, so a break leaves it naming the child that was not found.
    missingId: {
      id = R.id.fl_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both children were found; another root class throws
      // ClassCastException.
      return new FragmentContainerBinding((LinearLayout) rootView, container, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
