/*
 * Wraps the item_commit_q_bug layout, whose root view is itself an AppCompatCheckBox, so bind does
 * no child lookup and only casts the root. getRoot and checkBox therefore return the same object.
 * The two inflate overloads differ only in whether a parent supplies LayoutParams and receives the
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.android.tiku.fireman.R;

public final class CommitBugCheckBoxBinding implements ViewBinding {
  @NonNull
  private final AppCompatCheckBox rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  private CommitBugCheckBoxBinding(@NonNull AppCompatCheckBox rootView,
      @NonNull AppCompatCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public AppCompatCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static CommitBugCheckBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommitBugCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_commit_q_bug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommitBugCheckBoxBinding bind(@NonNull View rootView) {
    // This check catches callers that ignore the NonNull annotation and reports the parameter
    // name, rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

    return new CommitBugCheckBoxBinding((AppCompatCheckBox) rootView, checkBox);
  }
}
