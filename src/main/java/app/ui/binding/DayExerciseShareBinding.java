/*
 * Gives typed access to a page indicator and a looping view pager under a ConstraintLayout root.
 * The holder is made either by inflating the share layout or by binding an existing view. bind
 * needs both children; the first one it cannot find stops binding and raises a
 * NullPointerException with that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorlanex.android.platform.widgets.viewpager.LoopViewPager;
import com.lorlanex.android.platform.widgets.viewpager.indicator.CirclePageIndicatorV2;
import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DayExerciseShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CirclePageIndicatorV2 indicator;

  @NonNull
  public final LoopViewPager viewPager;

  private DayExerciseShareBinding(@NonNull ConstraintLayout root,
      @NonNull CirclePageIndicatorV2 indicator, @NonNull LoopViewPager viewPager) {
    this.root = root;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DayExerciseShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayExerciseShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fully qualified because the imported R class is a different one; the ids
    // looked up in bind come from that imported class. false plus the manual addView keeps the
    // inflated root, not the parent, as the view handed to bind.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_day_exercise_share,
        parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayExerciseShareBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run indicator first, then viewPager. Any null breaks here with id naming that view,
    // so a layout missing both reports only the indicator.
    missingId: {
      id = R.id.indicator;
      CirclePageIndicatorV2 indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      LoopViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException rather than as a missing-id error.
      return new DayExerciseShareBinding((ConstraintLayout) rootView, indicator, viewPager);
    }
    // id still holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
