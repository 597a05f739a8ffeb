/*
 * Wraps a LinearLayout-rooted layout holding a pager and a title bar. inflate feeds a freshly
 * inflated root to bind. bind looks up the pager and title bar, reuses the root itself as the
 * container, and builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.TitleBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrintActQuestionSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HackyViewPager questionPager;

  /**
   * Same object as the root returned by getRoot, so changes made through either reference affect
   * one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TitleBar titleBar;

  private PrintActQuestionSelectBinding(@NonNull LinearLayout rootView,
      @NonNull HackyViewPager questionPager, @NonNull LinearLayout container,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.questionPager = questionPager;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrintActQuestionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrintActQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters; attaching is done below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.print_act_question_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrintActQuestionSelectBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The pager is checked first, so with both the pager and the title bar missing the message
    // names question_box_pager.
    missingId: {
      id = R.id.question_box_pager;
      HackyViewPager questionPager = ViewBindings.findChildViewById(rootView, id);
      if (questionPager == null) {
        break missingId;
      }

      // No lookup is done for the container because findChildViewById searches only below the root
      // and cannot match the root's own id; the root is cast directly, and a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      // The title bar id comes from another package's R class; the lookup works only when that
      // constant equals the id the layout gives the title bar.
      id = com.beizi.fusion.R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new PrintActQuestionSelectBinding((LinearLayout) rootView, questionPager, container,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
