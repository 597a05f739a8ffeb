/*
 * Binds a layout with a RelativeLayout root holding a class name TextView, a header, a
 * RecyclerView and a divider view. bind looks up each child by id. The header view is not kept as
 * a plain view but is passed to HeaderBinding.bind, so the header field is a nested binding whose
 * own lookups run before the remaining children here are searched.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class MyOnlineCourseDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView className;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View textDivider;

  private MyOnlineCourseDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView className, @NonNull HeaderBinding header,
      @NonNull RecyclerView recyclerView, @NonNull View textDivider) {
    this.rootView = rootView;
    this.className = className;
    this.header = header;
    this.recyclerView = recyclerView;
    this.textDivider = textDivider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOnlineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_my_online_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOnlineCourseDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      // header is fetched as a plain View because it is handed to HeaderBinding.bind next rather
      // than used directly.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Called only after the header view is found non-null; any exception it throws propagates
      // out of this method directly, bypassing the missing-id message below.
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // textDivider is kept as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.text_divider;
      View textDivider = ViewBindings.findChildViewById(rootView, id);
      if (textDivider == null) {
        break missingId;
      }

      return new MyOnlineCourseDetailBinding((RelativeLayout) rootView, className, binding_header,
          recyclerView, textDivider);
    }
    // id still holds the last id assigned, which belongs to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
