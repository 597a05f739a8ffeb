/*
 * Binds the equity_card_free_or_open_dialog layout: a CanvasClipConst root with seventeen required
 * descendants (three ConstraintLayout Groups, a close ImageView, seven TextViews, a
 * MediumBoldTextView title and five plain Views), all held in public final fields. Callers either
 * inflate the layout or pass an existing tree to bind; both paths end in bind, which resolves the
 * seventeen ids in a fixed order, stops at the first one absent and reports it by resource name,
 * and only otherwise calls the private constructor. Nothing here sets text or visibility; the
 * fields are only references for callers to use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class EquityCardFreeOrOpenDialogBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes every view it references, so those
   * views can be shown or hidden as one.
   */
  @NonNull
  public final Group groupCourse;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupOpen;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountTxt;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvGiftCourseName;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvOpenName;

  @NonNull
  public final MediumBoldTextView tvTitle;

  @NonNull
  public final TextView tvWhoKnows;

  /**
   * The five view fields from here on are typed only as View, so callers get no widget-specific
   * methods on them.
   */
  @NonNull
  public final View viewCourseClick;

  @NonNull
  public final View viewDiscountClick;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineGiftCourseName;

  @NonNull
  public final View viewOpenClick;

  /**
   * Arguments follow the same order as the lookups in bind; the constructor only stores them.
   */
  private EquityCardFreeOrOpenDialogBinding(@NonNull CanvasClipConst rootView,
      @NonNull Group groupCourse, @NonNull Group groupDiscount, @NonNull Group groupOpen,
      @NonNull ImageView ivClose, @NonNull TextView tvDiscount, @NonNull TextView tvDiscountTxt,
      @NonNull TextView tvExpiration, @NonNull TextView tvGiftCourseName,
      @NonNull TextView tvOpen, @NonNull TextView tvOpenName,
      @NonNull MediumBoldTextView tvTitle, @NonNull TextView tvWhoKnows,
      @NonNull View viewCourseClick, @NonNull View viewDiscountClick, @NonNull View viewLine,
      @NonNull View viewLineGiftCourseName, @NonNull View viewOpenClick) {
    this.rootView = rootView;
    this.groupCourse = groupCourse;
    this.groupDiscount = groupDiscount;
    this.groupOpen = groupOpen;
    this.ivClose = ivClose;
    this.tvDiscount = tvDiscount;
    this.tvDiscountTxt = tvDiscountTxt;
    this.tvExpiration = tvExpiration;
    this.tvGiftCourseName = tvGiftCourseName;
    this.tvOpen = tvOpen;
    this.tvOpenName = tvOpenName;
    this.tvTitle = tvTitle;
    this.tvWhoKnows = tvWhoKnows;
    this.viewCourseClick = viewCourseClick;
    this.viewDiscountClick = viewDiscountClick;
    this.viewLine = viewLine;
    this.viewLineGiftCourseName = viewLineGiftCourseName;
    this.viewOpenClick = viewOpenClick;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardFreeOrOpenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardFreeOrOpenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater, so root is the layout root in both cases and
    // bind can cast it; when true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.equity_card_free_or_open_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardFreeOrOpenDialogBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Lookups run in field order; each failure breaks out at once, so later ids are not checked
      // and at most one missing view is reported per call.
      id = R.id.group_course;
      Group groupCourse = ViewBindings.findChildViewById(rootView, id);
      if (groupCourse == null) {
        break missingId;
      }

      id = R.id.group_discount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.group_open;
      Group groupOpen = ViewBindings.findChildViewById(rootView, id);
      if (groupOpen == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: if only tv_discount is missing, the three groups and ivClose have been found, id
      // is set to R.id.tv_discount, the lookup returns null, and the thrown message names
      // tv_discount.
      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_discount_txt;
      TextView tvDiscountTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTxt == null) {
        break missingId;
      }

      id = R.id.tv_expiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tv_gift_course_name;
      TextView tvGiftCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCourseName == null) {
        break missingId;
      }

      id = com.tanodxyz.itext722g.R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_open_name;
      TextView tvOpenName = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenName == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById is generic, so a view of another type under this id fails
      // with ClassCastException at this assignment to MediumBoldTextView.
      id = com.tanodxyz.itext722g.R.id.tv_title;
      MediumBoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_who_knows;
      TextView tvWhoKnows = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoKnows == null) {
        break missingId;
      }

      id = R.id.view_course_click;
      View viewCourseClick = ViewBindings.findChildViewById(rootView, id);
      if (viewCourseClick == null) {
        break missingId;
      }

      id = R.id.view_discount_click;
      View viewDiscountClick = ViewBindings.findChildViewById(rootView, id);
      if (viewDiscountClick == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line_gift_course_name;
      View viewLineGiftCourseName = ViewBindings.findChildViewById(rootView, id);
      if (viewLineGiftCourseName == null) {
        break missingId;
      }

      // Last lookup; if this view alone is missing, sixteen views were already found and are
      // discarded when the exception is thrown.
      id = R.id.view_open_click;
      View viewOpenClick = ViewBindings.findChildViewById(rootView, id);
      if (viewOpenClick == null) {
        break missingId;
      }

      // All seventeen lookups succeeded here; the cast to CanvasClipConst throws
      // ClassCastException for any other root type.
      return new EquityCardFreeOrOpenDialogBinding((CanvasClipConst) rootView, groupCourse,
          groupDiscount, groupOpen, ivClose, tvDiscount, tvDiscountTxt, tvExpiration,
          tvGiftCourseName, tvOpen, tvOpenName, tvTitle, tvWhoKnows, viewCourseClick,
          viewDiscountClick, viewLine, viewLineGiftCourseName, viewOpenClick);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
