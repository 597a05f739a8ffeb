/*
 * Binds the debug screen's LinearLayout root to its three buttons, three text inputs, proxy
 * address row, four switches and title bar. The inflate overloads inflate the layout and pass the
 * root to bind, and bind may also be called on a view inflated elsewhere. bind checks twelve
 * children in declaration order and stops at the first absent one, so a binding only exists when
 * all are present, and when several are missing the message names the earliest in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DebugActivityBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it typed as LinearLayout, narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button logViewerButton;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final Button showQuestionButton;

  @NonNull
  public final EditText proxyIpInput;

  @NonNull
  public final EditText proxyPortInput;

  @NonNull
  public final EditText questionIdInput;

  @NonNull
  public final LinearLayout proxyIpLayout;

  @NonNull
  public final SwitchCompat httpSwitch;

  @NonNull
  public final SwitchCompat liveSwitch;

  @NonNull
  public final SwitchCompat miniProgramSwitch;

  @NonNull
  public final SwitchCompat pushEnvSwitch;

  @NonNull
  public final TitleBar titleBar;

  private DebugActivityBinding(@NonNull LinearLayout rootView, @NonNull Button logViewerButton,
      @NonNull Button saveButton, @NonNull Button showQuestionButton,
      @NonNull EditText proxyIpInput, @NonNull EditText proxyPortInput,
      @NonNull EditText questionIdInput, @NonNull LinearLayout proxyIpLayout,
      @NonNull SwitchCompat httpSwitch, @NonNull SwitchCompat liveSwitch,
      @NonNull SwitchCompat miniProgramSwitch, @NonNull SwitchCompat pushEnvSwitch,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.logViewerButton = logViewerButton;
    this.saveButton = saveButton;
    this.showQuestionButton = showQuestionButton;
    this.proxyIpInput = proxyIpInput;
    this.proxyPortInput = proxyPortInput;
    this.questionIdInput = questionIdInput;
    this.proxyIpLayout = proxyIpLayout;
    this.httpSwitch = httpSwitch;
    this.liveSwitch = liveSwitch;
    this.miniProgramSwitch = miniProgramSwitch;
    this.pushEnvSwitch = pushEnvSwitch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater has no parent to derive layout params from and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params and attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.acticity_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebugActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    // A break leaves this block with id set to the lookup that failed; falling through to the
    // return is the only way out without an exception.
    missingId: {
      id = R.id.btn_log_viewer;
      // findChildViewById searches the views below rootView, so an id carried by rootView itself
      // is not matched.
      Button logViewerButton = ViewBindings.findChildViewById(rootView, id);
      if (logViewerButton == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.btn_show_question;
      Button showQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (showQuestionButton == null) {
        break missingId;
      }

      id = R.id.et_proxy_ip;
      EditText proxyIpInput = ViewBindings.findChildViewById(rootView, id);
      if (proxyIpInput == null) {
        break missingId;
      }

      id = R.id.et_proxy_port;
      EditText proxyPortInput = ViewBindings.findChildViewById(rootView, id);
      if (proxyPortInput == null) {
        break missingId;
      }

      id = R.id.et_question_id;
      EditText questionIdInput = ViewBindings.findChildViewById(rootView, id);
      if (questionIdInput == null) {
        break missingId;
      }

      id = R.id.ll_proxy_ip;
      LinearLayout proxyIpLayout = ViewBindings.findChildViewById(rootView, id);
      if (proxyIpLayout == null) {
        break missingId;
      }

      id = R.id.switch_http;
      SwitchCompat httpSwitch = ViewBindings.findChildViewById(rootView, id);
      if (httpSwitch == null) {
        break missingId;
      }

      id = R.id.switch_live;
      SwitchCompat liveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveSwitch == null) {
        break missingId;
      }

      id = R.id.switch_miniprogram;
      SwitchCompat miniProgramSwitch = ViewBindings.findChildViewById(rootView, id);
      if (miniProgramSwitch == null) {
        break missingId;
      }

      id = R.id.switch_push_env;
      SwitchCompat pushEnvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushEnvSwitch == null) {
        break missingId;
      }

      // This id constant is read from a different package's R class than the others; the lookup
      // only compares the integer value, so it matches whatever view in this layout carries that
      // value.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a view of another type that still
      // contains all twelve children fails here with ClassCastException.
      return new DebugActivityBinding((LinearLayout) rootView, logViewerButton, saveButton,
          showQuestionButton, proxyIpInput, proxyPortInput, questionIdInput, proxyIpLayout,
          httpSwitch, liveSwitch, miniProgramSwitch, pushEnvSwitch, titleBar);
    }
    // Reached only through a break; for example a layout that has the seven earlier views but
    // lacks switch_live reports switch_live, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
