/*
 * Binds the two children of the view_choice_question_option merge layout, an option marker and its
 * content view, to typed fields. Because the layout is a merge, inflate adds its children straight
 * into the given parent and then binds that parent, so the parent itself becomes the root. bind
 * checks the marker first, then the content, and throws a NullPointerException naming the first ID
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.question.widget.imagetext.QuestionImageTextView;

/**
 * View binding for the {@code view_choice_question_option} merge layout.
 */
public final class ChoiceQuestionOptionBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final CheckedTextView optionIcon;

  @NonNull
  public final QuestionImageTextView optionContent;

  private ChoiceQuestionOptionBinding(@NonNull View root, @NonNull CheckedTextView optionIcon,
      @NonNull QuestionImageTextView optionContent) {
    this.root = root;
    this.optionIcon = optionIcon;
    this.optionContent = optionContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ChoiceQuestionOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a parent is required; this explicit check fails
    // fast with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_choice_question_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ChoiceQuestionOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chktv_option_icon;
      CheckedTextView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.itv_option_content;
      QuestionImageTextView optionContent = ViewBindings.findChildViewById(rootView, id);
      if (optionContent == null) {
        break missingId;
      }

      return new ChoiceQuestionOptionBinding(rootView, optionIcon, optionContent);
    }
    // getResourceName turns the numeric ID stored before the failed lookup into its readable
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
