/*
 * View binding for the layout act_select_subject, with a RelativeLayout root. It holds a subject
 * ListView, a divider, an error page and an included header wrapped as a HeaderBinding. inflate
 * adds the root to the parent only on request and always passes the inflated root to bind. bind
 * looks up the four children in order and either builds the binding or throws NullPointerException
 * with the first missing id. The header is looked up last, so a missing list or error page is
 * reported before it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class SubjectListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvSubjectList;

  @NonNull
  public final View selectSubjectDivider;

  @NonNull
  public final CryErrorPage selectSubjectErrorPage;

  @NonNull
  public final HeaderBinding selectSubjectHeader;

  /**
   * Private, so instances exist only after bind has found every child.
   */
  private SubjectListBinding(@NonNull RelativeLayout rootView, @NonNull ListView lvSubjectList,
      @NonNull View selectSubjectDivider, @NonNull CryErrorPage selectSubjectErrorPage,
      @NonNull HeaderBinding selectSubjectHeader) {
    this.rootView = rootView;
    this.lvSubjectList = lvSubjectList;
    this.selectSubjectDivider = selectSubjectDivider;
    this.selectSubjectErrorPage = selectSubjectErrorPage;
    this.selectSubjectHeader = selectSubjectHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubjectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubjectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view, which bind needs, is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.act_select_subject, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubjectListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.lv_subject_list;
      ListView lvSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (lvSubjectList == null) {
        break missingId;
      }

      id = R.id.select_subject_divider;
      View selectSubjectDivider = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectDivider == null) {
        break missingId;
      }

      id = R.id.select_subject_error_page;
      CryErrorPage selectSubjectErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectErrorPage == null) {
        break missingId;
      }

      id = R.id.select_subject_header;
      View selectSubjectHeader = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectHeader == null) {
        break missingId;
      }
      // The included header view is handed to HeaderBinding.bind, and the field keeps that binding
      // rather than the raw view.
      HeaderBinding binding_select_subject_header = HeaderBinding.bind(selectSubjectHeader);

      // The cast requires a RelativeLayout root; another type throws ClassCastException.
      return new SubjectListBinding((RelativeLayout) rootView, lvSubjectList, selectSubjectDivider,
          selectSubjectErrorPage, binding_select_subject_header);
    }
    // getResourceName gives the missing id's readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
