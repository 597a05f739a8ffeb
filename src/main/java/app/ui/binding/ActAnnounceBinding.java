/*
 * Holds typed references to the views of the act_announce layout: a RelativeLayout root, an error
 * page, a header and a ListView. Both inflate overloads lead into bind. bind looks up each child
 * by ID and either builds the holder or throws, naming the first absent view. The fields are final
 * and set once, so a holder stays tied to the view tree it was bound from.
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

public final class ActAnnounceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CryErrorPage errorPage;

  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final ListView notificationList;

  private ActAnnounceBinding(@NonNull RelativeLayout rootView, @NonNull CryErrorPage errorPage,
      @NonNull BackBarBinding header, @NonNull ListView notificationList) {
    this.rootView = rootView;
    this.errorPage = errorPage;
    this.header = header;
    this.notificationList = notificationList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root can take layout parameters from it.
    // Attachment, when requested, happens on the next lines, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAnnounceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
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
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.notification_list;
      ListView notificationList = ViewBindings.findChildViewById(rootView, id);
      if (notificationList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, after
      // every child lookup has already passed.
      return new ActAnnounceBinding((RelativeLayout) rootView, errorPage, headerBinding,
          notificationList);
    }
    // This line is reached only through a break, so id holds the last ID tried; for example, if
    // the list is absent, the message names the notification_list resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
