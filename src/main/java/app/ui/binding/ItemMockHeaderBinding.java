/*
 * Gives typed access to the nine required children of item_mock_header: title, alias, time-range
 * and apply-count labels, a countdown container with its text, an apply area and apply button, and
 * a status label. bind looks them up in declaration order and returns a populated binding, or
 * throws with the resource name of the first one missing; both inflate overloads route through it.
 * All fields are final and set once in the private constructor, so a binding stays tied to the
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_mock_header: titleText, aliasText, timeRangeText, applyCountText, countdownGroup, countdownText, applyArea, applyButton, statusText.
 */
public final class ItemMockHeaderBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the item, handed out by getRoot so an adapter or container can place
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView aliasText;

  @NonNull
  public final TextView timeRangeText;

  @NonNull
  public final TextView applyCountText;

  @NonNull
  public final LinearLayout countdownGroup;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final LinearLayout applyArea;

  /**
   * Declared as a LinearLayout rather than a Button, so text and state are set on its children or
   * siblings while click listeners attach to this container.
   */
  @NonNull
  public final LinearLayout applyButton;

  @NonNull
  public final TextView statusText;

  /**
   * Private: instances exist only after bind has found all nine views.
   */
  private ItemMockHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull TextView aliasText, @NonNull TextView timeRangeText, @NonNull TextView applyCountText, @NonNull LinearLayout countdownGroup, @NonNull TextView countdownText, @NonNull LinearLayout applyArea, @NonNull LinearLayout applyButton, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.aliasText = aliasText;
    this.timeRangeText = timeRangeText;
    this.applyCountText = applyCountText;
    this.countdownGroup = countdownGroup;
    this.countdownText = countdownText;
    this.applyArea = applyArea;
    this.applyButton = applyButton;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMockHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed and attach false, the parent supplies layout parameters while adding is
    // left to the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mock_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMockHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw; since checks run in field order, the first absent ID in that order is the one
    // reported.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.alias_text;
      TextView aliasText = ViewBindings.findChildViewById(rootView, id);
      if (aliasText == null) {
        break missingId;
      }

      id = R.id.time_range_text;
      TextView timeRangeText = ViewBindings.findChildViewById(rootView, id);
      if (timeRangeText == null) {
        break missingId;
      }

      id = R.id.apply_count_text;
      TextView applyCountText = ViewBindings.findChildViewById(rootView, id);
      if (applyCountText == null) {
        break missingId;
      }

      id = R.id.countdown_group;
      LinearLayout countdownGroup = ViewBindings.findChildViewById(rootView, id);
      if (countdownGroup == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.apply_area;
      LinearLayout applyArea = ViewBindings.findChildViewById(rootView, id);
      if (applyArea == null) {
        break missingId;
      }

      id = R.id.apply_button;
      LinearLayout applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; another root type fails here with
      // ClassCastException.
      return new ItemMockHeaderBinding((LinearLayout) rootView, titleText, aliasText, timeRangeText, applyCountText, countdownGroup, countdownText, applyArea, applyButton, statusText);
    }
    // Resolves the stored ID to a name such as one ending in id/countdown_text, so the error
    // points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
