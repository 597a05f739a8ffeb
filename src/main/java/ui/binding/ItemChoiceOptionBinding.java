/*
 * Inflates or wraps the item_choice_option layout and exposes an optionLayout row with optionTitle
 * and optionContent text views under a LinearLayout root. Both inflate overloads end in bind. bind
 * finds the three children by ID in order and either returns a binding holding all of them or
 * throws a NullPointerException naming the first missing one.
 */
package ui.binding;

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
 * Binding for item_choice_option: optionLayout, optionTitle, optionContent.
 */
public final class ItemChoiceOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TextView optionContent;

  /**
   * Private so that only bind creates instances, after all three lookups have succeeded.
   */
  private ItemChoiceOptionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout optionLayout, @NonNull TextView optionTitle, @NonNull TextView optionContent) {
    this.rootView = rootView;
    this.optionLayout = optionLayout;
    this.optionTitle = optionTitle;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoiceOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller gets a detached root whose layout_ attributes were
    // not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoiceOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_choice_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoiceOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // option_layout, option_title and option_content are checked in that order, so with title and
    // content both absent the message names option_title.
    missingId: {
      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.option_content;
      TextView optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      // optionTitle and optionContent are both TextView, so swapping them here would compile yet
      // bind each field to the other view.
      return new ItemChoiceOptionBinding((LinearLayout) rootView, optionLayout, optionTitle, optionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
