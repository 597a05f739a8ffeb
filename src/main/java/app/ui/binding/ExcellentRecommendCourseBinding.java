/*
 * Gives typed access to the activity_excellent_recommend_course layout: a RelativeLayout root with
 * an included header, a LoadingLayout and a ListView. inflate inflates the layout and passes the
 * root to bind, which checks each child by id in order and wraps the header in a BackBarBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.offlinecourse.LoadingLayout;

public final class ExcellentRecommendCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A binding over the included header view rather than the view itself; callers reach the
   * header's children through it.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final ListView excellentCourseList;

  private ExcellentRecommendCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull BackBarBinding header, @NonNull LoadingLayout loadingLayout,
      @NonNull ListView excellentCourseList) {
    this.rootView = rootView;
    this.header = header;
    this.loadingLayout = loadingLayout;
    this.excellentCourseList = excellentCourseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExcellentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExcellentRecommendCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false with a later addView returns the inflated root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_excellent_recommend_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExcellentRecommendCourseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before the loading layout and list are checked, so this call runs even
      // if a later lookup fails.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.lv_excellent_course;
      ListView excellentCourseList = ViewBindings.findChildViewById(rootView, id);
      if (excellentCourseList == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported ahead of a wrong
      // root type.
      return new ExcellentRecommendCourseBinding((RelativeLayout) rootView, headerBinding,
          loadingLayout, excellentCourseList);
    }
    // For example, with lv_excellent_course absent, id is R.id.lv_excellent_course and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
