/*
 * Gives typed access to the fragment_new_case_answer layout: a refresh layout and an included
 * sub-layout that is wrapped in its own IncludedBinding. bind checks for both children before
 * building anything. It then delegates the included view to IncludedBinding.bind, so a failure
 * inside the included layout surfaces from that call rather than from here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.pullrefresh.HqwxRefreshLayout;

import ui.binding.IncludedBinding;

public final class FragmentNewCaseAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final HqwxRefreshLayout caseRefreshLayout;

  @NonNull
  public final IncludedBinding layoutCanNotDo;

  /**
   * Private, so instances exist only after bind has found both children and bound the included
   * layout.
   */
  private FragmentNewCaseAnswerBinding(@NonNull LinearLayout root,
      @NonNull HqwxRefreshLayout caseRefreshLayout, @NonNull IncludedBinding layoutCanNotDo) {
    this.root = root;
    this.caseRefreshLayout = caseRefreshLayout;
    this.layoutCanNotDo = layoutCanNotDo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNewCaseAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCaseAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view and not parent, then added by
    // hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_case_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCaseAnswerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing, and the
    // code after the block reports that name.
    missingId: {
      id = R.id.case_refresh_layout;
      HqwxRefreshLayout caseRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (caseRefreshLayout == null) {
        break missingId;
      }

      id = R.id.layout_can_not_do;
      // The include is looked up as a plain View first so that a missing include is reported with
      // layout_can_not_do's name before any binding of its contents is tried.
      View layoutCanNotDo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanNotDo == null) {
        break missingId;
      }
      // Binding the included layout here means layoutCanNotDo exposes that layout's children
      // directly instead of the raw included view.
      IncludedBinding binding_layoutCanNotDo = IncludedBinding.bind(layoutCanNotDo);

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentNewCaseAnswerBinding((LinearLayout) rootView, caseRefreshLayout,
          binding_layoutCanNotDo);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, which makes the
    // exception message point to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
