/*
 * Wraps the inflated share_pop layout and keeps typed references to its background layer, close
 * view, channel list, content layout and header content layout. Both inflate overloads inflate
 * without attaching, add the root to the parent when asked, and pass the root to bind. bind finds
 * the five children in a fixed order, throws an exception naming the first one missing, and
 * otherwise casts the root to FrameLayout. The one-argument inflate passes a null parent with no
 * attaching, so the caller adds the root to a window or container itself.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

/**
 * Binding for share_pop: the dimmed background, the content area with its header content, the
 * channel list and the close button.
 */
public final class SharePopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundLayout;

  @NonNull
  public final TextView closeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout shareContentLayout;

  @NonNull
  public final LinearLayout shareHeaderContentLayout;

  private SharePopBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundLayout,
      @NonNull TextView closeView, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout shareContentLayout, @NonNull LinearLayout shareHeaderContentLayout) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.closeView = closeView;
    this.recyclerView = recyclerView;
    this.shareContentLayout = shareContentLayout;
    this.shareHeaderContentLayout = shareHeaderContentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout's own FrameLayout root,
    // which bind searches and casts; attaching happens by hand afterwards, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.share_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order background, close, list, content, header, and the first null
      // jumps to the throw with id still naming that view.
      id = R.id.background_layout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }
      id = R.id.close_view;
      TextView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.share_content_layout;
      FrameLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }
      id = R.id.share_header_content_layout;
      LinearLayout shareHeaderContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareHeaderContentLayout == null) {
        break missingId;
      }
      // All five children were found, so the binding is complete; the root must be a FrameLayout,
      // or this cast throws ClassCastException.
      return new SharePopBinding((FrameLayout) rootView, backgroundLayout, closeView, recyclerView,
          shareContentLayout, shareHeaderContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
