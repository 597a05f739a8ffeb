/*
 * Inflates estimate_report_question_item_layout straight into a required parent and binds that
 * parent as the root. getRoot() therefore returns the parent, not a view of the layout's own. The
 * split line and the count and question type texts are then found among the parent's children by
 * id. If one is missing, a NullPointerException names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class QuestionItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View lineSplit;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView questionTypeText;

  private QuestionItemBinding(@NonNull View rootView, @NonNull View lineSplit,
      @NonNull TextView countText, @NonNull TextView questionTypeText) {
    this.rootView = rootView;
    this.lineSplit = lineSplit;
    this.countText = countText;
    this.questionTypeText = questionTypeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.line_split;
      View lineSplit = ViewBindings.findChildViewById(rootView, id);
      if (lineSplit == null) {
        break missingId;
      }

      // The count id comes from a different R class than the others. The lookup finds the view
      // only if this int matches the inflated one.
      id = com.beizi.fusion.R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView questionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeText == null) {
        break missingId;
      }

      // The cast to View is a no-op, so any view type may serve as the root here.
      return new QuestionItemBinding((View) rootView, lineSplit, countText, questionTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no detached overload, because the inflated views are added to the parent and the
   * parent becomes the root.
   */
  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent at once and returns parent, so nothing
    // needs to be added by hand.
    inflater.inflate(R.layout.estimate_report_question_item_layout, parent);
    // If parent already holds views with these ids, each lookup returns the first match in the
    // parent's child order, which may not be the newly inflated view.
    return QuestionItemBinding.bind(parent);
  }
}
