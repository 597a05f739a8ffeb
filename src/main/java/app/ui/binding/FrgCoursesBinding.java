/*
 * Binds a LinearLayout-rooted layout with a header, a pager, two checkable tab labels and their
 * parent row. The inflate overloads create the layout and pass its root to bind. bind finds the
 * five views by id in order and fails with a NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FrgCoursesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final HackyViewPager pager;

  /**
   * A CheckedTextView keeps its own checked state; nothing in this binding ties tab1 or tab2 to
   * the pager.
   */
  @NonNull
  public final CheckedTextView tab1;

  @NonNull
  public final CheckedTextView tab2;

  @NonNull
  public final LinearLayout tabsParent;

  private FrgCoursesBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout header,
      @NonNull HackyViewPager pager, @NonNull CheckedTextView tab1, @NonNull CheckedTextView tab2,
      @NonNull LinearLayout tabsParent) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabsParent = tabsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgCoursesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params from a parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgCoursesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent only supply layout params; passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.frg_courses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgCoursesBinding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // Lookups run header, pager, tab1, tab2, tabs_parent. For example, if tab2 is absent, id holds
    // tab2's id when the block breaks, so the error names tab2 even though tab1 was found.
    missingId: {
      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab1;
      CheckedTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      CheckedTextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabs_parent;
      LinearLayout tabsParent = ViewBindings.findChildViewById(rootView, id);
      if (tabsParent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with a
      // ClassCastException.
      return new FrgCoursesBinding((LinearLayout) rootView, header, pager, tab1, tab2, tabsParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
