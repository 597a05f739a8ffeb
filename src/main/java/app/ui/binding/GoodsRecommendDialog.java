/*
 * Binds a layout with a RelativeLayout root holding an included header, a ListView and a TextView.
 * The header is an included layout, so bind wraps it in its own BackBarBinding and exposes that
 * nested binding instead of a plain view. Lookups run in order, and the first missing id ends them
 * with a NullPointerException naming that resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class GoodsRecommendDialog implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Nested binding for the included header; the header's own views are reached through this
   * object's fields.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final ListView courseList;

  @NonNull
  public final TextView courseSelect;

  private GoodsRecommendDialog(@NonNull RelativeLayout root, @NonNull BackBarBinding header,
      @NonNull ListView courseList, @NonNull TextView courseSelect) {
    this.root = root;
    this.header = header;
    this.courseList = courseList;
    this.courseSelect = courseSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GoodsRecommendDialog inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoodsRecommendDialog inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_excellent_course, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoodsRecommendDialog bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because BackBarBinding.bind takes any View and does its own
      // lookups inside it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the list and select views are searched, so any exception from binding the
      // header is thrown before those ids are checked.
      BackBarBinding binding_header = BackBarBinding.bind(header);

      id = R.id.lv_course_list;
      ListView courseList = ViewBindings.findChildViewById(rootView, id);
      if (courseList == null) {
        break missingId;
      }

      id = R.id.tv_course_select;
      TextView courseSelect = ViewBindings.findChildViewById(rootView, id);
      if (courseSelect == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast requires a RelativeLayout.
      return new GoodsRecommendDialog((RelativeLayout) rootView, binding_header, courseList,
          courseSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
