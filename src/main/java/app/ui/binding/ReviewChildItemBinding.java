/*
 * Binds the item_review_child layout: a LinearLayout root with two buttons, two divider views and
 * two text views. inflate creates the hierarchy and passes its root to bind, which finds the six
 * children in field order. If any is absent, bind throws a NullPointerException naming it, so a
 * returned instance has every field non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class ReviewChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final Button wrongButton;

  /**
   * The two dividers are held as plain Views, so bind requires only that views with these ids
   * exist, whatever their class.
   */
  @NonNull
  public final View menuDivider;

  @NonNull
  public final View menuDividerBold;

  @NonNull
  public final TextView ttxText;

  @NonNull
  public final TextView errorQuestionNumText;

  private ReviewChildItemBinding(@NonNull LinearLayout rootView, @NonNull Button checkButton,
      @NonNull Button wrongButton, @NonNull View menuDivider, @NonNull View menuDividerBold,
      @NonNull TextView ttxText, @NonNull TextView errorQuestionNumText) {
    this.rootView = rootView;
    this.checkButton = checkButton;
    this.wrongButton = wrongButton;
    this.menuDivider = menuDivider;
    this.menuDividerBold = menuDividerBold;
    this.ttxText = ttxText;
    this.errorQuestionNumText = errorQuestionNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns the row detached; its layout attributes take effect only once a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent without attaching gives the row LayoutParams of the parent's type. The
    // view is added below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_review_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewChildItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup records its id before searching. A break therefore leaves id on the first
    // absent view, and the lookups after it are skipped.
    missingId: {
      id = R.id.btn_check;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.btn_wrong;
      Button wrongButton = ViewBindings.findChildViewById(rootView, id);
      if (wrongButton == null) {
        break missingId;
      }

      // menu_divider and menu_divider_bold are separate ids, and each must be present on its own
      // for binding to succeed.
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
      TextView errorQuestionNumText = ViewBindings.findChildViewById(rootView, id);
      if (errorQuestionNumText == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new ReviewChildItemBinding((LinearLayout) rootView, checkButton, wrongButton,
          menuDivider, menuDividerBold, ttxText, errorQuestionNumText);
    }
    // getResourceName converts the stored id into its resource name for the message and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
