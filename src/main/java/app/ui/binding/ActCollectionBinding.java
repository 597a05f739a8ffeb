/*
 * Holds typed references to the views of the act_collection layout, whose root is a
 * RelativeLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up
 * the error page, the collection header and the HackyViewPager, and throws a NullPointerException
 * naming the first one it cannot find. The container field is the root itself, so container and
 * getRoot return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.question.CollectionHeader;

public final class ActCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final CollectionHeader headerSolution;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final HackyViewPager vpSolution;

  private ActCollectionBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull CollectionHeader headerSolution, @NonNull RelativeLayout container,
      @NonNull HackyViewPager vpSolution) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.headerSolution = headerSolution;
    this.container = container;
    this.vpSolution = vpSolution;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no parent layout params and
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without attaching it. Attaching happens below only when asked, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.act_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCollectionBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.header_solution;
      CollectionHeader headerSolution = ViewBindings.findChildViewById(rootView, id);
      if (headerSolution == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root-level container is taken from
      // rootView directly instead of being looked up. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.vp_solution;
      HackyViewPager vpSolution = ViewBindings.findChildViewById(rootView, id);
      if (vpSolution == null) {
        break missingId;
      }

      return new ActCollectionBinding((RelativeLayout) rootView, errorPage, headerSolution,
          container, vpSolution);
    }
    // id still holds the value from the failed lookup, and getResourceName turns it into the full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
