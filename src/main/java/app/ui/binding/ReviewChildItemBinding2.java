/*
 * Binds the item_review_child_new layout, a LinearLayout root with two divider views and two text
 * views as required children. Both inflate overloads end in bind, which finds the children in
 * field order and builds the binding only when all four exist. The first absent id, if any,
 * becomes a NullPointerException.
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

public final class ReviewChildItemBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView ttxText;

  @NonNull
  public final TextView tvErrorQuestionNum;

  private ReviewChildItemBinding2(@NonNull LinearLayout root, @NonNull View menuDivider,
      @NonNull View menuDividerBold, @NonNull TextView ttxText,
      @NonNull TextView tvErrorQuestionNum) {
    this.root = root;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.ttxText = ttxText;
    this.tvErrorQuestionNum = tvErrorQuestionNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReviewChildItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewChildItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.item_review_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewChildItemBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      // menu_divider is checked first, so it is the id reported when both divider views are
      // missing.
      id = R.id.menu_divider;
      View menuDivider = ViewBindings.findChildViewById(rootView, id);
      if (menuDivider == null) {
        break missingId;
      }

      id = R.id.menu_divider_bold;
      View menuDividerBold = ViewBindings.findChildViewById(rootView, id);
      if (menuDividerBold == null) {
        break missingId;
      }

      id = R.id.ttx_text;
      TextView ttxText = ViewBindings.findChildViewById(rootView, id);
      if (ttxText == null) {
        break missingId;
      }

      id = R.id.tv_error_question_num;
      TextView tvErrorQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorQuestionNum == null) {
        break missingId;
      }

      // There are four arguments of two repeated types. Their order must match the constructor,
      // because swapped views of the same type would not be caught by the compiler.
      return new ReviewChildItemBinding2((LinearLayout) rootView, menuDivider, menuDividerBold,
          ttxText, tvErrorQuestionNum);
    }
    // The failing id is turned into its full resource name before the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
