/*
 * Holds typed references to every view on the cast play control screen, so screen code does not
 * have to look each one up itself. Both inflate methods build the layout and hand its root to
 * bind. bind looks up each required child by ID, throws on the first one that is absent, and
 * passes the full set to the private constructor. getRoot then returns the root for use as the
 * content view. Each field is final and set once, so a binding never holds a partial set of views.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for activity_cast_play_control: the root and title_bar, tv_definition, tv_speed, btn_play, btn_backward, btn_forward, btn_volume_up, btn_volume_down, btn_change_device, btn_open_panel, layout_panel, btn_close_panel.
 */
public final class ActivityCastPlayControlBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the interface's View
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDefinition;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnBackward;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final Button btnVolumeUp;

  @NonNull
  public final Button btnVolumeDown;

  @NonNull
  public final Button btnChangeDevice;

  @NonNull
  public final Button btnOpenPanel;

  @NonNull
  public final LinearLayout layoutPanel;

  @NonNull
  public final Button btnClosePanel;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private ActivityCastPlayControlBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar, @NonNull TextView tvDefinition, @NonNull TextView tvSpeed, @NonNull Button btnPlay, @NonNull Button btnBackward, @NonNull Button btnForward, @NonNull Button btnVolumeUp, @NonNull Button btnVolumeDown, @NonNull Button btnChangeDevice, @NonNull Button btnOpenPanel, @NonNull LinearLayout layoutPanel, @NonNull Button btnClosePanel) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvDefinition = tvDefinition;
    this.tvSpeed = tvSpeed;
    this.btnPlay = btnPlay;
    this.btnBackward = btnBackward;
    this.btnForward = btnForward;
    this.btnVolumeUp = btnVolumeUp;
    this.btnVolumeDown = btnVolumeDown;
    this.btnChangeDevice = btnChangeDevice;
    this.btnOpenPanel = btnOpenPanel;
    this.layoutPanel = layoutPanel;
    this.btnClosePanel = btnClosePanel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with a null parent and no attach. Without a parent the inflater cannot
   * build layout params for the root, so the root's own layout attributes wait for whatever
   * container later holds it.
   */
  @NonNull
  public static ActivityCastPlayControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCastPlayControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot forced false does two things. The parent can still
    // generate layout params for the root, and the inflater returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_cast_play_control, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCastPlayControlBinding bind(@NonNull View rootView) {
    // findViewById searches the root and all its descendants. Lookups run in field order and stop
    // at the first missing ID. For example, with tv_speed absent, the title_bar and tv_definition
    // checks pass and the exception names tv_speed; every ID after it goes unchecked.
    TitleBar titleBar = rootView.findViewById(R.id.title_bar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: title_bar");
    }
    TextView tvDefinition = rootView.findViewById(R.id.tv_definition);
    if (tvDefinition == null) {
      throw new NullPointerException("Missing required view with ID: tv_definition");
    }
    TextView tvSpeed = rootView.findViewById(R.id.tv_speed);
    if (tvSpeed == null) {
      throw new NullPointerException("Missing required view with ID: tv_speed");
    }
    Button btnPlay = rootView.findViewById(R.id.btn_play);
    if (btnPlay == null) {
      throw new NullPointerException("Missing required view with ID: btn_play");
    }
    Button btnBackward = rootView.findViewById(R.id.btn_backward);
    if (btnBackward == null) {
      throw new NullPointerException("Missing required view with ID: btn_backward");
    }
    Button btnForward = rootView.findViewById(R.id.btn_forward);
    if (btnForward == null) {
      throw new NullPointerException("Missing required view with ID: btn_forward");
    }
    Button btnVolumeUp = rootView.findViewById(R.id.btn_volume_up);
    if (btnVolumeUp == null) {
      throw new NullPointerException("Missing required view with ID: btn_volume_up");
    }
    Button btnVolumeDown = rootView.findViewById(R.id.btn_volume_down);
    if (btnVolumeDown == null) {
      throw new NullPointerException("Missing required view with ID: btn_volume_down");
    }
    Button btnChangeDevice = rootView.findViewById(R.id.btn_change_device);
    if (btnChangeDevice == null) {
      throw new NullPointerException("Missing required view with ID: btn_change_device");
    }
    Button btnOpenPanel = rootView.findViewById(R.id.btn_open_panel);
    if (btnOpenPanel == null) {
      throw new NullPointerException("Missing required view with ID: btn_open_panel");
    }
    LinearLayout layoutPanel = rootView.findViewById(R.id.layout_panel);
    if (layoutPanel == null) {
      throw new NullPointerException("Missing required view with ID: layout_panel");
    }
    Button btnClosePanel = rootView.findViewById(R.id.btn_close_panel);
    if (btnClosePanel == null) {
      throw new NullPointerException("Missing required view with ID: btn_close_panel");
    }
    // The cast requires the layout root to be a LinearLayout. Any other root type throws
    // ClassCastException here, even after all twelve lookups have succeeded.
    return new ActivityCastPlayControlBinding((LinearLayout) rootView, titleBar, tvDefinition, tvSpeed, btnPlay, btnBackward, btnForward, btnVolumeUp, btnVolumeDown, btnChangeDevice, btnOpenPanel, layoutPanel, btnClosePanel);
  }
}
