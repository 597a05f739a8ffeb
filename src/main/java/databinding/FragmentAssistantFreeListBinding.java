/*
 * Wraps the fragment_assistant_free_list layout so callers reach its refresh layout and
 * scroll-to-bottom image through typed final fields instead of their own view lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each child by ID and
 * either returns a complete binding or throws, naming the first view it could not find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment_assistant_free_list: smartRefreshLayout, ivScrollToBottom.
 */
public final class FragmentAssistantFreeListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HqwxRefreshLayout smartRefreshLayout;

  @NonNull
  public final ImageView ivScrollToBottom;

  /**
   * Private, so every instance comes through bind, which has already checked that neither child
   * view is null.
   */
  private FragmentAssistantFreeListBinding(@NonNull FrameLayout rootView, @NonNull HqwxRefreshLayout smartRefreshLayout, @NonNull ImageView ivScrollToBottom) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.ivScrollToBottom = ivScrollToBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAssistantFreeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAssistantFreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root rather than parent.
    // parent is still passed so the root gets layout params suited to it, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.fragment_assistant_free_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAssistantFreeListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The labelled block is the single exit for failures: each break skips the return and lands on
    // the exception code with id still holding the failed lookup.
    missingId: {
      id = R.id.smart_refresh_layout;
      HqwxRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.iv_scroll_to_bottom;
      ImageView ivScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivScrollToBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentAssistantFreeListBinding((FrameLayout) rootView, smartRefreshLayout, ivScrollToBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
