/*
 * Gives typed access to the open-equity-card item layout, whose root is a CanvasClipConst. The
 * one-argument inflate forwards to the three-argument one with no parent, and that method inflates
 * the resource and calls bind. bind finds the seven required children in a fixed order and passes
 * them to the private constructor. A missing child makes bind throw a NullPointerException
 * carrying that child's resource name, so a caller never receives a binding with null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.lorlanex.android.tiku.ui.equitycard.widget.EquityCardCouponCourseView;

public final class EquityCardItemOpenBinding implements ViewBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final MediumBoldTextView openEquityCardText;

  @NonNull
  public final RecyclerView packageList;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final CanvasClipTextView operateText;

  @NonNull
  public final EquityCardCouponCourseView courseView;

  /**
   * Unlike the other fields this is private and read through getRoot, which returns the narrower
   * CanvasClipConst type.
   */
  @NonNull
  private final CanvasClipConst root;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null as
   * annotated.
   */
  private EquityCardItemOpenBinding(@NonNull CanvasClipConst root,
      @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout agreeLayout,
      @NonNull MediumBoldTextView openEquityCardText, @NonNull RecyclerView packageList,
      @NonNull TextView agreeText, @NonNull CanvasClipTextView operateText,
      @NonNull EquityCardCouponCourseView courseView) {
    this.root = root;
    this.agreeCheckBox = agreeCheckBox;
    this.agreeLayout = agreeLayout;
    this.openEquityCardText = openEquityCardText;
    this.packageList = packageList;
    this.agreeText = agreeText;
    this.operateText = operateText;
    this.courseView = courseView;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return root;
  }

  @NonNull
  public static EquityCardItemOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardItemOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but left detached; it is attached only
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.equity_card_item_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardItemOpenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // If rootView has none of these children, the first lookup fails and the message names
    // cb_agree_equity_card_service.
    missingId: {
      id = R.id.cb_agree_equity_card_service;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, R.id.cb_agree_equity_card_service);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_agree_equity_card_service;
      LinearLayout agreeLayout = ViewBindings.findChildViewById(rootView, R.id.ll_agree_equity_card_service);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.open_equity_card_txt;
      MediumBoldTextView openEquityCardText = ViewBindings.findChildViewById(rootView, R.id.open_equity_card_txt);
      if (openEquityCardText == null) {
        break missingId;
      }

      // No adapter or layout manager is attached here; bind only locates the list.
      id = R.id.rv_equity_card_package;
      RecyclerView packageList = ViewBindings.findChildViewById(rootView, R.id.rv_equity_card_package);
      if (packageList == null) {
        break missingId;
      }

      id = R.id.tv_agree_equity_card_service_txt;
      TextView agreeText = ViewBindings.findChildViewById(rootView, R.id.tv_agree_equity_card_service_txt);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.tv_equity_card_operate;
      CanvasClipTextView operateText = ViewBindings.findChildViewById(rootView, R.id.tv_equity_card_operate);
      if (operateText == null) {
        break missingId;
      }

      id = R.id.view_course;
      EquityCardCouponCourseView courseView = ViewBindings.findChildViewById(rootView, R.id.view_course);
      if (courseView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CanvasClipConst; a different root type fails with
      // ClassCastException rather than the missing-view error.
      return new EquityCardItemOpenBinding((CanvasClipConst) rootView, agreeCheckBox, agreeLayout, openEquityCardText, packageList, agreeText, operateText, courseView);
    }
    // getResourceName resolves the last assigned id, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
