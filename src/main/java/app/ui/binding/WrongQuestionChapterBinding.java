/*
 * Binds the wrong-question chapter fragment layout, a FrameLayout with a RecyclerView and a
 * loading view, to typed fields. bind finds both children and passes the loading view to the
 * static bind of LoadingViewBinding. It then returns a holder with final fields that keeps the
 * resulting nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class WrongQuestionChapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds a nested binding built from the found loading view, not the view itself.
   */
  @NonNull
  public final LoadingViewBinding viewLoading;

  private WrongQuestionChapterBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LoadingViewBinding viewLoading) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongQuestionChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wrong_question_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongQuestionChapterBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // id is set before this search, so a missing loading view breaks out with its id. A missing
      // list would already have broken out with the list's id.
      id = R.id.view_loading;
      View viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }
      // Wrapping happens only after the loading view itself was found, so a missing view never
      // reaches this call.
      LoadingViewBinding binding_viewLoading = LoadingViewBinding.bind(viewLoading);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new WrongQuestionChapterBinding((FrameLayout) rootView, recyclerView,
          binding_viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
