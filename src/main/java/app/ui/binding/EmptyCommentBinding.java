/*
 * Binds the empty-state layout for comments: a ConstraintLayout root holding a Group, a background
 * image, a message text, a publish text and a title. inflate creates the layout unattached, and
 * bind resolves the five children in order. bind stops at the first missing child and reports its
 * resource name in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class EmptyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView bgImage;

  /**
   * A ConstraintLayout Group applies its visibility to all the views it references, so showing or
   * hiding it affects several children at once.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CanvasClipTextView publishText;

  @NonNull
  public final MediumBoldTextView title;

  /**
   * Takes emptyGroup before bgImage, matching the lookup order in bind rather than the field
   * order; Group and ImageView are unrelated types, so swapping those arguments would not compile.
   */
  private EmptyCommentBinding(@NonNull ConstraintLayout root, @NonNull Group emptyGroup,
      @NonNull ImageView bgImage, @NonNull TextView emptyText,
      @NonNull CanvasClipTextView publishText, @NonNull MediumBoldTextView title) {
    this.root = root;
    this.emptyGroup = emptyGroup;
    this.bgImage = bgImage;
    this.emptyText = emptyText;
    this.publishText = publishText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_exercise_comment_empty, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.group_empty;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      // This id constant comes from another package's R class; the lookup succeeds only if it
      // equals the id the layout gives the image, and the same holds for the other ids drawn from
      // outside R below.
      id = com.tanodxyz.itext722g.R.id.iv_bg;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.tv_empty;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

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

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new EmptyCommentBinding((ConstraintLayout) rootView, emptyGroup, imageView, textView,
          tvPublish, tvTitle);
    }
    // Names the missing view by resource name; an id these resources do not know throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
