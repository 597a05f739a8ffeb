/*
 * Gives typed access to the question_image_viewer layout: a FrameLayout root containing a
 * ViewPager, two ImageViews and two TextViews. The one-argument inflate passes a null parent to
 * the three-argument overload, which hands the inflated root to bind, and bind resolves all five
 * children or throws NullPointerException naming the first absent one. The fields are public and
 * final, set once by the private constructor, so callers read them directly but cannot replace
 * them.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for question_image_viewer: viewPager, backButton, indicatorText, deleteButton, hintView.
 */
public final class QuestionImageViewerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose FrameLayout return type narrows the View
   * declared by ViewBinding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final TextView hintView;

  private QuestionImageViewerBinding(@NonNull FrameLayout rootView, @NonNull ViewPager viewPager, @NonNull ImageView backButton, @NonNull TextView indicatorText, @NonNull ImageView deleteButton, @NonNull TextView hintView) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.backButton = backButton;
    this.indicatorText = indicatorText;
    this.deleteButton = deleteButton;
    this.hintView = hintView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.question_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionImageViewerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // For example, with view_pager, back_button and indicator_text present but delete_button
    // absent, id holds R.id.delete_button when the block is left, hint_view is never looked up,
    // and the exception message ends in id/delete_button.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type is detected after all five
      // children have been found, not before.
      return new QuestionImageViewerBinding((FrameLayout) rootView, viewPager, backButton, indicatorText, deleteButton, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
