/*
 * Inflates or wraps the fill_answer_item layout, giving typed access to its tvIndex label and
 * etAnswer input under a LinearLayout root. inflate builds the tree and hands it to bind, which
 * resolves both views by ID and throws a NullPointerException naming whichever is missing first.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fill_answer_item: tvIndex, etAnswer.
 */
public final class FillAnswerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final EditText etAnswer;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private FillAnswerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIndex, @NonNull EditText etAnswer) {
    this.rootView = rootView;
    this.tvIndex = tvIndex;
    this.etAnswer = etAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FillAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams, and the view
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FillAnswerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fill_answer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FillAnswerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // tv_index is looked up first, so a layout lacking both views reports tv_index.
    missingId: {
      id = R.id.tv_index;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new FillAnswerItemBinding((LinearLayout) rootView, tvIndex, etAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
