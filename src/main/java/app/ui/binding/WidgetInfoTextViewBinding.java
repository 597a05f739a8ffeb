/*
 * Binds widgt_info_text_view, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. inflate attaches the content to that parent and binds the
 * parent itself. As a result, getRoot returns the parent, and the two text views are searched for
 * among all of its children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class WidgetInfoTextViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textTips;

  /**
   * rootView is kept as the plain View passed in, with no cast, because it is whatever container
   * the caller supplied.
   */
  private WidgetInfoTextViewBinding(@NonNull View rootView, @NonNull TextView textCount,
      @NonNull TextView textTips) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textTips = textTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInfoTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is attached to it and the parent becomes the bound
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so nothing is added manually and the return
    // value is not needed.
    inflater.inflate(R.layout.widgt_info_text_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetInfoTextViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.text_count;
      // The search spans every child of parent, with earlier children searched first, so a view
      // already there with the same id is the one that gets bound.
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      return new WidgetInfoTextViewBinding(rootView, textCount, textTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
