/*
 * Binds a mock category item layout, a ConstraintLayout root with seven required children, to
 * typed fields. Either inflate method builds the layout detached, adds it to a parent when asked,
 * and passes the root to bind. bind looks up each child by id in a fixed order. It either returns
 * a binding with all seven fields set or throws for the first child that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.beizi.fusion.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MockCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediumBoldTextView action;

  @NonNull
  public final MediumBoldTextView categoryName;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dashDivider;

  @NonNull
  public final CanvasClipConst layoutContent;

  @NonNull
  public final TextView countDownTime;

  private MockCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediumBoldTextView action, @NonNull MediumBoldTextView categoryName,
      @NonNull TextView dateTime, @NonNull View divider, @NonNull ImageView dashDivider,
      @NonNull CanvasClipConst layoutContent, @NonNull TextView countDownTime) {
    this.rootView = rootView;
    this.action = action;
    this.categoryName = categoryName;
    this.dateTime = dateTime;
    this.divider = divider;
    this.dashDivider = dashDivider;
    this.layoutContent = layoutContent;
    this.countDownTime = countDownTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params for the root.
    // The addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.mock_item_category, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockCategoryItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so the error names the missing view.
    int id;
    missingId: {
      // The action and divider ids come from the R class imported at the top, and the others from
      // the R class written out in full. The lookup uses only the int value, so each id must match
      // the one on the child in the inflated layout.
      id = R.id.action;
      MediumBoldTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.category_name;
      MediumBoldTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.iv_dash_divider;
      ImageView dashDivider = ViewBindings.findChildViewById(rootView, id);
      if (dashDivider == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.layout_content;
      CanvasClipConst layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.tv_count_down_time;
      TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
      if (countDownTime == null) {
        break missingId;
      }

      // This cast needs the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new MockCategoryItemBinding((ConstraintLayout) rootView, action, categoryName,
          dateTime, divider, dashDivider, layoutContent, countDownTime);
    }
    // Reached only by a break, with id still holding the lookup that failed. For example, when
    // date_time is absent the message names date_time, even if later views are absent too, because
    // the chain stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
