/*
 * Holds typed references to the three text views of the analyze_yes_no layout, under its
 * LinearLayout root. inflate inflates the layout and hands the root to bind, and bind can also
 * wrap an existing view. bind checks the views in field order and throws at the first absent one,
 * naming its resource.
 */
package ui.binding;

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
 * Binding for analyze_yes_no: tvYes, tvNo, tvFixBug.
 */
public final class AnalyzeYesNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvYes;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvFixBug;

  /**
   * The constructor is private and is reached only from bind, once all three views are found.
   */
  private AnalyzeYesNoBinding(@NonNull LinearLayout rootView, @NonNull TextView tvYes, @NonNull TextView tvNo, @NonNull TextView tvFixBug) {
    this.rootView = rootView;
    this.tvYes = tvYes;
    this.tvNo = tvNo;
    this.tvFixBug = tvFixBug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyzeYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyzeYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the root. Attaching is done below only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.analyze_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyzeYesNoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_fix_bug;
      TextView tvFixBug = ViewBindings.findChildViewById(rootView, id);
      if (tvFixBug == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a LinearLayout.
      return new AnalyzeYesNoBinding((LinearLayout) rootView, tvYes, tvNo, tvFixBug);
    }
    // id is the ID of the failed lookup. For example, it is R.id.tv_no when tv_yes was found and
    // tv_no was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
