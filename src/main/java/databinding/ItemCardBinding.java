/*
 * Binds the item_card layout: a FrameLayout root over a circular progress view and a number text.
 * inflate builds the tree and hands the root to bind. bind looks up both children in a fixed order
 * and either returns the binding or throws naming the first child that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.widget.CircularProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_card: cardBg, cardNumber.
 */
public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircularProgressView cardBg;

  @NonNull
  public final TextView cardNumber;

  /**
   * Private, so every instance has already passed both null checks in bind.
   */
  private ItemCardBinding(@NonNull FrameLayout rootView, @NonNull CircularProgressView cardBg, @NonNull TextView cardNumber) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.cardNumber = cardNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root and not parent. The
    // optional attach follows as a separate step.
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.card_bg;
      // card_bg is checked before card_number. If both are missing, the exception names card_bg
      // and card_number is never looked up.
      CircularProgressView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.card_number;
      TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardNumber == null) {
        break missingId;
      }

      // The cast to FrameLayout fails with ClassCastException if the layout's root has another
      // type.
      return new ItemCardBinding((FrameLayout) rootView, cardBg, cardNumber);
    }
    // id holds whichever of the two lookups broke out: card_bg if the first failed, otherwise
    // card_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
