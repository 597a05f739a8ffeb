package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lorlanex.android.tiku.question.widget.FillBlankQuestionTitleView;

public final class OptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final FillBlankQuestionTitleView contentView;

  private OptionItemBinding(@NonNull LinearLayout root,
      @NonNull TextView indexText,
      @NonNull FillBlankQuestionTitleView contentView) {
    this.root = root;
    this.indexText = indexText;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.content_view;
      FillBlankQuestionTitleView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      return new OptionItemBinding((LinearLayout) rootView, indexText, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
