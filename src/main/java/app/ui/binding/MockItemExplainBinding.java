/*
 * Inflates the explanation item layout and keeps typed references to its section title and
 * explanation text under a CanvasClipConst root. inflate produces the tree and bind checks both
 * children, returning a binding only when both exist. References are final once built.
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
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MockItemExplainBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst root;

  @NonNull
  public final TextView explainContent;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  private MockItemExplainBinding(@NonNull CanvasClipConst root, @NonNull TextView explainContent,
      @NonNull MediumBoldTextView sectionTitle) {
    this.root = root;
    this.explainContent = explainContent;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static MockItemExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the layout inflated with no parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching happens only through the explicit addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.mock_item_explain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemExplainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Checks explain_content before section_title; when both are missing, the message names
    // explain_content.
    missingId: {
      id = R.id.explain_content;
      TextView explainContent = ViewBindings.findChildViewById(rootView, id);
      if (explainContent == null) {
        break missingId;
      }

      id = R.id.section_title;
      MediumBoldTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The root must be a CanvasClipConst, or this cast throws.
      return new MockItemExplainBinding((CanvasClipConst) rootView, explainContent, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
