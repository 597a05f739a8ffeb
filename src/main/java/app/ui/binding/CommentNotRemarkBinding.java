/*
 * Binds the frg_comment_not_remark layout: a pull-to-load-more comment list, an empty-state block
 * with its tip text, and an error page, all under a RelativeLayout root. inflate parses the layout
 * and hands the root to bind. bind finds the four children in order and throws a
 * NullPointerException naming the first id it cannot find. The holder keeps nothing beyond these
 * final references, so calling bind again on the same root yields an equivalent holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.widgets.pullrefreshlist.PullLoadMoreRecyclerView;

public final class CommentNotRemarkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PullLoadMoreRecyclerView commentRecyclerView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final CryErrorPage errorPage;

    @NonNull
    public final TextView textEmptyTips;

    private CommentNotRemarkBinding(@NonNull RelativeLayout rootView,
            @NonNull PullLoadMoreRecyclerView commentRecyclerView, @NonNull LinearLayout emptyView,
            @NonNull CryErrorPage errorPage, @NonNull TextView textEmptyTips) {
      this.rootView = rootView;
      this.commentRecyclerView = commentRecyclerView;
      this.emptyView = emptyView;
      this.errorPage = errorPage;
      this.textEmptyTips = textEmptyTips;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static CommentNotRemarkBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentNotRemarkBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Parsed unattached so the returned view is the layout root, not the parent; the optional
      // attach follows separately.
      View root = inflater.inflate(R.layout.frg_comment_not_remark, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static CommentNotRemarkBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id for the error below.
      int id;
      missingId: {
        // Every lookup starts from the root, so the order here decides only which missing id gets
        // reported first, not which views can be found.
        id = R.id.comment_recycler_view;
        PullLoadMoreRecyclerView commentRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (commentRecyclerView == null) {
          break missingId;
        }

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

        // Searched anywhere below the root, so it is found whether it sits inside the empty view
        // or beside it.
        id = R.id.text_empty_tips;
        TextView textEmptyTips = ViewBindings.findChildViewById(rootView, id);
        if (textEmptyTips == null) {
          break missingId;
        }

        // The cast needs a RelativeLayout root; any other root type throws ClassCastException
        // here, after all four lookups succeeded.
        return new CommentNotRemarkBinding((RelativeLayout) rootView, commentRecyclerView,
            emptyView, errorPage, textEmptyTips);
      }
      // Reached only through a break, with the id of the failed lookup still in the variable, so
      // the message names exactly that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
