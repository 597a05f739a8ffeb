/*
 * Binds the dialog_download_hqwx layout: a ConstraintLayout root holding a container, a close
 * image, a description text, a download text and a launcher text. inflate builds the view tree and
 * hands its root to bind. bind finds the five children in a fixed order and returns a binding
 * holding them, or throws a NullPointerException that names the first absent id. Nothing is
 * cached, so each bind call runs the lookups again.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class DialogDownloadHqwxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CanvasClipConst clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final MediumBoldCanvasTextView tvDownload;

  @NonNull
  public final MediumBoldTextView tvHqwxLauncher;

  private DialogDownloadHqwxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CanvasClipConst clContainer, @NonNull ImageView ivClose, @NonNull TextView tvDesc,
      @NonNull MediumBoldCanvasTextView tvDownload, @NonNull MediumBoldTextView tvHqwxLauncher) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.tvDesc = tvDesc;
    this.tvDownload = tvDownload;
    this.tvHqwxLauncher = tvHqwxLauncher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadHqwxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadHqwxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToRoot false, inflate returns the layout
    // root itself, which bind casts to ConstraintLayout. Passing true for attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_download_hqwx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadHqwxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_container;
      CanvasClipConst clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      // The close id is read from the com.tanodxyz.itext722g R class rather than
      // com.android.tiku.fireman.R. findChildViewById matches on the int value alone, so the
      // layout's close view must carry that same id.
      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_download;
      MediumBoldCanvasTextView tvDownload =
          ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_hqwx_launcher;
      MediumBoldTextView tvHqwxLauncher =
          ViewBindings.findChildViewById(rootView, id);
      if (tvHqwxLauncher == null) {
        break missingId;
      }

      return new DialogDownloadHqwxBinding((ConstraintLayout) rootView, clContainer, ivClose,
          tvDesc, tvDownload, tvHqwxLauncher);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, a
    // layout lacking tv_desc yields a message ending in that resource's full name, and tv_download
    // and tv_hqwx_launcher are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
