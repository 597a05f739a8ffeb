/*
 * Binds the chapter exercise v3 fragment layout: a FrameLayout root, an included header that gets
 * its own nested binding, a refresh layout and a loading-status view. inflate goes through bind,
 * which finds the header view first and binds it with ChapterListItemHeaderBinding.bind before
 * resolving the other two children. It throws a NullPointerException naming the first id not
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

public final class FragmentWelsaNexV3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the nested binding for the included header rather than the header view itself, so reach
   * the view through that binding.
   */
  @NonNull
  public final ChapterListItemHeaderBinding emptyHeader;

  /**
   * The root itself, exposed under another name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final HqwxRefreshLayout refreshLayout;

  @NonNull
  public final LoadingDataStatusView statusView;

  private FragmentWelsaNexV3Binding(@NonNull FrameLayout rootView,
      @NonNull ChapterListItemHeaderBinding emptyHeader, @NonNull FrameLayout container,
      @NonNull HqwxRefreshLayout refreshLayout, @NonNull LoadingDataStatusView statusView) {
    this.rootView = rootView;
    this.emptyHeader = emptyHeader;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelsaNexV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelsaNexV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout file is named after chapter exercise, not after this class.
    View root = inflater.inflate(R.layout.fragment_chapter_exercise_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelsaNexV3Binding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      id = R.id.empty_header_layout;
      // Looked up as a plain View because its typed children are resolved by the nested binding on
      // the next step.
      View emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method and skips the
      // missing-id message below.
      ChapterListItemHeaderBinding binding_emptyHeader = ChapterListItemHeaderBinding.bind(emptyHeader);

      // There is no id lookup here, so a wrong root type throws ClassCastException at this line.
      FrameLayout container = (FrameLayout) rootView;

      // This id and the status view's id come from another package's R class. Each match still
      // depends on the id value a view under this root carries.
      id = com.tanodxyz.itext722g.R.id.refresh_layout;
      HqwxRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentWelsaNexV3Binding((FrameLayout) rootView, binding_emptyHeader,
          container, refreshLayout, statusView);
    }
    // id names the last lookup attempted: the empty header, the refresh layout or the status view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
