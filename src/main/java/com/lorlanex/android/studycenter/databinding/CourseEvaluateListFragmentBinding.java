/*
 * Binds the course evaluation list screen to fields under a LinearLayout root: a RecyclerView, a
 * loading status view and an evaluate button. The inflate overloads create the tree and delegate
 * to bind, which checks the three IDs in order with findViewById and throws on the first one
 * absent. The binding holds references only and sets no adapter, state or listener.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for course_evaluate_list_fragment: the root and recycler_view, status_view, btn_evaluate.
 */
public final class CourseEvaluateListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final Button btnEvaluate;

  private CourseEvaluateListFragmentBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LoadingDataStatusView statusView, @NonNull Button btnEvaluate) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.statusView = statusView;
    this.btnEvaluate = btnEvaluate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEvaluateListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEvaluateListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added by hand afterwards, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.course_evaluate_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEvaluateListFragmentBinding bind(@NonNull View rootView) {
    // If recycler_view is absent the method stops here, so status_view and btn_evaluate are never
    // checked.
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    if (recyclerView == null) {
      throw new NullPointerException("Missing required view with ID: recycler_view");
    }
    LoadingDataStatusView statusView = rootView.findViewById(R.id.status_view);
    if (statusView == null) {
      throw new NullPointerException("Missing required view with ID: status_view");
    }
    Button btnEvaluate = rootView.findViewById(R.id.btn_evaluate);
    if (btnEvaluate == null) {
      throw new NullPointerException("Missing required view with ID: btn_evaluate");
    }
    // A root that is not a LinearLayout throws ClassCastException, but only after all three
    // lookups succeed.
    return new CourseEvaluateListFragmentBinding((LinearLayout) rootView, recyclerView, statusView, btnEvaluate);
  }
}
