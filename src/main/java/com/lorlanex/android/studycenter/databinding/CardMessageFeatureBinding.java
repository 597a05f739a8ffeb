/*
 * Gives typed access to a feature message card: an inner container, a corner icon, two further
 * icons and the title and feature texts, all beneath a LinearLayout root. inflate creates the
 * card, optionally adds it to a parent by hand, and passes it to bind. bind resolves six IDs in
 * order and throws on the first gap, naming it by resource name.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for card_message_feature: container, cornerIcon, featureText, icon1, icon2, titleText.
 */
public final class CardMessageFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from the root returned by getRoot. It is a LinearLayout found by ID beneath the root,
   * since findChildViewById never matches the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cornerIcon;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView titleText;

  private CardMessageFeatureBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView cornerIcon, @NonNull TextView featureText, @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.cornerIcon = cornerIcon;
    this.featureText = featureText;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessageFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMessageFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means the returned view is always the
    // card's own root, not the parent, which bind needs for its LinearLayout cast.
    View root = inflater.inflate(R.layout.card_message_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMessageFeatureBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.corner_icon;
      ImageView cornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (cornerIcon == null) {
        break missingId;
      }

      id = R.id.feature_text;
      TextView featureText = ViewBindings.findChildViewById(rootView, id);
      if (featureText == null) {
        break missingId;
      }

      // icon1 and icon2 are separate IDs checked in turn. If both are absent, only icon1 is
      // reported, because the first break ends the search.
      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CardMessageFeatureBinding((LinearLayout) rootView, container, cornerIcon, featureText, icon1, icon2, titleText);
    }
    // Reached only through a break from the block above. For an absent title_text, id is
    // R.id.title_text and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
