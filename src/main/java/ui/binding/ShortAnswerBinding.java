package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.lorlanex.android.tiku.question.subject.SubjectPicLayout;

public final class ShortAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etFillAnswer;

  @NonNull
  public final SubjectPicLayout picLayout;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvConfirmAnswer;

  private ShortAnswerBinding(@NonNull ConstraintLayout root,
      @NonNull EditText etFillAnswer,
      @NonNull SubjectPicLayout picLayout,
      @NonNull TextView tvSwitch,
      @NonNull TextView tvConfirmAnswer) {
    this.root = root;
    this.etFillAnswer = etFillAnswer;
    this.picLayout = picLayout;
    this.tvSwitch = tvSwitch;
    this.tvConfirmAnswer = tvConfirmAnswer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShortAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShortAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.short_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShortAnswerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_fill_answer;
      EditText etFillAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etFillAnswer == null) {
        break missingId;
      }

      id = R.id.pic_layout;
      SubjectPicLayout picLayout = ViewBindings.findChildViewById(rootView, id);
      if (picLayout == null) {
        break missingId;
      }

      id = R.id.tv_switch;
      TextView tvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitch == null) {
        break missingId;
      }

      id = R.id.tv_confirm_answer;
      TextView tvConfirmAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAnswer == null) {
        break missingId;
      }

      return new ShortAnswerBinding((ConstraintLayout) rootView, etFillAnswer, picLayout, tvSwitch, tvConfirmAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
