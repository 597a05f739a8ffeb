/*
 * Inflates or wraps a question panel made of a list, an edit text inside a footer container and a
 * submit text, exposing each as a typed field. Both inflate overloads funnel into bind, which
 * checks four ids in order and throws on the first one it cannot find. The root is cast to
 * FrameLayout when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class QuestionPanelBinding implements ViewBinding {
  /**
   * Returned by getRoot; a root of another type fails at the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout listFooterEditText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textSubmit;

  /**
   * Private; instances exist only after bind found all four views.
   */
  private QuestionPanelBinding(@NonNull FrameLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout listFooterEditText, @NonNull ListView listView,
      @NonNull TextView textSubmit) {
    this.rootView = rootView;
    this.editText = editText;
    this.listFooterEditText = listFooterEditText;
    this.listView = listView;
    this.textSubmit = textSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; parent, if given, only supplies LayoutParams and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_question_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionPanelBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that returned null, and the code after the block reports it.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.list_footer_edittext;
      // This local's spelling differs from the field listFooterEditText, but it is the same
      // reference passed to the constructor.
      LinearLayout listFooterEdittext = ViewBindings.findChildViewById(rootView, id);
      if (listFooterEdittext == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views.
      return new QuestionPanelBinding((FrameLayout) rootView, editText, listFooterEdittext,
          listView, textSubmit);
    }
    // For example, a missing text_submit makes the message carry that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
