/*
 * Gives typed access to the five named children of the clip_text_item layout, rooted in a
 * CanvasClipConst. inflate builds the view tree and hands it to bind. bind resolves the children
 * in declaration order and either returns a fully populated binding or throws, naming the first id
 * it could not find, so callers never see a partly filled object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import com.android.tiku.fireman.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClipTextItemBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CanvasClipTextView clipTextView;

  @NonNull
  public final CanvasClipTextView clipTextView2;

  @NonNull
  public final MediumBoldTextView mediumBoldTextView;

  @NonNull
  public final TextView textView;

  private ClipTextItemBinding(@NonNull CanvasClipConst root, @NonNull ImageView imageView,
      @NonNull CanvasClipTextView clipTextView, @NonNull CanvasClipTextView clipTextView2,
      @NonNull MediumBoldTextView mediumBoldTextView, @NonNull TextView textView) {
    this.root = root;
    this.imageView = imageView;
    this.clipTextView = clipTextView;
    this.clipTextView2 = clipTextView2;
    this.mediumBoldTextView = mediumBoldTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static ClipTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the root takes layout params from parent. The optional addView then
    // attaches it, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.clip_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipTextItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the throw below; only the return inside it
    // leaves normally.
    missingId: {
      id = R.id.clip_text_item_image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.clip_text_view;
      // clipTextView and clipTextView2 share a type and differ only by id, so swapping the ids
      // here would silently swap the two fields.
      CanvasClipTextView clipTextView = ViewBindings.findChildViewById(rootView, id);
      if (clipTextView == null) {
        break missingId;
      }

      id = R.id.clip_text_view2;
      CanvasClipTextView clipTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (clipTextView2 == null) {
        break missingId;
      }

      id = R.id.medium_bold_text_view;
      MediumBoldTextView mediumBoldTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediumBoldTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ClipTextItemBinding((CanvasClipConst) rootView, imageView, clipTextView,
          clipTextView2, mediumBoldTextView, textView);
    }
    // For example, a layout lacking text_view leaves id at R.id.text_view, and the thrown message
    // is the prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
