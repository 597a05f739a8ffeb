/*
 * Binds a suggestion layout whose LinearLayout root contains a card container, a suggestion text
 * and its label. inflate creates the layout unattached, optionally adds it to the parent, and
 * calls bind. Unlike the other three fields, rootLayout is not searched for: bind takes it from
 * the root view itself. The binding therefore exposes the same LinearLayout through both
 * rootLayout and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class StudySuggestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCardViewContainer;

  /**
   * The same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final MediumBoldTextView tvSuggestLabel;

  private StudySuggestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCardViewContainer, @NonNull LinearLayout rootLayout,
      @NonNull TextView tvSuggest, @NonNull MediumBoldTextView tvSuggestLabel) {
    this.rootView = rootView;
    this.llCardViewContainer = llCardViewContainer;
    this.rootLayout = rootLayout;
    this.tvSuggest = tvSuggest;
    this.tvSuggestLabel = tvSuggestLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudySuggestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudySuggestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the layout root, which bind needs as rootView;
    // attachToParent true then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_study_suggest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudySuggestLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The first lookup: if the container is absent, the exception names it even when later ids
      // are also missing.
      id = R.id.ll_cardView_container;
      LinearLayout llCardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCardViewContainer == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never cause a missing-id error; the
      // cast throws ClassCastException if the root is not a LinearLayout, after
      // ll_cardView_container has already been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.tv_suggest_label;
      MediumBoldTextView tvSuggestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestLabel == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already cast for rootLayout.
      return new StudySuggestLayoutBinding((LinearLayout) rootView, llCardViewContainer, rootLayout,
          tvSuggest, tvSuggestLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
