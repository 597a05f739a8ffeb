/*
 * Binds the act_problem_chapter layout. Its RelativeLayout root holds an error page, a list, a
 * count label, a material title container, an arrow, a divider and an included header. Unlike the
 * other children, the header is wrapped in its own BackBarBinding, so callers reach its inner
 * views through that nested binding. inflate produces the root and passes it to bind, which checks
 * seven IDs in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ProblemChapterBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a bare View, because bind only needs it to exist under the divider1 ID.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * A nested binding rather than a view; its root is the view found under the header ID.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llMaterialTitleContainer;

  @NonNull
  public final ListView tnvTree;

  @NonNull
  public final TextView totalErrorCount;

  private ProblemChapterBinding2(@NonNull RelativeLayout rootView, @NonNull View divider1,
      @NonNull CryErrorPage errorPage, @NonNull BackBarBinding header, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llMaterialTitleContainer, @NonNull ListView tnvTree,
      @NonNull TextView totalErrorCount) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.errorPage = errorPage;
    this.header = header;
    this.ivArrow = ivArrow;
    this.llMaterialTitleContainer = llMaterialTitleContainer;
    this.tnvTree = tnvTree;
    this.totalErrorCount = totalErrorCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemChapterBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemChapterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is added to parent only below, when attachToParent asks
    // for it. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.act_problem_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemChapterBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.header;
      // Declared as View because the found view only serves as the handle passed to
      // BackBarBinding.bind next.
      View header;
      header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested header binding is built even when a later
      // view turns out to be missing and bind throws.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      // The arrow ID comes from the com.tanodxyz.itext722g R class, while the other IDs here use
      // this module's R.
      id = com.tanodxyz.itext722g.R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_material_title_container;
      LinearLayout llMaterialTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialTitleContainer == null) {
        break missingId;
      }

      id = R.id.tnv_tree;
      ListView tnvTree = ViewBindings.findChildViewById(rootView, id);
      if (tnvTree == null) {
        break missingId;
      }

      id = R.id.total_error_count;
      TextView totalErrorCount = ViewBindings.findChildViewById(rootView, id);
      if (totalErrorCount == null) {
        break missingId;
      }

      // Stores headerBinding, not the raw header view, so the header field exposes the nested
      // binding.
      return new ProblemChapterBinding2((RelativeLayout) rootView, divider1, errorPage, headerBinding,
          ivArrow, llMaterialTitleContainer, tnvTree, totalErrorCount);
    }
    // The message carries the resource name of the first ID not found. For example, if only the
    // error page is absent, its error_page name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
