/*
 * Inflates or wraps the item_analyze layout and holds eleven typed child references under a
 * LinearLayout root. They run from the title and level row, through the video area with its
 * BaseVideoView, to the analysis text, the collapse mask and the expand and entry views. inflate
 * builds the tree and bind resolves every child by ID in a fixed order, returning a binding only
 * if none is missing. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import playerbase.widget.BaseVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_analyze: titleView, levelLayout, videoLayout, videoIconView, videoLabelView, videoContainer, videoView, analyzeTextView, collapseMaskView, expandView, entryView.
 */
public final class ItemAnalyzeBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, which therefore has to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final LinearLayout levelLayout;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final ImageView videoIconView;

  @NonNull
  public final TextView videoLabelView;

  @NonNull
  public final FrameLayout videoContainer;

  /**
   * The view under video_view must be a BaseVideoView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final BaseVideoView videoView;

  @NonNull
  public final TextView analyzeTextView;

  /**
   * Typed as plain View, so any view class carrying collapse_mask_view satisfies the lookup.
   */
  @NonNull
  public final View collapseMaskView;

  @NonNull
  public final TextView expandView;

  @NonNull
  public final TextView entryView;

  /**
   * Private so that every instance comes from bind with all eleven children already checked
   * non-null.
   */
  private ItemAnalyzeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull LinearLayout levelLayout, @NonNull LinearLayout videoLayout, @NonNull ImageView videoIconView, @NonNull TextView videoLabelView, @NonNull FrameLayout videoContainer, @NonNull BaseVideoView videoView, @NonNull TextView analyzeTextView, @NonNull View collapseMaskView, @NonNull TextView expandView, @NonNull TextView entryView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.levelLayout = levelLayout;
    this.videoLayout = videoLayout;
    this.videoIconView = videoIconView;
    this.videoLabelView = videoLabelView;
    this.videoContainer = videoContainer;
    this.videoView = videoView;
    this.analyzeTextView = analyzeTextView;
    this.collapseMaskView = collapseMaskView;
    this.expandView = expandView;
    this.entryView = entryView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root has no parent-derived LayoutParams
    // and is not in any hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root rather than parent; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_analyze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnalyzeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Any failed lookup breaks out here, skipping the return, and id is left on the ID that
    // failed.
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.level_layout;
      LinearLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      LinearLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_icon_view;
      ImageView videoIconView = ViewBindings.findChildViewById(rootView, id);
      if (videoIconView == null) {
        break missingId;
      }

      id = R.id.video_label_view;
      TextView videoLabelView = ViewBindings.findChildViewById(rootView, id);
      if (videoLabelView == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // video_view is searched from the root, not from videoContainer, so a match anywhere under
      // the root is accepted.
      id = R.id.video_view;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.analyze_text_view;
      TextView analyzeTextView = ViewBindings.findChildViewById(rootView, id);
      if (analyzeTextView == null) {
        break missingId;
      }

      id = R.id.collapse_mask_view;
      View collapseMaskView = ViewBindings.findChildViewById(rootView, id);
      if (collapseMaskView == null) {
        break missingId;
      }

      id = R.id.expand_view;
      TextView expandView = ViewBindings.findChildViewById(rootView, id);
      if (expandView == null) {
        break missingId;
      }

      id = R.id.entry_view;
      TextView entryView = ViewBindings.findChildViewById(rootView, id);
      if (entryView == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since the five TextView and two
      // LinearLayout slots could be swapped without a compile error.
      return new ItemAnalyzeBinding((LinearLayout) rootView, titleView, levelLayout, videoLayout, videoIconView, videoLabelView, videoContainer, videoView, analyzeTextView, collapseMaskView, expandView, entryView);
    }
    // Converts the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
