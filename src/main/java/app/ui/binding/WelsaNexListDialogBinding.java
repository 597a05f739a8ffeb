/*
 * Binds the chapter_exrcise_list_dialog layout, whose root is a CanvasClipConst with a close
 * image, a RecyclerView and a bold title. inflate takes the layout id from the app's R class,
 * while bind takes all three child ids from the imported R class of another package. bind returns
 * a binding only when every child is found. Otherwise it throws with the missing id's full
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.tanodxyz.itext722g.R;

public final class WelsaNexListDialogBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MediumBoldTextView tvTitle;

  private WelsaNexListDialogBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull MediumBoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static WelsaNexListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root. It is added to parent below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.chapter_exrcise_list_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelsaNexListDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      // Each id is searched among the descendants of rootView. A match outside this tree does not
      // count.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to CanvasClipConst throws ClassCastException if the root is of another type.
      return new WelsaNexListDialogBinding((CanvasClipConst) rootView, ivClose,
          recyclerView, tvTitle);
    }
    // getResourceName reports the id under the package of the R class it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
