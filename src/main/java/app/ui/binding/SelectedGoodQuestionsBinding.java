/*
 * Binds the fragment_selected_good_questions layout, whose FrameLayout root holds a
 * HqwxRefreshLayout and a LoadingDataStatusView. inflate creates the tree and optionally attaches
 * it. bind exposes the root twice, privately for getRoot and publicly as rootLayout, then finds
 * the two children by ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectedGoodQuestionsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly so callers can reach the root FrameLayout as a
   * field.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private SelectedGoodQuestionsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootLayout, @NonNull HqwxRefreshLayout refreshLayout,
      @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedGoodQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedGoodQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(
        com.android.tiku.fireman.R.layout.fragment_selected_good_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedGoodQuestionsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any child is checked, and id is never read on that path.
      FrameLayout rootLayout = (FrameLayout) rootView;

      // The IDs here come from the imported R class, while the layout ID in inflate comes from
      // another. The lookup matches only integer values, so these IDs must equal the ones the
      // layout assigns.
      id = R.id.refresh_layout;
      HqwxRefreshLayout refreshLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView =
          ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and rootLayout, so both fields refer to the same
      // view.
      return new SelectedGoodQuestionsBinding((FrameLayout) rootView, rootLayout, refreshLayout,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
