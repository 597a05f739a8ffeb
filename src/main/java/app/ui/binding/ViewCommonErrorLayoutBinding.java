/*
 * Binds an error page layout whose views are merged straight into a caller-supplied parent: an
 * image, a description and a header bound through BackBarBinding. Only the two-argument inflate
 * exists, and it always attaches before binding the parent. getRoot therefore returns that parent
 * rather than a view of its own.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tanodxyz.itext722g.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewCommonErrorLayoutBinding  implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivErrorPage;

  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final TextView tvErrorPageDesc;

  private ViewCommonErrorLayoutBinding(@NonNull View rootView, @NonNull ImageView ivErrorPage,
      @NonNull BackBarBinding header, @NonNull TextView tvErrorPageDesc) {
    this.rootView = rootView;
    this.ivErrorPage = ivErrorPage;
    this.header = header;
    this.tvErrorPageDesc = tvErrorPageDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent and its result is ignored; bind then searches for
    // the children within parent.
    inflater.inflate(com.android.tiku.fireman.R.layout.view_common_error_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommonErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id and tv_error_page_desc come from another package's R class, while the layout and
      // header ids use the app's R, so the XML must reference those same id resources.
      id = R.id.iv_error_page;
      ImageView ivErrorPage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorPage == null) {
        break missingId;
      }

      id = com.android.tiku.fireman.R.id.rlyt_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to BackBarBinding.bind before the last lookup runs, and the
      // nested binding it returns is stored instead of the raw view.
      BackBarBinding binding_header = BackBarBinding.bind(header);

      id = R.id.tv_error_page_desc;
      TextView tvErrorPageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPageDesc == null) {
        break missingId;
      }

      // rootView is stored uncast because the parent passed in by inflate may be any View type.
      return new ViewCommonErrorLayoutBinding(rootView, ivErrorPage, binding_header, tvErrorPageDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
