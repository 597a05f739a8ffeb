/*
 * Binds the views of the act_base_two_tabs layout to typed fields, so callers reach them without
 * repeated lookups. A caller either uses one of the inflate methods, which hand the new root to
 * bind, or passes an existing root straight to bind. bind looks up eight child views by id in a
 * fixed order. It builds the binding only if every one of them is present; otherwise it throws,
 * naming the resource of the first one it could not find. The fields are final and set once in the
 * private constructor, so a binding keeps pointing at the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActBaseTwoTabsBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, typed as LinearLayout rather than
   * plain View.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final CheckedTextView tab1;

  @NonNull
  public final CheckedTextView tab2;

  @NonNull
  public final LinearLayout tabsParent;

  @NonNull
  public final TextView arrowTitle;

  /**
   * The constructor is private, so a binding can only come from bind, which has already checked
   * every argument for null.
   */
  private ActBaseTwoTabsBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout rightContainer, @NonNull RelativeLayout header,
      @NonNull ImageView rankIcon, @NonNull HackyViewPager pager, @NonNull CheckedTextView tab1,
      @NonNull CheckedTextView tab2, @NonNull LinearLayout tabsParent,
      @NonNull TextView arrowTitle) {
    this.root = root;
    this.rightContainer = rightContainer;
    this.header = header;
    this.rankIcon = rankIcon;
    this.pager = pager;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabsParent = tabsParent;
    this.arrowTitle = arrowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActBaseTwoTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached, so the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseTwoTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params. Attaching is done
    // separately below, so that bind receives this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.act_base_two_tabs, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseTwoTabsBinding bind(@NonNull View rootView) {
    // Leaving the block by break keeps in id the view that was not found.
    int id;
    // The lookups run in this order, and the first view that comes back null decides the error.
    // For example, if both tab1 and tab2 were missing, only tab1 would be named in the message.
    missingId: {
      id = R.id.fl_right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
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

      id = R.id.tv_arrow_title;
      TextView arrowTitle = ViewBindings.findChildViewById(rootView, id);
      if (arrowTitle == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only here, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      return new ActBaseTwoTabsBinding((LinearLayout) rootView, rightContainer, header, rankIcon,
          pager, tab1, tab2, tabsParent, arrowTitle);
    }
    // getResourceName returns the full package:type/entry name, so the message shows a readable
    // name ending in id/tab1 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
