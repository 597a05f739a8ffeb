/*
 * Inflates the edu-app download layout and binds its three text views, the download view and the
 * left and middle titles, to fields. Both inflate overloads end in bind, which checks the views in
 * order and reports the first missing id. The root must be a LinearLayout, because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class DownloadEduAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView downloadEduAppView;

  @NonNull
  public final TextView leftTitleView;

  @NonNull
  public final TextView middleTitleView;

  private DownloadEduAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView downloadEduAppView, @NonNull TextView leftTitleView,
      @NonNull TextView middleTitleView) {
    this.rootView = rootView;
    this.downloadEduAppView = downloadEduAppView;
    this.leftTitleView = leftTitleView;
    this.middleTitleView = middleTitleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadEduAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadEduAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, is used only for layout params during inflation; attaching happens
    // afterwards through addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_download_eduapp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadEduAppBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it still holds the id
    // that failed. If middle_title_view is absent, the first two lookups succeed and the message
    // names middle_title_view.
    missingId: {
      id = R.id.download_edu_app_view;
      TextView downloadEduAppView = ViewBindings.findChildViewById(rootView, id);
      if (downloadEduAppView == null) {
        break missingId;
      }

      id = R.id.left_title_view;
      TextView leftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleView == null) {
        break missingId;
      }

      id = R.id.middle_title_view;
      TextView middleTitleView = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new DownloadEduAppBinding((LinearLayout) rootView, downloadEduAppView, leftTitleView,
          middleTitleView);
    }
    // getResourceName converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
