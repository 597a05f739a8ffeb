/*
 * Wraps the chapter-exercise layout so callers get typed references to its question-type grid,
 * header bar, eight question-count buttons and text labels. inflate builds the view tree from the
 * layout resource and passes its root to bind, which looks up every required child once and hands
 * them all to the private constructor. bind can also be called directly on a view tree inflated
 * elsewhere. All fields are final, so each keeps pointing at the same view for the binding's life.
 * A missing child stops construction with an exception naming the absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.widgets.ScrollViewGridView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActNewWelsaNexBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as the LinearLayout that
   * bind cast it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollViewGridView questionTypeGrid;

  /**
   * Holds the binding built from the included header view rather than the raw view, so the
   * header's own children are reached through this object.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final LinearLayout questionTypeContainer;

  /**
   * Each of the eight count buttons maps to one layout id ending in the number in its field name
   * (5, 10, 15, 20, 30, 40, 60 or 80); bind looks them up in the order 10 to 40, then 5, then 60
   * and 80.
   */
  @NonNull
  public final Button requestNum10Button;

  @NonNull
  public final Button requestNum15Button;

  @NonNull
  public final Button requestNum20Button;

  @NonNull
  public final Button requestNum30Button;

  @NonNull
  public final Button requestNum40Button;

  @NonNull
  public final Button requestNum5Button;

  @NonNull
  public final Button requestNum60Button;

  @NonNull
  public final Button requestNum80Button;

  @NonNull
  public final TextView beginExerciseText;

  @NonNull
  public final TextView questionTypeText;

  @NonNull
  public final TextView selectQuestionNumText;

  private ActNewWelsaNexBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollViewGridView questionTypeGrid, @NonNull BackBarBinding header,
      @NonNull LinearLayout questionTypeContainer, @NonNull Button requestNum10Button,
      @NonNull Button requestNum15Button, @NonNull Button requestNum20Button,
      @NonNull Button requestNum30Button, @NonNull Button requestNum40Button,
      @NonNull Button requestNum5Button, @NonNull Button requestNum60Button,
      @NonNull Button requestNum80Button, @NonNull TextView beginExerciseText,
      @NonNull TextView questionTypeText, @NonNull TextView selectQuestionNumText) {
    this.rootView = rootView;
    this.questionTypeGrid = questionTypeGrid;
    this.header = header;
    this.questionTypeContainer = questionTypeContainer;
    this.requestNum10Button = requestNum10Button;
    this.requestNum15Button = requestNum15Button;
    this.requestNum20Button = requestNum20Button;
    this.requestNum30Button = requestNum30Button;
    this.requestNum40Button = requestNum40Button;
    this.requestNum5Button = requestNum5Button;
    this.requestNum60Button = requestNum60Button;
    this.requestNum80Button = requestNum80Button;
    this.beginExerciseText = beginExerciseText;
    this.questionTypeText = questionTypeText;
    this.selectQuestionNumText = selectQuestionNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActNewWelsaNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActNewWelsaNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching stays false here and is done by hand below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.act_new_chapter_exercise, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActNewWelsaNexBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of this block on a null result, so the code after
    // the block sees the id of the first view not found; for example, if only request_num_5 is
    // absent, the eight earlier lookups succeed and the message names request_num_5.
    missingId: {
      id = R.id.gv_question_type;
      ScrollViewGridView questionTypeGrid = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeGrid == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here; the typed wrapper
      // comes from BackBarBinding.bind on the next step.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the header happens before the remaining lookups, so whatever BackBarBinding.bind
      // reports for the header comes ahead of any check on the views below it.
      BackBarBinding binding_header = BackBarBinding.bind(header);

      id = R.id.ll_question_type_container;
      LinearLayout questionTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeContainer == null) {
        break missingId;
      }

      id = R.id.request_num_10;
      Button requestNum10Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum10Button == null) {
        break missingId;
      }

      id = R.id.request_num_15;
      Button requestNum15Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum15Button == null) {
        break missingId;
      }

      id = R.id.request_num_20;
      Button requestNum20Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum20Button == null) {
        break missingId;
      }

      id = R.id.request_num_30;
      Button requestNum30Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum30Button == null) {
        break missingId;
      }

      id = R.id.request_num_40;
      Button requestNum40Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum40Button == null) {
        break missingId;
      }

      id = R.id.request_num_5;
      Button requestNum5Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum5Button == null) {
        break missingId;
      }

      id = R.id.request_num_60;
      Button requestNum60Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum60Button == null) {
        break missingId;
      }

      id = R.id.request_num_80;
      Button requestNum80Button = ViewBindings.findChildViewById(rootView, id);
      if (requestNum80Button == null) {
        break missingId;
      }

      id = R.id.tv_begin_exercise;
      TextView beginExerciseText = ViewBindings.findChildViewById(rootView, id);
      if (beginExerciseText == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      TextView questionTypeText = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeText == null) {
        break missingId;
      }

      id = R.id.tv_select_questionnum;
      TextView selectQuestionNumText = ViewBindings.findChildViewById(rootView, id);
      if (selectQuestionNumText == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; bind called on a view of another type passes
      // every lookup and then fails here with a ClassCastException instead of the missing-id
      // message.
      return new ActNewWelsaNexBinding((LinearLayout) rootView, questionTypeGrid,
          binding_header, questionTypeContainer, requestNum10Button, requestNum15Button,
          requestNum20Button, requestNum30Button, requestNum40Button, requestNum5Button,
          requestNum60Button, requestNum80Button, beginExerciseText, questionTypeText,
          selectQuestionNumText);
    }
    // Reached only through a break, so id names the view findChildViewById returned null for; the
    // resource name gives the package, type and entry of that id rather than its bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
