/*
 * Wraps a layout made of a single RecyclerView, which serves as both the binding root and the
 * recyclerView field. inflate creates it and passes it to bind, which checks for null and casts
 * without any child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class RecordTypeMenuBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecordTypeMenuBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordTypeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordTypeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds afterwards so root stays the RecyclerView; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.record_type_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordTypeMenuBinding bind(@NonNull View rootView) {
    // Needed because casting null would succeed and yield a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a RecyclerView; both fields then point to
    // it.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new RecordTypeMenuBinding((RecyclerView) rootView, recyclerView);
  }
}
