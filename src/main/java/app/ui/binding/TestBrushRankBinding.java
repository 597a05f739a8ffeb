/*
 * Binds a layout whose ConstraintLayout root has no child views to look up, so the binding carries
 * only the root. Both inflate methods inflate it unattached, add it to parent when asked, and pass
 * it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class TestBrushRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TestBrushRankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBrushRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBrushRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_test_brush_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBrushRankBinding bind(@NonNull View rootView) {
    // Checked by hand because no lookup runs; without it a null root would pass the cast and
    // getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TestBrushRankBinding((ConstraintLayout) rootView);
  }
}
