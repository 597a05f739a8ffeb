/*
 * Binds the act_destroy_question layout to typed fields. inflate creates the view tree without
 * attaching it, adds it to a parent only on request, then hands it to bind. bind looks up the
 * error page, header and tree list by id and builds the immutable holder. The root must be a
 * RelativeLayout and all three views must be present, or bind throws before any holder exists.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

public final class DestroyQuestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final ListView tnvTree;

  private DestroyQuestionBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull BackBarBinding header, @NonNull ListView tnvTree) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.header = header;
    this.tnvTree = tnvTree;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DestroyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestroyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent still supplies layout
    // parameters; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.act_destroy_question, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DestroyQuestionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each check leaves this block at the first missing view, so only that id, in lookup order,
    // reaches the exception message.
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is found as a plain View and then wrapped by BackBarBinding.bind; the header
      // field stores that nested binding.
      BackBarBinding binding_header = BackBarBinding.bind(header);

      id = R.id.tnv_tree;
      ListView tnvTree = ViewBindings.findChildViewById(rootView, id);
      if (tnvTree == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout.
      return new DestroyQuestionBinding((RelativeLayout) rootView, errorPage, binding_header,
          tnvTree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
