/*
 * Holds the nine child views of a live-course list item under a ConstraintLayout root. They are
 * status and avatar images, a bold section title, a teacher-name view of a custom canvas-clip
 * class, and labels and counters as plain TextViews. inflate creates the layout and passes it to
 * bind. bind resolves all nine children in declaration order and builds the holder in one step, so
 * callers either get every reference or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MockItemLiveV2Binding  implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivLiveTeacherAvatar;

  /**
   * Typed as MediumBoldTextView, so the element with section_title must be that class; a plain
   * TextView there would fail the assignment in bind.
   */
  @NonNull
  public final MediumBoldTextView sectionTitle;

  /**
   * Likewise typed as CanvasClipTextView, so the text_teacher_name element must be of that class
   * for bind to succeed.
   */
  @NonNull
  public final CanvasClipTextView textTeacherName;

  @NonNull
  public final TextView tvBookCount;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvWatchingCount;

  private MockItemLiveV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLiveStatus,
      @NonNull ImageView ivLiveTeacherAvatar, @NonNull MediumBoldTextView sectionTitle,
      @NonNull CanvasClipTextView textTeacherName, @NonNull TextView tvBookCount,
      @NonNull TextView tvCategoryName, @NonNull TextView tvCourseName, @NonNull TextView tvState,
      @NonNull TextView tvWatchingCount) {
    this.rootView = rootView;
    this.ivLiveStatus = ivLiveStatus;
    this.ivLiveTeacherAvatar = ivLiveTeacherAvatar;
    this.sectionTitle = sectionTitle;
    this.textTeacherName = textTeacherName;
    this.tvBookCount = tvBookCount;
    this.tvCategoryName = tvCategoryName;
    this.tvCourseName = tvCourseName;
    this.tvState = tvState;
    this.tvWatchingCount = tvWatchingCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemLiveV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemLiveV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mock_item_live_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemLiveV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the order the fields are declared and the first failure wins. With both
      // tv_state and tv_watching_count missing, only tv_state is reported.
      id = R.id.iv_live_status;
      ImageView ivLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.iv_live_teacher_avatar;
      ImageView ivLiveTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.section_title;
      MediumBoldTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.text_teacher_name;
      CanvasClipTextView textTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (textTeacherName == null) {
        break missingId;
      }

      // The counters and labels are only located here; bind sets no text, so their content is left
      // entirely to the caller.
      id = R.id.tv_book_count;
      TextView tvBookCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBookCount == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_watching_count;
      TextView tvWatchingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchingCount == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups and fields. Most share the TextView type,
      // so swapping two of them would still compile and silently wire the wrong views.
      return new MockItemLiveV2Binding((ConstraintLayout) rootView, ivLiveStatus, ivLiveTeacherAvatar,
          sectionTitle, textTeacherName, tvBookCount, tvCategoryName, tvCourseName, tvState,
          tvWatchingCount);
    }
    // Only reachable through break; id is still the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
