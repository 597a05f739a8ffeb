/*
 * Holds typed references to a progress bar, a relative layout and three text views found by id
 * under a footer root, and builds them from an inflated layout. inflate adds the layout's views
 * straight into the caller's parent and then runs bind on that parent, so the parent itself
 * becomes the binding's root. bind looks the views up in a fixed order and fails on the first one
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tanodxyz.itext722g.R;

public final class ListFooterLoadMoreBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final TextView loadMoreText;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final TextView noMoreTips;

  @NonNull
  public final TextView retryLayout;

  private ListFooterLoadMoreBinding(@NonNull View rootView,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull TextView loadMoreText,
      @NonNull RelativeLayout loadingLayout, @NonNull TextView noMoreTips,
      @NonNull TextView retryLayout) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loadMoreText = loadMoreText;
    this.loadingLayout = loadingLayout;
    this.noMoreTips = noMoreTips;
    this.retryLayout = retryLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added directly to it and it then
    // serves as the root; a null parent throws here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to parent,
    // which is why its return value is ignored and bind searches parent instead.
    inflater.inflate(com.android.tiku.fireman.R.layout.layout_list_footer_load_more, parent);
    return bind(parent);
  }

  @NonNull
  public static ListFooterLoadMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores the id before the lookup, so after a break id names the view that was
    // missing and the remaining lookups are skipped.
    missingId: {
      id = R.id.loadMoreProgressBar;
      // findChildViewById searches below rootView's children, so rootView itself is never matched;
      // null means no descendant has this id.
      ProgressBar loadMoreProgressBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.loadMoreText;
      TextView loadMoreText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadMoreText == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.loading_layout;
      RelativeLayout loadingLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.no_more_tips;
      TextView noMoreTips = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noMoreTips == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.retry_layout;
      TextView retryLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      return new ListFooterLoadMoreBinding(rootView, loadMoreProgressBar, loadMoreText, loadingLayout, noMoreTips, retryLayout);
    }
    // getResourceName turns the numeric id into its full resource name for the message; an id
    // these resources do not know makes it throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
