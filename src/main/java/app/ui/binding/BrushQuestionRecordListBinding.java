/*
 * Binds a list screen layout: a LinearLayout root holding a ListView, an error page view, two
 * title TextViews and a SwipeRefreshLayout, all required. inflate inflates the layout and passes
 * the root to bind. bind looks each id up in turn and either constructs the binding or throws,
 * naming the first id with no view. All fields are final references into the one inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrushQuestionRecordListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView brushRecordListView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so only bind creates instances, after every view has been found.
   */
  private BrushQuestionRecordListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView brushRecordListView, @NonNull CryErrorPage errorPage,
      @NonNull TextView leftTitleView, @NonNull TextView middleTitleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.brushRecordListView = brushRecordListView;
    this.errorPage = errorPage;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrushQuestionRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrushQuestionRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is manual, so bind always gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_brush_question_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrushQuestionRecordListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A break skips the return and leaves id holding the id that was not found. Example: with
    // left_title_view absent, the list view and error page lookups succeed, and the break fires
    // with id set to R.id.left_title_view.
    missingId: {
      id = R.id.brush_record_listview;
      ListView brushRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (brushRecordListView == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.left_title_view;
      TextView leftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleView == null) {
        break missingId;
      }

      id = R.id.middle_title_view;
      TextView middleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      // Each lookup calls findViewById on every child of the root, so views nested at any depth
      // are found, not only direct children.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all five lookups.
      return new BrushQuestionRecordListBinding((LinearLayout) rootView, brushRecordListView,
          errorPage, leftTitleView, middleTitleView, swipeRefreshLayout);
    }
    // The message uses the package:type/entry name; an id with no resource name throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
