/*
 * Binds the hot video screen's RelativeLayout root to an error page, an included header and a list
 * view. The inflate overloads inflate the layout and pass its root to bind, which looks the
 * children up in order and throws naming the first missing id. The header is kept as its own
 * BackBarBinding rather than as a plain view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CryErrorPage;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HotVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final BackBarBinding headerBinding;

  @NonNull
  public final ListView listView;

  private HotVideoBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull BackBarBinding headerBinding, @NonNull ListView listView) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.headerBinding = headerBinding;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HotVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HotVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done by hand below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.act_hot_vedio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HotVideoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.error_page;
      CryErrorPage errorPage = ViewBindings.findChildViewById(rootView, id);
      if (errorPage == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are handled by the nested binding.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header binding is built before the list view is looked up, so if BackBarBinding.bind
      // throws, that exception surfaces instead of any report about a missing list view.
      BackBarBinding binding_headerBinding = BackBarBinding.bind(headerBinding);

      id = R.id.listview;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new HotVideoBinding((RelativeLayout) rootView, errorPage, binding_headerBinding,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
