/*
 * Binds the chapter_exrcise_item_dialog layout, whose CanvasClipConst root holds a more icon, a
 * progress bar, three text views and a count view. Both inflate overloads build the tree and pass
 * the root to bind. bind finds the six children by id in field order. It either returns a binding
 * with all of them or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class WelsaNexItemDialogBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView ivMore;

  /**
   * Filled from the view whose id is progessbar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as CanvasClipTextView, so the view found under tv_count must be of that type.
   */
  @NonNull
  public final CanvasClipTextView tvCount;

  @NonNull
  public final TextView tvProgessbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final MediumBoldTextView tvTitle;

  /**
   * Only bind calls this, once all six lookups have succeeded, so no field of a returned binding
   * is null.
   */
  private WelsaNexItemDialogBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView ivMore, @NonNull ProgressBar progressBar,
      @NonNull CanvasClipTextView tvCount, @NonNull TextView tvProgessbar,
      @NonNull TextView tvRight, @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.progressBar = progressBar;
    this.tvCount = tvCount;
    this.tvProgessbar = tvProgessbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflated is chapter_exrcise_item_dialog, a resource name that does not match the
    // class name.
    View root = inflater.inflate(R.layout.chapter_exrcise_item_dialog, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexItemDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run iv_more, progessbar, tv_count, tv_progessbar, tv_right, tv_title. For example,
    // if iv_more and progessbar are found but tv_count is not, the last three are never searched
    // and tv_count is reported.
    missingId: {
      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.progessbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.beizi.fusion.R.id.tv_count;
      CanvasClipTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_progessbar;
      TextView tvProgessbar = ViewBindings.findChildViewById(rootView, id);
      if (tvProgessbar == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_title;
      // The view found under tv_title is assigned to a MediumBoldTextView variable, so it must be
      // that type.
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a CanvasClipConst, or this cast throws ClassCastException.
      return new WelsaNexItemDialogBinding((CanvasClipConst) rootView, ivMore, progressBar,
          tvCount, tvProgessbar, tvRight, tvTitle);
    }
    // Only a break reaches here, so id is the first failed lookup, converted to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
