/*
 * Binds the question comment panel, whose root is itself the pull-to-refresh layout and contains a
 * RecyclerView. bind finds the list by id, then reuses the root as the refresh layout. As a result
 * rootLayout and refreshLayout refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.tanodxyz.itext722g.R;

public final class QuestionCommentPanelBinding implements ViewBinding {
  @NonNull
  private final HqwxRefreshLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  private QuestionCommentPanelBinding(@NonNull HqwxRefreshLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull HqwxRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public HqwxRefreshLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuestionCommentPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static QuestionCommentPanelBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, the non-null parent receives the panel
    // via addView.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_question_comment_panel,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommentPanelBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root, not a child, and findChildViewById searches only
      // descendants, so it is cast rather than looked up. A root of another type throws
      // ClassCastException here.
      HqwxRefreshLayout refreshLayout = (HqwxRefreshLayout) rootView;

      return new QuestionCommentPanelBinding((HqwxRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only recycler_view can be reported here, since the root needs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
