/*
 * Binds a list footer layout whose root LinearLayout is exposed both through getRoot and as the
 * footer field, together with one required TextView found by id. inflate builds the layout and
 * delegates to bind, which throws with the text view's id when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArticleListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView loadingMoreFooterView;

  private ArticleListFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout footer,
      @NonNull TextView loadingMoreFooterView) {
    this.rootView = rootView;
    this.footer = footer;
    this.loadingMoreFooterView = loadingMoreFooterView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so bind gets the layout root; parent only supplies layout params,
    // and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.article_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById skips the root itself, so the footer, being the root, is obtained by cast
   * rather than lookup. That cast runs first: a root that is not a LinearLayout fails with
   * ClassCastException before the text view is checked.
   */
  @NonNull
  public static ArticleListFooterBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the footer container.
    LinearLayout footer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.loading_more_footer_view;
      TextView loadingMoreFooterView = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreFooterView == null) {
        break missingId;
      }

      // footer and rootView are the same object, stored twice.
      return new ArticleListFooterBinding((LinearLayout) rootView, footer, loadingMoreFooterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
