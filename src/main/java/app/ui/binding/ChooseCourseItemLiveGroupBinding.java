/*
 * Binds the choose_course_item_live_group_v2 layout, whose root must be a CanvasClipConst, to
 * typed fields for a Group, a RecyclerView, a TextView and a divider View. inflate always inflates
 * without attaching, optionally adds the result to the parent, and then hands it to bind. bind can
 * also be used on a view that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;

public final class ChooseCourseItemLiveGroupBinding implements ViewBinding {
  /**
   * getRoot returns this field with the CanvasClipConst type, so callers need no cast.
   */
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final Group groupTopTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final View viewDivider;

  private ChooseCourseItemLiveGroupBinding(@NonNull CanvasClipConst rootView,
      @NonNull Group groupTopTitle, @NonNull RecyclerView recycleView,
      @NonNull TextView tvLiveTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.groupTopTitle = groupTopTitle;
    this.recycleView = recycleView;
    this.tvLiveTitle = tvLiveTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseCourseItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseItemLiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_course_item_live_group_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCourseItemLiveGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a break leaves the block, id names the
    // view that was not found and the exception message can report it.
    missingId: {
      id = R.id.group_top_title;
      Group groupTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (groupTopTitle == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast comes last, so a missing child is reported before a root of the wrong type, which
      // would throw ClassCastException instead.
      return new ChooseCourseItemLiveGroupBinding((CanvasClipConst) rootView, groupTopTitle,
          recycleView, tvLiveTitle, viewDivider);
    }
    // getResourceName returns a package:type/entry string, so a missing tv_live_title gives a
    // message ending in id/tv_live_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
