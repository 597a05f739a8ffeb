/*
 * Binds the activity_wrong_destroy_question layout, a LinearLayout root, to eight children found
 * by id: an app bar, a banner container, a header, a loading-status view, a coordinator, a pager,
 * a tab strip, and one included header section. The included section is wrapped in its own nested
 * binding. Both inflate overloads end in bind. bind checks each id in order, throws a
 * NullPointerException naming the first missing view, and otherwise passes all references to the
 * private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;

public final class WrongDestroyQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout header;

  /**
   * Stores a nested binding built from the included view, so the views inside that header are
   * reached through this object's own fields.
   */
  @NonNull
  public final HeaderWrongQuestionTitleBinding headerLayoutWrongQuestionTitle;

  @NonNull
  public final LoadingDataStatusView loadingStatusView;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final TabLayout tabs;

  /**
   * Only bind calls this, after every lookup and the nested bind have succeeded, so every field is
   * non-null.
   */
  private WrongDestroyQuestionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout header,
      @NonNull HeaderWrongQuestionTitleBinding headerLayoutWrongQuestionTitle,
      @NonNull LoadingDataStatusView loadingStatusView, @NonNull CoordinatorLayout mainContent,
      @NonNull HackyViewPager pager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bannerLayout = bannerLayout;
    this.header = header;
    this.headerLayoutWrongQuestionTitle = headerLayoutWrongQuestionTitle;
    this.loadingStatusView = loadingStatusView;
    this.mainContent = mainContent;
    this.pager = pager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongDestroyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated view is returned even when a parent is given. The
    // parent only shapes layout parameters, and attachment is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_wrong_destroy_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongDestroyQuestionBinding bind(@NonNull View rootView) {
    // The id of the latest lookup is kept so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block and reaches the exception. The
    // constructor call at its end runs only after all eight children are found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_layout_wrong_question_title;
      // Fetched as a plain View, since bind only needs it to be non-null before handing it to the
      // nested binding.
      View headerLayoutWrongQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutWrongQuestionTitle == null) {
        break missingId;
      }
      // Delegates to the header binding before the loading view and the remaining children are
      // looked up. An exception from that call therefore comes ahead of any later missing-view
      // error.
      HeaderWrongQuestionTitleBinding binding_headerLayoutWrongQuestionTitle = HeaderWrongQuestionTitleBinding.bind(headerLayoutWrongQuestionTitle);

      id = R.id.loadingStatusView;
      LoadingDataStatusView loadingStatusView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStatusView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A top element that is not a LinearLayout fails
      // here with ClassCastException, after every lookup has passed.
      return new WrongDestroyQuestionBinding((LinearLayout) rootView, appBar, bannerLayout, header,
          binding_headerLayoutWrongQuestionTitle, loadingStatusView, mainContent, pager, tabs);
    }
    // id still holds the resource id of the lookup that returned null, and getResourceName turns
    // it into the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
