/*
 * Inflates or wraps the payment screen layout, exposing its title bar controls, divider, error
 * page and web view as typed fields. Both inflate methods funnel into bind, which checks seven ids
 * in a fixed order. The first id that cannot be found is turned into an exception, so no
 * half-built binding is ever returned. The root must be a LinearLayout or the cast at construction
 * fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqWebView;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class PayMainBinding implements ViewBinding {
  /**
   * The screen root, returned by getRoot; bind casts the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTitleRight;

  /**
   * Typed as CryErrorPage, so the view with id error_page must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final TextView titleBackView;

  @NonNull
  public final TextView titleCloseView;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView tvMiddleTitle;

  @NonNull
  public final HqWebView webView;

  /**
   * Private; only bind creates instances, after all seven views were found.
   */
  private PayMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnTitleRight,
      @NonNull CryErrorPage errorPage, @NonNull TextView titleBackView,
      @NonNull TextView titleCloseView, @NonNull View titleDivider,
      @NonNull TextView tvMiddleTitle, @NonNull HqWebView webView) {
    this.rootView = rootView;
    this.btnTitleRight = btnTitleRight;
    this.errorPage = errorPage;
    this.titleBackView = titleBackView;
    this.titleCloseView = titleCloseView;
    this.titleDivider = titleDivider;
    this.tvMiddleTitle = tvMiddleTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not turned into LayoutParams
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false; if attachToParent is true, addView below runs on parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.pay_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMainBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so a break always leaves the id that failed.
    missingId: {
      id = R.id.btn_title_right;
      Button btnTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleRight == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.title_back_view;
      TextView titleBackView = ViewBindings.findChildViewById(rootView, id);
      if (titleBackView == null) {
        break missingId;
      }

      id = R.id.title_close_view;
      TextView titleCloseView = ViewBindings.findChildViewById(rootView, id);
      if (titleCloseView == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView tvMiddleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleTitle == null) {
        break missingId;
      }

      // Uses an id constant from another package's R class; the lookup only needs the integer to
      // match the web view's id.
      id = com.tanodxyz.itext722g.R.id.webView;
      HqWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new PayMainBinding((LinearLayout) rootView, btnTitleRight, errorPage, titleBackView,
          titleCloseView, titleDivider, tvMiddleTitle, webView);
    }
    // For example, a missing title_close_view leaves id at that value, and its resource name
    // appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
