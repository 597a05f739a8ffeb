/*
 * Binds the mobile-network notice layout, a ConstraintLayout root holding a notice text and a
 * continue text, to typed fields. inflate always inflates unattached, then delegates to bind,
 * which checks both text views by id and throws a NullPointerException naming the first one
 * absent.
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

public final class CourseVideoMobileNetNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView continueView;

  /**
   * The same object as the root, exposed under a second public name.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView noticeView;

  private CourseVideoMobileNetNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView continueView, @NonNull ConstraintLayout container,
      @NonNull TextView noticeView) {
    this.rootView = rootView;
    this.continueView = continueView;
    this.container = container;
    this.noticeView = noticeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseVideoMobileNetNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseVideoMobileNetNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. Attaching is done separately with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_video_mobile_net_notice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseVideoMobileNetNoticeBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      id = R.id.course_video_mobile_net_continue_view;
      TextView continueView = ViewBindings.findChildViewById(rootView, id);
      if (continueView == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds the continue view's id. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException rather than reaching the
      // missing-view message.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.course_video_mobile_net_notice_view;
      TextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      return new CourseVideoMobileNetNoticeBinding((ConstraintLayout) rootView, continueView,
          container, noticeView);
    }
    // id is always the last id tried. For example, when only the notice text is absent, the
    // continue view has already succeeded, so id holds the notice view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
