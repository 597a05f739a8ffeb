/*
 * Binds frg_home, a RelativeLayout root that contains a header RelativeLayout, a background image,
 * a ListView of courses and two title texts. inflate builds the tree and calls bind. bind looks up
 * five children by id, takes the sixth reference, containerLayout, directly from the root, and
 * throws on the first absent child. getRoot and containerLayout therefore refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class FrgHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView homeTabBgImage;

  @NonNull
  public final ListView lvExcellentCourse;

  /**
   * Bound from the rlyt_home_header id, so the field name differs from the id name.
   */
  @NonNull
  public final RelativeLayout homeHeader;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView tvHomeTitle;

  @NonNull
  public final TextView tvHomeTitleRight;

  private FrgHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView homeTabBgImage,
      @NonNull ListView lvExcellentCourse, @NonNull RelativeLayout homeHeader,
      @NonNull RelativeLayout containerLayout, @NonNull TextView tvHomeTitle,
      @NonNull TextView tvHomeTitleRight) {
    this.rootView = rootView;
    this.homeTabBgImage = homeTabBgImage;
    this.lvExcellentCourse = lvExcellentCourse;
    this.homeHeader = homeHeader;
    this.containerLayout = containerLayout;
    this.tvHomeTitle = tvHomeTitle;
    this.tvHomeTitleRight = tvHomeTitleRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the returned root is unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the root when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.frg_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with that view's id.
    int id;
    missingId: {
      id = R.id.home_tab_bg_image;
      ImageView homeTabBgImage = ViewBindings.findChildViewById(rootView, id);
      if (homeTabBgImage == null) {
        break missingId;
      }

      id = R.id.lv_excellent_course;
      ListView lvExcellentCourse = ViewBindings.findChildViewById(rootView, id);
      if (lvExcellentCourse == null) {
        break missingId;
      }

      id = R.id.rlyt_home_header;
      RelativeLayout homeHeader = ViewBindings.findChildViewById(rootView, id);
      if (homeHeader == null) {
        break missingId;
      }

      // The root cannot be found with findChildViewById, which checks only descendants, so the
      // container is the cast root itself. It is taken between the header and title lookups, and
      // the only way it can fail is a ClassCastException.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      id = R.id.tv_home_title;
      TextView tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_home_title_right;
      TextView tvHomeTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitleRight == null) {
        break missingId;
      }

      // rootView and containerLayout are the same RelativeLayout, passed twice.
      return new FrgHomeBinding((RelativeLayout) rootView, homeTabBgImage, lvExcellentCourse,
          homeHeader, containerLayout, tvHomeTitle, tvHomeTitleRight);
    }
    // Builds the message from the full resource name of the id that failed, for example the
    // tv_home_title_right entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
