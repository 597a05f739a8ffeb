/*
 * Binds the chapter exercise fragment layout, rooted in a RelativeLayout, to six typed child
 * views. inflate creates the tree and calls bind. bind finds each child by id in a fixed order,
 * then returns the binding or throws a NullPointerException naming the first id it could not find.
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
import com.lorlanex.android.tiku.common.ui.FilterView;

public final class WelsaNexBinding implements ViewBinding {
  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final FilterView filterSubject;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ListView treeList;

  @NonNull
  public final TextView titleText;

  @NonNull
  private final RelativeLayout root;

  /**
   * Reached only from bind once all six children were found, so no field is ever null.
   */
  private WelsaNexBinding(@NonNull RelativeLayout root, @NonNull CryErrorPage errorPage,
      @NonNull FilterView filterSubject, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout titleContainer, @NonNull ListView treeList,
      @NonNull TextView titleText) {
    this.root = root;
    this.errorPage = errorPage;
    this.filterSubject = filterSubject;
    this.arrowIcon = arrowIcon;
    this.titleContainer = titleContainer;
    this.treeList = treeList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static WelsaNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelsaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false leaves attachment to this method; a true flag then adds
    // the root to parent directly.
    View root = inflater.inflate(R.layout.fragment_chapter_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree from either inflate overload or on one inflated elsewhere, as long as its root
   * is a RelativeLayout holding all six ids.
   */
  @NonNull
  public static WelsaNexBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, R.id.error_page);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.filter_subject;
      FilterView filterSubject = ViewBindings.findChildViewById(rootView, R.id.filter_subject);
      if (filterSubject == null) {
        break missingId;
      }

      // This id belongs to another package's R class; the lookup still searches only under
      // rootView.
      id = com.tanodxyz.itext722g.R.id.iv_arrow;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.iv_arrow);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.ll_material_title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.ll_material_title_container);
      if (titleContainer == null) {
        break missingId;
      }

      // treeList is a plain ListView; bind only finds it and sets no adapter.
      id = R.id.tnv_tree;
      ListView treeList = ViewBindings.findChildViewById(rootView, R.id.tnv_tree);
      if (treeList == null) {
        break missingId;
      }

      id = R.id.tv_material_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.tv_material_title);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout; the cast runs only
      // after every lookup has succeeded.
      return new WelsaNexBinding((RelativeLayout) rootView, errorPage, filterSubject, arrowIcon, titleContainer, treeList, titleText);
    }
    // Example: with error_page present but filter_subject absent, id is filter_subject here and
    // the message reports its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
