/*
 * Binds the exam selection screen: inflate builds the layout, and bind resolves an error page, a
 * RecyclerView, a divider view and an included header under a RelativeLayout root. The header is
 * wrapped in its own BackBarBinding, made by calling that class's bind on the found header view.
 * Lookups run in field order, and the first missing one throws with its resource name. The
 * header's own child views are checked inside BackBarBinding.bind, which runs only after this
 * class's four IDs have all been found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectExamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View selectExamDivider;

  /**
   * A nested binding, not a View; the header's child views are reached through this object, and
   * its root is the view found at select_exam_header.
   */
  @NonNull
  public final BackBarBinding selectExamHeader;

  private SelectExamBinding(
      @NonNull RelativeLayout rootView,
      @NonNull CryErrorPage errorPage,
      @NonNull RecyclerView recyclerView,
      @NonNull View selectExamDivider,
      @NonNull BackBarBinding selectExamHeader
  ) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.recyclerView = recyclerView;
    this.selectExamDivider = selectExamDivider;
    this.selectExamHeader = selectExamHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_select_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectExamBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      // Uses an R class from another package than the other lookups, so this ID must resolve to
      // the same RecyclerView ID used in the layout.
      id = com.tanodxyz.itext722g.R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.select_exam_divider;
      // Kept as a plain View, so any view type at this ID is accepted.
      View selectExamDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectExamDivider == null) {
        break missingId;
      }

      // Found as a plain View first, so it can be null-checked here like the others before its own
      // bind runs.
      id = R.id.select_exam_header;
      View selectExamHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectExamHeader == null) {
        break missingId;
      }
      // Any failure inside BackBarBinding.bind comes from that method, not from the missing-ID
      // message below.
      BackBarBinding binding_selectExamHeader = BackBarBinding.bind(selectExamHeader);

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new SelectExamBinding((RelativeLayout) rootView, errorPage, recyclerView,
          selectExamDivider, binding_selectExamHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
