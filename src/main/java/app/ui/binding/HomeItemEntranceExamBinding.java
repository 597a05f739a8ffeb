/*
 * Binds the home_item_entrance_exam layout, a FrameLayout root holding a LinearLayout container
 * and a MarqueeView. inflate builds the tree and passes its root to bind. bind looks up the
 * container and then the marquee view, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.sunfusheng.marqueeview.MarqueeView;

public final class HomeItemEntranceExamBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MarqueeView marqueeView;

  private HomeItemEntranceExamBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull MarqueeView marqueeView) {
    this.rootView = rootView;
    this.container = container;
    this.marqueeView = marqueeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemEntranceExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemEntranceExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is fully qualified because the R imported in this file is another
    // package's class; the parent only provides layout params, and attaching happens below.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.home_item_entrance_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemEntranceExamBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // ll_container comes from the imported R class while marqueeView uses the app's own R; each
      // lookup records the same constant it searched for, so the error names the id actually used.
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.ll_container);
      if (container == null) {
        id = R.id.ll_container;
        break missingId;
      }

      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, com.android.tiku.fireman.R.id.marqueeView);
      if (marqueeView == null) {
        id = com.android.tiku.fireman.R.id.marqueeView;
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new HomeItemEntranceExamBinding((FrameLayout) rootView, container, marqueeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
