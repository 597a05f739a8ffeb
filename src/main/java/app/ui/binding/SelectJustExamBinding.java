/*
 * Binds the activity_select_just_exam layout: a LinearLayout root with four required children,
 * namely a LoadingDataStatusView, two TextViews and a RecyclerView. inflate builds the tree and
 * passes its root to bind. bind looks up the children by id in field order and either builds the
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectJustExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found from R.id.error_page, the same constant ActBaseWebBinding uses for a CryErrorPage. Each
   * binding resolves it inside its own tree, with its own expected type.
   */
  @NonNull
  public final LoadingDataStatusView errorPage;

  /**
   * Found from left_title_view.
   */
  @NonNull
  public final TextView leftTitleText;

  /**
   * Found from middle_title_view.
   */
  @NonNull
  public final TextView middleTitleText;

  @NonNull
  public final RecyclerView recycleView;

  private SelectJustExamBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingDataStatusView errorPage, @NonNull TextView leftTitleText,
      @NonNull TextView middleTitleText, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.leftTitleText = leftTitleText;
    this.middleTitleText = middleTitleText;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectJustExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectJustExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater builds layout params for parent without attaching, and the add below attaches
    // only when asked. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_select_just_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectJustExamBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; a missing one breaks out to the error below.
    int id;
    // After a break, id names the first missing child. For example, if error_page exists but
    // left_title_view does not, the message names left_title_view and the last two ids are not
    // checked.
    missingId: {
      id = R.id.error_page;
      LoadingDataStatusView errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.left_title_view;
      TextView leftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (leftTitleText == null) {
        break missingId;
      }

      id = R.id.middle_title_view;
      TextView middleTitleText = ViewBindings.findChildViewById(rootView, id);
      if (middleTitleText == null) {
        break missingId;
      }

      id = R.id.select_exam_recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, and it runs only
      // after all four lookups pass.
      return new SelectJustExamBinding((LinearLayout) rootView, errorPage, leftTitleText,
          middleTitleText, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
