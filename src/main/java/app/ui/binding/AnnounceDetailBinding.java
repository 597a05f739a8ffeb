/*
 * Holds typed references to the announcement detail screen's views: a web content view, push-time
 * and title texts, a header wrapped in a nested back-bar binding, and a view with id vm. Both
 * inflate paths end in bind. bind looks up each child by id in a fixed order, then either builds
 * the binding or throws naming the first id it could not find. The root must be a RelativeLayout
 * because bind casts it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HqWebView;

public final class AnnounceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final HqWebView announceContent;

  @NonNull
  public final TextView announcePushtime;

  @NonNull
  public final TextView announceTitle;

  /**
   * A second binding built by BackBarBinding.bind over the view with id header, rather than that
   * view itself.
   */
  @NonNull
  public final BackBarBinding header;

  @NonNull
  public final View vmView;

  private AnnounceDetailBinding(@NonNull RelativeLayout rootLayout,
      @NonNull HqWebView announceContent, @NonNull TextView announcePushtime,
      @NonNull TextView announceTitle, @NonNull BackBarBinding header, @NonNull View vmView) {
    this.rootLayout = rootLayout;
    this.announceContent = announceContent;
    this.announcePushtime = announcePushtime;
    this.announceTitle = announceTitle;
    this.header = header;
    this.vmView = vmView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static AnnounceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root's params are not resolved against any container and
    // nothing is attached.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static AnnounceDetailBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the add happens below. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.act_announce_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnounceDetailBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.announce_detail_content;
      HqWebView announceContent = ViewBindings.findChildViewById(rootView, id);
      if (announceContent == null) {
        break missingId;
      }

      id = R.id.announce_detail_pushtime;
      TextView announcePushtime = ViewBindings.findChildViewById(rootView, id);
      if (announcePushtime == null) {
        break missingId;
      }

      id = R.id.announce_detail_title;
      TextView announceTitle = ViewBindings.findChildViewById(rootView, id);
      if (announceTitle == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      BackBarBinding headerBinding = BackBarBinding.bind(header);

      id = R.id.vm;
      View vm = ViewBindings.findChildViewById(rootView, id);
      if (vm == null) {
        break missingId;
      }

      return new AnnounceDetailBinding(((RelativeLayout) rootView), announceContent,
          announcePushtime, announceTitle, headerBinding, vm);
    }
    // If announce_detail_title were absent, the first two lookups succeed, the break leaves id at
    // the title id, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
