/*
 * Binds the comment header layout, a LinearLayout root holding a divider and a TabLayout. bind
 * checks the divider first, then the tab layout, and throws an exception naming whichever id is
 * missing first. The root is exposed twice: privately through getRoot and publicly as the root
 * field, and both hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beizi.fusion.R;
import com.lorlanex.android.tiku.widgets.tablayout.TabLayout;

public final class QuestionCommentHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView; bind casts it rather than looking it up, so it can never be missing.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TabLayout tabLayout;

  private QuestionCommentHeaderBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout root, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCommentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the app's R for the layout, while divider is read from the imported R of another
    // package.
    View root = inflater.inflate(com.android.tiku.fireman.R.layout.layout_question_comment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCommentHeaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This cast runs before the tab_layout lookup, so a root that is not a LinearLayout fails
      // with ClassCastException even when tab_layout is absent. id is left unchanged here because
      // nothing is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = com.android.tiku.fireman.R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new QuestionCommentHeaderBinding((LinearLayout) rootView, divider, root, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
