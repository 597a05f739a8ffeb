/*
 * Gives typed access to the two analysis labels of layout_bottom. bind checks both in order and
 * either returns the binding or throws naming the missing ID; AssessmentReportBinding calls bind
 * on its included bottom view, so a failure here also stops that parent binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for layout_bottom: tvWrongAnalysis, tvAllAnalysis.
 */
public final class LayoutBottomBinding implements ViewBinding {
  /**
   * The section's top-level LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWrongAnalysis;

  @NonNull
  public final TextView tvAllAnalysis;

  private LayoutBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWrongAnalysis, @NonNull TextView tvAllAnalysis) {
    this.rootView = rootView;
    this.tvWrongAnalysis = tvWrongAnalysis;
    this.tvAllAnalysis = tvAllAnalysis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so its layout parameters apply, while attaching happens only via
    // the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The first missing label breaks out to the throw; with both absent only tv_wrong_analysis is
    // reported.
    missingId: {
      id = R.id.tv_wrong_analysis;
      TextView tvWrongAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvWrongAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_all_analysis;
      TextView tvAllAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAnalysis == null) {
        break missingId;
      }

      // The cast expects the section root to be a LinearLayout, including when bound from an
      // included view.
      return new LayoutBottomBinding((LinearLayout) rootView, tvWrongAnalysis, tvAllAnalysis);
    }
    // Turns the recorded ID into a resource name so the exception names the missing label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
