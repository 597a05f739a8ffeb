/*
 * Holds typed references to the views of the act_course_manager layout: a RelativeLayout root with
 * a back-bar header, an error page and an expandable list. The inflate overloads build the layout
 * and pass its root to bind. bind looks up each required child by id and either builds the binding
 * or throws, naming the first id it could not find. Callers then reach the children through the
 * public final fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ActCourseManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included header, built by BackBarBinding.bind from the view found under
   * coursemanager_header. That call runs before the error page is looked up, so it runs even when
   * a later view turns out to be missing.
   */
  @NonNull
  public final BackBarBinding coursemanagerHeader;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ExpandableListView expandListview;

  private ActCourseManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull BackBarBinding coursemanagerHeader, @NonNull CryErrorPage errorPage,
      @NonNull ExpandableListView expandListview) {
    this.rootView = rootView;
    this.coursemanagerHeader = coursemanagerHeader;
    this.errorPage = errorPage;
    this.expandListview = expandListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and makes
    // inflate return the layout's own root rather than the parent, which bind needs; attaching
    // happens separately below. When attachToParent is true, parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.act_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCourseManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coursemanager_header;
      View coursemanagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (coursemanagerHeader == null) {
        break missingId;
      }
      BackBarBinding binding_coursemanagerHeader = BackBarBinding.bind(coursemanagerHeader);

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.expandListview;
      ExpandableListView expandListview =
          ViewBindings.findChildViewById(rootView, id);
      if (expandListview == null) {
        break missingId;
      }

      return new ActCourseManagerBinding((RelativeLayout) rootView, binding_coursemanagerHeader,
          errorPage, expandListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
