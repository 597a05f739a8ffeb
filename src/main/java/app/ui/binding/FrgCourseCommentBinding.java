/*
 * Binds the frg_course_comment layout, whose RelativeLayout root holds a pull-to-load-more list
 * and an ImageView for the empty state. inflate builds the tree and hands the root to bind. bind
 * finds both children by id and returns a binding holding them. Otherwise it throws a
 * NullPointerException naming the first id that was absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class FrgCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView commentRecyclerView;

  @NonNull
  public final ImageView noDataView;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FrgCourseCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull PullLoadMoreRecyclerView commentRecyclerView, @NonNull ImageView noDataView) {
    this.rootView = rootView;
    this.commentRecyclerView = commentRecyclerView;
    this.noDataView = noDataView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the same root reaches bind whether or not it is attached below.
    View root = inflater.inflate(R.layout.frg_course_comment, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCourseCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run comment_recycler_view, then no_data_view. If the list view is missing, the image
    // view is never searched and the list's id is reported.
    missingId: {
      id = R.id.comment_recycler_view;
      PullLoadMoreRecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (commentRecyclerView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ImageView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FrgCourseCommentBinding((RelativeLayout) rootView, commentRecyclerView,
          noDataView);
    }
    // id holds the lookup that failed first, converted to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
