/*
 * Binds the header layout. inflate builds the view tree, and bind collects the two dividers and
 * the chapter text view by ID, failing on the first one that is missing. The LinearLayout root is
 * exposed both through getRoot and as the content field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvChapter;

  private HeaderBinding(@NonNull LinearLayout rootView, @NonNull View bottomDivider,
      @NonNull LinearLayout content, @NonNull View topDivider, @NonNull TextView tvChapter) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.content = content;
    this.topDivider = topDivider;
    this.tvChapter = tvChapter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for LayoutParams here; the tree is attached only when attachToParent is
    // true, and a null parent then throws.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_divider, top_divider, tv_chapter, and id keeps the last one
    // tried, so a missing view is reported by its own resource name.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // content is the root view cast, not a child lookup; a root that is not a LinearLayout
      // throws ClassCastException here, after bottom_divider has already been found.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.tv_chapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      return new HeaderBinding((LinearLayout) rootView, bottomDivider, content, topDivider,
          tvChapter);
    }
    // For example, with tv_chapter absent both dividers resolve, the block breaks at tv_chapter,
    // and the NullPointerException message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
