/*
 * Binds the activity_edit_subject layout to typed fields: an error page, a recycler view and three
 * title text views, all under a LinearLayout root. Inflation goes through bind, which looks up the
 * five children in a fixed order and stops at the first one absent. Only that one ID appears in
 * the thrown NullPointerException. The resulting holder keeps no state beyond the view references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

/**
 * View binding for the {@code activity_edit_subject} layout.
 */
public final class EditSubjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final RecyclerView parentRecycler;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView middleTitle;

  @NonNull
  public final TextView rightTitle;

  private EditSubjectBinding(@NonNull LinearLayout root, @NonNull CryErrorPage errorPage,
      @NonNull RecyclerView parentRecycler, @NonNull TextView leftTitle,
      @NonNull TextView middleTitle, @NonNull TextView rightTitle) {
    this.root = root;
    this.errorPage = errorPage;
    this.parentRecycler = parentRecycler;
    this.leftTitle = leftTitle;
    this.middleTitle = middleTitle;
    this.rightTitle = rightTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens afterwards, so the
    // attached and detached cases share one path. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_edit_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID to id before searching, so a break out of this block leaves id
    // pointing at the view that was not found.
    missingId: {
      id = R.id.edit_subject_error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.edit_subject_parent_recycler_view;
      RecyclerView parentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (parentRecycler == null) {
        break missingId;
      }

      id = R.id.left_title_view;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.middle_title_view;
      TextView middleTitle = ViewBindings.findChildViewById(rootView, id);
      if (middleTitle == null) {
        break missingId;
      }

      id = R.id.right_title_view;
      TextView rightTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout; any other root type raises
      // ClassCastException here, after all five children were found.
      return new EditSubjectBinding((LinearLayout) rootView, errorPage, parentRecycler, leftTitle,
          middleTitle, rightTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
