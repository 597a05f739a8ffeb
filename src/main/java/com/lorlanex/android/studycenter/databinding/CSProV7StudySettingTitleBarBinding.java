/*
 * Binds the three required children of the study-setting title bar layout to typed fields, so
 * callers reach them without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods, both of which end in bind, or hand an already inflated view straight to
 * bind. bind looks each child up by ID under the root and throws on the first one absent. The root
 * itself must be a LinearLayout.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

/**
 * Binding for cspro_v7_study_setting_title_bar: the root and back_view, adjust_type_view, step_layout.
 */
public final class CSProV7StudySettingTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView adjustTypeView;

  @NonNull
  public final LinearLayout stepLayout;

  private CSProV7StudySettingTitleBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView, @NonNull TextView adjustTypeView, @NonNull LinearLayout stepLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.adjustTypeView = adjustTypeView;
    this.stepLayout = stepLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CSProV7StudySettingTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CSProV7StudySettingTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. Attaching is done by
    // hand below, so when attachToParent is true a non-null parent is required for addView.
    View root = inflater.inflate(R.layout.cspro_v7_study_setting_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CSProV7StudySettingTitleBarBinding bind(@NonNull View rootView) {
    // findViewById also tests the root itself. Lookups run in field order, so if both back_view
    // and step_layout are absent, the message names back_view only.
    ImageView backView = rootView.findViewById(R.id.back_view);
    if (backView == null) {
      throw new NullPointerException("Missing required view with ID: back_view");
    }
    TextView adjustTypeView = rootView.findViewById(R.id.adjust_type_view);
    if (adjustTypeView == null) {
      throw new NullPointerException("Missing required view with ID: adjust_type_view");
    }
    LinearLayout stepLayout = rootView.findViewById(R.id.step_layout);
    if (stepLayout == null) {
      throw new NullPointerException("Missing required view with ID: step_layout");
    }
    return new CSProV7StudySettingTitleBarBinding((LinearLayout) rootView, backView, adjustTypeView, stepLayout);
  }
}
