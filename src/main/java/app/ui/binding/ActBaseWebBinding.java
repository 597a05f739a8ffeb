/*
 * Binds the act_base_web layout's views to typed fields. inflate builds the view tree and hands
 * its root to bind, which finds each required child by id and then calls the private constructor.
 * A caller either inflates a new tree or calls bind on a tree it already has. bind throws before
 * any object exists if a child is absent, so every field is non-null for the binding's whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;
import com.lorlanex.android.tiku.common.ui.FixedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActBaseWebBinding implements ViewBinding {
  /**
   * Root of the tree, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout backHeader;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final CryErrorPage errorPage;

  /**
   * Found from the id progessbar, spelled as it stands in the layout's ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView arrowTitleText;

  @NonNull
  public final TextView middleTitleText;

  /**
   * Found from the id wv, the last of the eight lookups in bind.
   */
  @NonNull
  public final FixedWebView webView;

  private ActBaseWebBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout backHeader,
      @NonNull Button rightButton, @NonNull CryErrorPage errorPage,
      @NonNull ProgressBar progressBar, @NonNull TextView closeText,
      @NonNull TextView arrowTitleText, @NonNull TextView middleTitleText,
      @NonNull FixedWebView webView) {
    this.rootView = rootView;
    this.backHeader = backHeader;
    this.rightButton = rightButton;
    this.errorPage = errorPage;
    this.progressBar = progressBar;
    this.closeText = closeText;
    this.arrowTitleText = arrowTitleText;
    this.middleTitleText = middleTitleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent
    // while still returning the layout's own root rather than parent. The add below attaches the
    // root only when asked. If attachToParent is true, parent must not be null, or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.act_base_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the last id tried, so after a break it names the first missing child and no later
    // id is checked. For example, with no btn_title_right view the message carries that id's
    // resource name.
    missingId: {
      id = R.id.back_header;
      RelativeLayout backHeader = ViewBindings.findChildViewById(rootView, id);
      if (backHeader == null) {
        break missingId;
      }

      id = R.id.btn_title_right;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.progessbar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.tv_arrow_title;
      TextView arrowTitleText = ViewBindings.findChildViewById(rootView, id);
      if (arrowTitleText == null) {
        break missingId;
      }

      id = R.id.tv_middle_title;
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      id = R.id.wv;
      FixedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs only
      // after all eight lookups succeed.
      return new ActBaseWebBinding((LinearLayout) rootView, backHeader, rightButton, errorPage,
          progressBar, closeText, arrowTitleText, middleTitleText, webView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
