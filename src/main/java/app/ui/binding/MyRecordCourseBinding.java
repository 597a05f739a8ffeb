/*
 * Binds the frg_my_record_course layout, a FrameLayout root with an ExpandableListView, a
 * CryErrorPage, a LinearLayout and three TextViews. inflate builds the tree detached, attaches it
 * on request and hands it to bind. bind resolves six views in a fixed order and returns the holder
 * only if all of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class MyRecordCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final ExpandableListView expandListview;

  @NonNull
  public final TextView goToHome;

  @NonNull
  public final TextView textEmptyTips;

  @NonNull
  public final TextView textTips;

  private MyRecordCourseBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull CryErrorPage errorPage, @NonNull ExpandableListView expandListview,
      @NonNull TextView goToHome, @NonNull TextView textEmptyTips, @NonNull TextView textTips) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorPage = errorPage;
    this.expandListview = expandListview;
    this.goToHome = goToHome;
    this.textEmptyTips = textEmptyTips;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyRecordCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyRecordCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below, so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.frg_my_record_course, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyRecordCourseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The first failed check ends all lookups; e.g. if empty_view and error_page are found but
    // expandListview is not, expandListview is the id reported.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.expandListview;
      ExpandableListView expandListview = ViewBindings.findChildViewById(rootView, id);
      if (expandListview == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goToHome = ViewBindings.findChildViewById(rootView, id);
      if (goToHome == null) {
        break missingId;
      }

      id = R.id.text_empty_tips;
      TextView textEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (textEmptyTips == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new MyRecordCourseBinding((FrameLayout) rootView, emptyView, errorPage, expandListview,
          goToHome, textEmptyTips, textTips);
    }
    // The resource name of the first missing id is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
