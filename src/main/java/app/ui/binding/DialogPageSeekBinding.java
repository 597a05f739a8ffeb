/*
 * Binds a RelativeLayout-rooted layout that holds a ShadowBar, a PageSeekBar and a plain View
 * found by id, and exposes the root a second time as container. inflate inflates the layout and
 * defers to bind. bind checks the three ids in order and either builds the binding or throws,
 * naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.PageSeekBar;
import com.lorlanex.android.tiku.common.ui.question.ShadowBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPageSeekBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShadowBar barShadow;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final PageSeekBar pageSeekBar;

  /**
   * Typed only as View, so any view carrying this id satisfies the lookup.
   */
  @NonNull
  public final View viewBg;

  private DialogPageSeekBinding(@NonNull RelativeLayout rootView, @NonNull ShadowBar barShadow,
      @NonNull RelativeLayout container, @NonNull PageSeekBar pageSeekBar,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.barShadow = barShadow;
    this.container = container;
    this.pageSeekBar = pageSeekBar;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPageSeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPageSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Manual attaching means bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_page_seek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPageSeekBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // A break leaves id on the id that failed. Example: if page_seek_bar is absent, bar_shadow has
    // already been found and the root cast, and the message names page_seek_bar.
    missingId: {
      id = R.id.bar_shadow;
      ShadowBar barShadow = ViewBindings.findChildViewById(rootView, id);
      if (barShadow == null) {
        break missingId;
      }

      // This cast sits after the bar_shadow check. A missing bar_shadow is therefore reported as a
      // missing view even when the root is not a RelativeLayout; otherwise a wrong root type
      // throws ClassCastException before page_seek_bar is looked up.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.page_seek_bar;
      PageSeekBar pageSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pageSeekBar == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // container and rootView are the same object.
      return new DialogPageSeekBinding((RelativeLayout) rootView, barShadow, container, pageSeekBar,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
