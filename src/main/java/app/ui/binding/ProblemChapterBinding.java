/*
 * Binds the problem chapter fragment layout to typed fields. Its RelativeLayout root holds an
 * empty-state block, an error page, a home button, a RecyclerView and a tips text. inflate builds
 * the tree, and bind resolves the five children in order, casts the root and returns a holder
 * whose fields are final.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class ProblemChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView goHomeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by its own id, so it resolves whether it is a direct child of the root or nested
   * deeper.
   */
  @NonNull
  public final TextView emptyTipsText;

  private ProblemChapterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout emptyView,
      @NonNull CryErrorPage errorPage, @NonNull TextView goHomeButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView emptyTipsText) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.errorPage = errorPage;
    this.goHomeButton = goHomeButton;
    this.recyclerView = recyclerView;
    this.emptyTipsText = emptyTipsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProblemChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProblemChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_problem_chapter, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProblemChapterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each step writes id before searching, so a break leaves id on the first missing view. For
    // example, if the empty view is found and the error page is absent, the block exits holding
    // the error page id.
    missingId: {
      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.go_to_home;
      TextView goHomeButton = ViewBindings.findChildViewById(rootView, id);
      if (goHomeButton == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_empty_tips;
      TextView emptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ProblemChapterBinding((RelativeLayout) rootView, emptyView, errorPage,
          goHomeButton, recyclerView, emptyTipsText);
    }
    // Only a break reaches here, so id is always the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
