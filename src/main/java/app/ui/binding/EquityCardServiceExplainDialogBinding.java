/*
 * Binds the equity_card_service_explain_dialog layout, whose root is a CanvasClipConst holding a
 * close image, a title text, a top background canvas and an HqWebView. Ids come from two R
 * classes: the imported com.tanodxyz.itext722g R supplies the close id, while the layout and the
 * other three ids use the fully qualified com.android.tiku.fireman.R. inflate creates the tree and
 * delegates to bind, which checks the four children in order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;
import com.tanodxyz.itext722g.R;

public final class EquityCardServiceExplainDialogBinding implements ViewBinding {
  @NonNull
  private final CanvasClipConst rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MediumBoldTextView tvEquityCardServiceTxt;

  @NonNull
  public final CanvasView viewTopBg;

  @NonNull
  public final HqWebView webViewService;

  private EquityCardServiceExplainDialogBinding(@NonNull CanvasClipConst rootView,
      @NonNull ImageView ivClose, @NonNull MediumBoldTextView tvEquityCardServiceTxt,
      @NonNull CanvasView viewTopBg, @NonNull HqWebView webViewService) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvEquityCardServiceTxt = tvEquityCardServiceTxt;
    this.viewTopBg = viewTopBg;
    this.webViewService = webViewService;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  @NonNull
  public static EquityCardServiceExplainDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EquityCardServiceExplainDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is needed because the bare R in this file refers to the imported
    // com.tanodxyz.itext722g class. With attachToRoot false, the returned view is the layout root,
    // which bind casts to CanvasClipConst; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.equity_card_service_explain_dialog,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EquityCardServiceExplainDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_equity_card_service_txt;
      MediumBoldTextView tvEquityCardServiceTxt =
          ViewBindings.findChildViewById(rootView, id);
      if (tvEquityCardServiceTxt == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.view_top_bg;
      CanvasView viewTopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBg == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.web_view_service;
      HqWebView webViewService = ViewBindings.findChildViewById(rootView, id);
      if (webViewService == null) {
        break missingId;
      }

      // The cast assumes rootView is the CanvasClipConst at the top of this layout. Binding any
      // other view type throws a ClassCastException, even if all four children were found.
      return new EquityCardServiceExplainDialogBinding((CanvasClipConst) rootView, ivClose,
          tvEquityCardServiceTxt, viewTopBg, webViewService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
