/*
 * Inflates the introduction layout and keeps typed references to its two title text views and two
 * body text views. inflate builds the tree and delegates to bind. bind requires all four children
 * and throws on the first one it cannot find. All references are final, so a binding always refers
 * to the tree it was created from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutTenThousandExamIntroduceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Bound from R.id.introduce_1; the other three fields follow the same pattern, with the
   * underscores removed from introduce_2, introduce_title_1 and introduce_title_2.
   */
  @NonNull
  public final TextView introduce1;

  @NonNull
  public final TextView introduce2;

  @NonNull
  public final TextView introduceTitle1;

  @NonNull
  public final TextView introduceTitle2;

  private LayoutTenThousandExamIntroduceBinding(@NonNull RelativeLayout root,
      @NonNull TextView introduce1, @NonNull TextView introduce2,
      @NonNull TextView introduceTitle1, @NonNull TextView introduceTitle2) {
    this.root = root;
    this.introduce1 = introduce1;
    this.introduce2 = introduce2;
    this.introduceTitle1 = introduceTitle1;
    this.introduceTitle2 = introduceTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTenThousandExamIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTenThousandExamIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_ten_thousand_exam_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTenThousandExamIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the error.
    int id;
    // Lookups run in declared order, so if introduce_2 is the first view absent, the loop stops
    // there and introduce_title_1 and introduce_title_2 are never checked.
    missingId: {
      id = R.id.introduce_1;
      TextView introduce1 = ViewBindings.findChildViewById(rootView, id);
      if (introduce1 == null) {
        break missingId;
      }

      id = R.id.introduce_2;
      TextView introduce2 = ViewBindings.findChildViewById(rootView, id);
      if (introduce2 == null) {
        break missingId;
      }

      id = R.id.introduce_title_1;
      TextView introduceTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitle1 == null) {
        break missingId;
      }

      id = R.id.introduce_title_2;
      TextView introduceTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitle2 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type raises ClassCastException.
      return new LayoutTenThousandExamIntroduceBinding((RelativeLayout) rootView, introduce1,
          introduce2, introduceTitle1, introduceTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
