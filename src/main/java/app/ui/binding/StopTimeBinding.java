/*
 * Binds the stop-time view's background layout, button text, rest text and divider after they are
 * inflated into a caller's parent. inflateInto attaches the layout to parent and binds on parent,
 * so getRoot returns that parent. bind throws naming the first of the four ids it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class StopTimeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llStopTimeBg;

  @NonNull
  public final TextView stopTimeBtn;

  @NonNull
  public final TextView tvRestText;

  /**
   * Held as a plain View, so only its presence is checked.
   */
  @NonNull
  public final View vDivider;

  private StopTimeBinding(@NonNull View rootView, @NonNull LinearLayout llStopTimeBg,
      @NonNull TextView stopTimeBtn, @NonNull TextView tvRestText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.llStopTimeBg = llStopTimeBg;
    this.stopTimeBtn = stopTimeBtn;
    this.tvRestText = tvRestText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StopTimeBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first one missing, report its resource name.
    int id;
    // A null lookup breaks out with id left at the failed id. If tv_rest_text is missing, for
    // example, the message names tv_rest_text and v_divider is never looked up.
    missingId: {
      id = R.id.ll_stop_time_bg;
      LinearLayout llStopTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (llStopTimeBg == null) {
        break missingId;
      }

      id = R.id.stop_time_btn;
      TextView stopTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopTimeBtn == null) {
        break missingId;
      }

      id = R.id.tv_rest_text;
      TextView tvRestText = ViewBindings.findChildViewById(rootView, id);
      if (tvRestText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new StopTimeBinding(rootView, llStopTimeBg, stopTimeBtn, tvRestText, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StopTimeBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation does not block null at runtime. The message names
    // the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, alongside any children it already
    // has.
    inflater.inflate(R.layout.view_stop_time, parent);
    // bind searches parent's children in order, so an earlier child carrying one of these ids
    // would be bound instead of the newly inflated view.
    return StopTimeBinding.bind(parent);
  }
}
