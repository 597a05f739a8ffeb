/*
 * Wraps the inflated activity_base_load_more view tree so callers reach its root and title bar
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind finds the one required child and
 * builds a holder of final references. A missing title bar aborts with a NullPointerException
 * naming the resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.TitleBar;

/**
 * View binding for the {@code activity_base_load_more} layout.
 */
public final class BaseLoadMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TitleBar titleBar;

  private BaseLoadMoreBinding(@NonNull LinearLayout root, @NonNull LinearLayout content,
      @NonNull TitleBar titleBar) {
    this.root = root;
    this.content = content;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BaseLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets a given parent supply layout parameters without
    // adding the view. Attachment is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.activity_base_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadMoreBinding bind(@NonNull View rootView) {
    // The root view itself serves as the content container.
    LinearLayout content = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new BaseLoadMoreBinding((LinearLayout) rootView, content, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
