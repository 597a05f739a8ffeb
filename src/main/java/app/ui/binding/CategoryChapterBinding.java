/*
 * Holds typed references to the views of the category chapter layout, so callers do not need to
 * repeat id lookups. inflate builds the view tree from the layout resource and hands it to bind.
 * bind finds every required child, wraps the included tab view in its own binding, and builds the
 * instance through the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;

public final class CategoryChapterBinding implements ViewBinding {
  @NonNull
  public final ImageView guideLineImage;

  @NonNull
  public final ImageView guideLineCloseButton;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final FrameLayout guideLineLayout;

  /**
   * Nested binding for the included tab layout, produced by binding the view found under
   * layout_tab rather than holding that view itself.
   */
  @NonNull
  public final LayoutTopCategoryTabV2Binding tabLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final HackyViewPager pager;

  /**
   * Root of the inflated tree; the same object is also exposed as contentLayout, because bind
   * passes rootView for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CanvasClipConst topBgView;

  @NonNull
  public final CanvasClipTextView highText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling here.
   */
  private CategoryChapterBinding(@NonNull ConstraintLayout root, @NonNull ImageView guideLineImage,
      @NonNull ImageView guideLineCloseButton, @NonNull ImageView rankIcon,
      @NonNull ImageView resetIcon, @NonNull TextView switchText,
      @NonNull FrameLayout guideLineLayout, @NonNull LayoutTopCategoryTabV2Binding tabLayout,
      @NonNull ConstraintLayout topLayout, @NonNull HackyViewPager pager,
      @NonNull ConstraintLayout contentLayout, @NonNull CanvasClipConst topBgView,
      @NonNull CanvasClipTextView highText) {
    this.root = root;
    this.guideLineImage = guideLineImage;
    this.guideLineCloseButton = guideLineCloseButton;
    this.rankIcon = rankIcon;
    this.resetIcon = resetIcon;
    this.switchText = switchText;
    this.guideLineLayout = guideLineLayout;
    this.tabLayout = tabLayout;
    this.topLayout = topLayout;
    this.pager = pager;
    this.contentLayout = contentLayout;
    this.topBgView = topBgView;
    this.highText = highText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategoryChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.frg_category_category_chapter, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryChapterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing; for example, if iv_rank and iv_reset are both absent, the message names iv_rank
    // because it is checked first.
    missingId: {
      id = R.id.iv_chapter_guide_line;
      ImageView guideLineImage = ViewBindings.findChildViewById(rootView, R.id.iv_chapter_guide_line);
      if (guideLineImage == null) {
        break missingId;
      }

      id = R.id.iv_chapter_guide_line_close;
      ImageView guideLineCloseButton = ViewBindings.findChildViewById(rootView, R.id.iv_chapter_guide_line_close);
      if (guideLineCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_rank;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, R.id.iv_rank);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.iv_reset;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, R.id.iv_reset);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch;
      TextView switchText = ViewBindings.findChildViewById(rootView, R.id.iv_switch);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.layout_chapter_guide_line;
      FrameLayout guideLineLayout = ViewBindings.findChildViewById(rootView, R.id.layout_chapter_guide_line);
      if (guideLineLayout == null) {
        break missingId;
      }

      id = R.id.layout_tab;
      View tabLayout = ViewBindings.findChildViewById(rootView, R.id.layout_tab);
      if (tabLayout == null) {
        break missingId;
      }
      // Created only after the included view is confirmed present, so the nested bind never
      // receives null.
      LayoutTopCategoryTabV2Binding binding_tabLayout = LayoutTopCategoryTabV2Binding.bind(tabLayout);

      // This id comes from a different package's R class; getResourceName still resolves it for
      // the error message.
      id = com.tanodxyz.itext722g.R.id.layout_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, com.tanodxyz.itext722g.R.id.layout_top);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as contentLayout, and this cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.top_bg_view;
      CanvasClipConst topBgView = ViewBindings.findChildViewById(rootView, R.id.top_bg_view);
      if (topBgView == null) {
        break missingId;
      }

      id = R.id.tv_high;
      CanvasClipTextView highText = ViewBindings.findChildViewById(rootView, R.id.tv_high);
      if (highText == null) {
        break missingId;
      }

      return new CategoryChapterBinding((ConstraintLayout) rootView, guideLineImage, guideLineCloseButton, rankIcon, resetIcon, switchText, guideLineLayout, binding_tabLayout, topLayout, pager, contentLayout, topBgView, highText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
