/*
 * Ties the item_day_exercise_comment layout, whose root is a CanvasClipConst, to its two required
 * children tvPublish and tvTitle. Inflation goes through bind, which resolves both ids in order
 * and either builds the binding or throws with the resource name of the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class DayExerciseCommentItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final CanvasClipTextView tvPublish;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only reached from bind, so both child fields are always non-null.
   */
  private DayExerciseCommentItemBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasClipTextView tvPublish, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static DayExerciseCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayExerciseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so root
    // is always the layout's own root view.
    View root = inflater.inflate(R.layout.item_day_exercise_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayExerciseCommentItemBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_publish;
      CanvasClipTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the view passed to bind is not a
      // CanvasClipConst.
      return new DayExerciseCommentItemBinding((CanvasClipConst) rootView, tvPublish, tvTitle);
    }
    // If tv_publish is absent the title lookup never runs, and id still names tv_publish.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
