/*
 * Binds the two text views of the course video loading-error layout, whose root is a
 * ConstraintLayout, into one object. inflate creates the tree and delegates to bind. bind looks up
 * both children and either returns the binding or throws a NullPointerException naming the missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class CourseVideoLoadingErrorBinding implements ViewBinding {
  @NonNull
  public final TextView errorNoticeText;

  @NonNull
  public final TextView retryText;

  @NonNull
  private final ConstraintLayout root;

  /**
   * Same object as root; bind passes rootView for both parameters.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private CourseVideoLoadingErrorBinding(@NonNull ConstraintLayout root,
      @NonNull TextView errorNoticeText, @NonNull TextView retryText,
      @NonNull ConstraintLayout contentLayout) {
    this.root = root;
    this.errorNoticeText = errorNoticeText;
    this.retryText = retryText;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseVideoLoadingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoLoadingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.course_video_loading_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoLoadingErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.course_video_loading_error_notice_view;
      TextView errorNoticeText = ViewBindings.findChildViewById(rootView, R.id.course_video_loading_error_notice_view);
      if (errorNoticeText == null) {
        break missingId;
      }

      // Checked after the notice view, so if both are missing the error names the notice view's
      // id.
      id = R.id.course_video_loading_error_retry_view;
      TextView retryText = ViewBindings.findChildViewById(rootView, R.id.course_video_loading_error_retry_view);
      if (retryText == null) {
        break missingId;
      }

      // The double cast assumes the layout root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new CourseVideoLoadingErrorBinding((ConstraintLayout) rootView, errorNoticeText, retryText, (ConstraintLayout) rootView);
    }
    // id still holds whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
