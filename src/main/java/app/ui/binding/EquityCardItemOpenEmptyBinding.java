/*
 * Gives typed access to the empty-state equity card layout: a clipped-canvas root with an agree
 * checkbox and its row, an agreement text, a bold heading text, an operate text and a tips text.
 * The inflate overloads inflate detached, optionally add the root to the parent, and then call
 * bind. bind resolves the six children in a fixed order, mixing ids from this app's R class with
 * one from another package's R class. It fails with a NullPointerException naming the first id not
 * found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class EquityCardItemOpenEmptyBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final MediumBoldTextView openEquityCardTxt;

  @NonNull
  public final TextView tvAgreeText;

  @NonNull
  public final CanvasClipTextView tvOperate;

  @NonNull
  public final CanvasClipTextView tvTips;

  /**
   * Arguments arrive in the order bind resolves them, and only bind calls this.
   */
  private EquityCardItemOpenEmptyBinding(@NonNull CanvasClipConst rootView, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llAgree, @NonNull MediumBoldTextView openEquityCardTxt,
      @NonNull TextView tvAgreeText, @NonNull CanvasClipTextView tvOperate,
      @NonNull CanvasClipTextView tvTips) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.llAgree = llAgree;
    this.openEquityCardTxt = openEquityCardTxt;
    this.tvAgreeText = tvAgreeText;
    this.tvOperate = tvOperate;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardItemOpenEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardItemOpenEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, when given, only supplies layout params at
    // inflate time.
    View root = inflater.inflate(R.layout.equity_card_item_open_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardItemOpenEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out with the id of the first missing child view.
    missingId: {
      // The checkbox is checked first, so when several children are missing the error reports this
      // id before the others.
      id = R.id.cb_agree_equity_card_service;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_agree_equity_card_service;
      LinearLayout llAgree = ViewBindings.findChildViewById(rootView, id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.open_equity_card_txt;
      MediumBoldTextView openEquityCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (openEquityCardTxt == null) {
        break missingId;
      }

      id = R.id.tv_agree_equity_card_service_txt;
      TextView tvAgreeText = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeText == null) {
        break missingId;
      }

      id = R.id.tv_equity_card_operate;
      CanvasClipTextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      // Unlike the other lookups, this id is taken from another package's R class. The lookup
      // still succeeds only if a view under this root carries that exact id value.
      id = com.tanodxyz.itext722g.R.id.tv_tips;
      CanvasClipTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Casting the root to CanvasClipConst throws ClassCastException if the layout root is
      // another type.
      return new EquityCardItemOpenEmptyBinding((CanvasClipConst) rootView, cbAgree, llAgree,
          openEquityCardTxt, tvAgreeText, tvOperate, tvTips);
    }
    // The name is resolved through the root's Resources, and the message is built from that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
