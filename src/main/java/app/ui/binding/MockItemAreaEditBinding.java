/*
 * Gives typed access to three child views of an item layout whose root is a custom clip container,
 * either by inflating that layout or by wrapping a root inflated elsewhere. Both inflate overloads
 * end in bind, which finds each child by id and only then casts the root, so a layout with a
 * different root class fails with a ClassCastException after all its children were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipLine;
import com.lorlanex.android.tiku.widgets.MediumBoldCanvasTextView;

public final class MockItemAreaEditBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final CanvasClipLine tvArea;

  @NonNull
  public final MediumBoldCanvasTextView tvAreaText;

  @NonNull
  public final TextView tvMore;

  private MockItemAreaEditBinding(@NonNull CanvasClipConst rootView,
      @NonNull CanvasClipLine tvArea, @NonNull MediumBoldCanvasTextView tvAreaText,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvAreaText = tvAreaText;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemAreaEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemAreaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so root is the layout's own root view and a
    // given parent only supplies layout params; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.mock_item_area_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemAreaEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the first missing child.
    missingId: {
      id = R.id.tv_area;
      CanvasClipLine tvArea = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_area_text;
      MediumBoldCanvasTextView tvAreaText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAreaText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is cast only after all three children exist.
      return new MockItemAreaEditBinding((CanvasClipConst) rootView, tvArea, tvAreaText, tvMore);
    }
    // Builds the error text from the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
