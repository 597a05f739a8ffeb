/*
 * Inflates the mock-exam layout and exposes twelve views found by id, plus the root, which is
 * stored both as rootView and as content. The no-parent inflate delegates to the three-argument
 * form, which inflates unattached, optionally adds the result to the parent and then calls bind.
 * bind performs the lookups in a fixed order inside a labeled block and stops at the first missing
 * view, so one exception reports exactly one id even if several are absent. The root must be a
 * ConstraintLayout, because bind casts it twice.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.TitleBar;

public final class DraleLorBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView applyCount;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final NestedScrollView mockEmpty;

  @NonNull
  public final TextView mockShare;

  @NonNull
  public final TextView mockTitle;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Refers to the same object as rootView, not to a child found by id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FrameLayout titleBarLayout;

  /**
   * Parameter order must match the argument order in bind. Several parameters share a type, so a
   * swap such as mockShare and mockTitle would still compile but bind the wrong views.
   */
  private DraleLorBinding2(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull TextView applyCount, @NonNull TextView dateTime, @NonNull ConstraintLayout header,
      @NonNull CoordinatorLayout mainContent, @NonNull NestedScrollView mockEmpty,
      @NonNull TextView mockShare, @NonNull TextView mockTitle, @NonNull RecyclerView recycleView,
      @NonNull ConstraintLayout content, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull FrameLayout titleBarLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyCount = applyCount;
    this.dateTime = dateTime;
    this.header = header;
    this.mainContent = mainContent;
    this.mockEmpty = mockEmpty;
    this.mockShare = mockShare;
    this.mockTitle = mockTitle;
    this.recycleView = recycleView;
    this.content = content;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleBar = titleBar;
    this.titleBarLayout = titleBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraleLorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraleLorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only for layout params; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.activity_mock_exam_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraleLorBinding2 bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being sought, so the code after the block can name
    // whichever one was not found. For example, if date_time is missing, appbar and apply_count
    // are found, the block exits there and the message names date_time.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_count;
      TextView applyCount = ViewBindings.findChildViewById(rootView, id);
      if (applyCount == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.mock_empty;
      NestedScrollView mockEmpty = ViewBindings.findChildViewById(rootView, id);
      if (mockEmpty == null) {
        break missingId;
      }

      id = R.id.mock_share;
      TextView mockShare = ViewBindings.findChildViewById(rootView, id);
      if (mockShare == null) {
        break missingId;
      }

      id = R.id.mock_title;
      TextView mockTitle = ViewBindings.findChildViewById(rootView, id);
      if (mockTitle == null) {
        break missingId;
      }

      // This id is spelled recycleView and is distinct from the recycle_view id used in
      // NewWelsaNexBinding.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. Because the value is
      // taken from the root itself, it needs no lookup and cannot be missing.
      ConstraintLayout content = (ConstraintLayout) rootView;
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // title_bar is resolved through a different R class than the other ids in this method.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_bar_layout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeed.
      return new DraleLorBinding2((ConstraintLayout) rootView, appbar, applyCount, dateTime, header,
          mainContent, mockEmpty, mockShare, mockTitle, recycleView, content, swipeRefreshLayout,
          titleBar, titleBarLayout);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
