/*
 * Holds the root of activity_mock_ranking as a ConstraintLayout and nothing else, since no child
 * views are bound. inflate creates the tree, optionally adds it to a parent, then delegates to
 * bind, which only checks for null and casts.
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

/**
 * View binding for the {@code activity_mock_ranking} layout.
 */
public final class MockRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  private MockRankingBinding(@NonNull ConstraintLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MockRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mock_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockRankingBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard; without it a null root
    // would pass the cast and be stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MockRankingBinding((ConstraintLayout) rootView);
  }
}
