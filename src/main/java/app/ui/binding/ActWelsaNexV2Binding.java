/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes three required views from
 * it: a nested BackBarBinding for the header, the pager and the tab layout. Both inflate overloads
 * end in bind. bind looks up each view by id in a fixed order and either returns a fully filled
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.google.android.material.tabs.TabLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActWelsaNexV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding, not a View: it is built from the header view during bind, so callers
   * reach the header's own children through it.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActWelsaNexV2Binding(@NonNull LinearLayout rootView,
      @NonNull BackBarBinding header, @NonNull HackyViewPager pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.header = header;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWelsaNexV2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWelsaNexV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent only supply layout params and keeps root as
    // the returned view; attaching is done by hand below, so passing true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.act_chapter_exercise_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWelsaNexV2Binding bind(@NonNull View rootView) {
    // Each step records the id being looked up, so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this labelled block to the throw below, with id still holding
    // the id that failed. For example, if header and pager are found but the tab layout is not,
    // the message ends with the tab_layout resource name.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception from binding the header's own children comes out of this call, not from the
      // throw at the end of this method.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActWelsaNexV2Binding((LinearLayout) rootView, headerBinding, pager,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
