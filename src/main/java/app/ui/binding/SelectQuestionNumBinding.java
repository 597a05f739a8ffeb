/*
 * Binds the views of a question-count selection screen under a RelativeLayout root: eight count
 * buttons, two switches, two text views, a tip area, a header bar and one more plain view. inflate
 * creates the layout without attaching, optionally adds it to a parent, and calls bind. bind looks
 * up the header first and wraps it with BackBarBinding.bind, then fetches the remaining fourteen
 * views in a fixed order. The first missing ID ends the search with a NullPointerException naming
 * that ID. The finished object holds only final references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.SwitchButton;

public final class SelectQuestionNumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a view: bind passes the found header view to BackBarBinding.bind,
   * and callers reach the header through that object.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final Button requestNum10;

  @NonNull
  public final Button requestNum15;

  @NonNull
  public final Button requestNum20;

  @NonNull
  public final Button requestNum25;

  @NonNull
  public final Button requestNum30;

  @NonNull
  public final Button requestNum35;

  @NonNull
  public final Button requestNum40;

  /**
   * Looked up after the 40 button, so the buttons are not checked in numeric order; a missing
   * request_num_5 is reported only once all seven larger counts were found.
   */
  @NonNull
  public final Button requestNum5;

  @NonNull
  public final RelativeLayout tipContainer;

  @NonNull
  public final SwitchButton selectQuePrompt;

  @NonNull
  public final SwitchButton switchOnlyUndo;

  @NonNull
  public final TextView questionNumText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final View driverFirst;

  private SelectQuestionNumBinding(@NonNull RelativeLayout rootView, @NonNull BackBarBinding header,
      @NonNull Button requestNum10, @NonNull Button requestNum15, @NonNull Button requestNum20,
      @NonNull Button requestNum25, @NonNull Button requestNum30, @NonNull Button requestNum35,
      @NonNull Button requestNum40, @NonNull Button requestNum5,
      @NonNull RelativeLayout tipContainer, @NonNull SwitchButton selectQuePrompt,
      @NonNull SwitchButton switchOnlyUndo, @NonNull TextView questionNumText,
      @NonNull TextView tipText, @NonNull View driverFirst) {
    this.rootView = rootView;
    this.header = header;
    this.requestNum10 = requestNum10;
    this.requestNum15 = requestNum15;
    this.requestNum20 = requestNum20;
    this.requestNum25 = requestNum25;
    this.requestNum30 = requestNum30;
    this.requestNum35 = requestNum35;
    this.requestNum40 = requestNum40;
    this.requestNum5 = requestNum5;
    this.tipContainer = tipContainer;
    this.selectQuePrompt = selectQuePrompt;
    this.switchOnlyUndo = switchOnlyUndo;
    this.questionNumText = questionNumText;
    this.tipText = tipText;
    this.driverFirst = driverFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectQuestionNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectQuestionNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout parameters from
    // parent without being added to it.
    View root = inflater.inflate(R.layout.act_select_question_num, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectQuestionNumBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is set before every lookup, so the break leaves it naming the view that failed. For
    // example, if request_num_25 is absent, id equals R.id.request_num_25 at the throw, and no
    // later ID is checked.
    missingId: {
      id = R.id.header;
      // Looked up as a plain View because only the wrapped binding built from it is kept.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any exception thrown by BackBarBinding.bind propagates from here, before the remaining
      // fourteen IDs are checked.
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.request_num_10;
      Button requestNum10 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum10 == null) {
        break missingId;
      }

      id = R.id.request_num_15;
      Button requestNum15 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum15 == null) {
        break missingId;
      }

      id = R.id.request_num_20;
      Button requestNum20 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum20 == null) {
        break missingId;
      }

      id = R.id.request_num_25;
      Button requestNum25 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum25 == null) {
        break missingId;
      }

      id = R.id.request_num_30;
      Button requestNum30 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum30 == null) {
        break missingId;
      }

      id = R.id.request_num_35;
      Button requestNum35 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum35 == null) {
        break missingId;
      }

      id = R.id.request_num_40;
      Button requestNum40 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum40 == null) {
        break missingId;
      }

      id = R.id.request_num_5;
      Button requestNum5 = ViewBindings.findChildViewById(rootView, id);
      if (requestNum5 == null) {
        break missingId;
      }

      id = R.id.rl_tip_container;
      RelativeLayout tipContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipContainer == null) {
        break missingId;
      }

      id = R.id.sw_select_que_prompt;
      SwitchButton selectQuePrompt = ViewBindings.findChildViewById(rootView, id);
      if (selectQuePrompt == null) {
        break missingId;
      }

      id = R.id.switch_only_undo;
      SwitchButton switchOnlyUndo = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlyUndo == null) {
        break missingId;
      }

      id = R.id.tv_select_questionnum;
      TextView questionNumText = ViewBindings.findChildViewById(rootView, id);
      if (questionNumText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.v_dirver_first;
      View driverFirst = ViewBindings.findChildViewById(rootView, id);
      if (driverFirst == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast to RelativeLayout throws
      // ClassCastException for any other root class.
      return new SelectQuestionNumBinding((RelativeLayout) rootView, headerBinding, requestNum10,
          requestNum15, requestNum20, requestNum25, requestNum30, requestNum35, requestNum40,
          requestNum5, tipContainer, selectQuePrompt, switchOnlyUndo, questionNumText, tipText,
          driverFirst);
    }
    // Resolves the failing id to its resource name so that the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
