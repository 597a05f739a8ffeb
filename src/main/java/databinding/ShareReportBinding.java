/*
 * Binds the share_report layout: twelve child views under a LinearLayout root. bind looks them up
 * from one ID array and hands the filled array to the private constructor, which casts each slot
 * to its field's type. So the ids order, the array order and the constructor's indexes must stay
 * in step. An absent child stops binding before any instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for share_report, the picture a challenge report is shared as: both players' avatars,
 * names, right counts and times, the result image and the crowns.
 */
public final class ShareReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView myAvatar;

  @NonNull
  public final ImageView opponentAvatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView myName;

  @NonNull
  public final TextView opponentName;

  @NonNull
  public final TextView myResult;

  @NonNull
  public final TextView opponentResult;

  @NonNull
  public final TextView myDuration;

  @NonNull
  public final TextView opponentDuration;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final View winCrown;

  @NonNull
  public final View loseCrown;

  /**
   * views must hold twelve entries in the order of ids in bind. A shorter array throws
   * ArrayIndexOutOfBoundsException, and a view of the wrong class at a slot throws
   * ClassCastException. Slots 10 and 11 are kept as plain View, so any view type serves for the
   * crowns.
   */
  private ShareReportBinding(@NonNull LinearLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.myAvatar = (ImageView) views[0];
    this.opponentAvatar = (ImageView) views[1];
    this.titleText = (TextView) views[2];
    this.myName = (TextView) views[3];
    this.opponentName = (TextView) views[4];
    this.myResult = (TextView) views[5];
    this.opponentResult = (TextView) views[6];
    this.myDuration = (TextView) views[7];
    this.opponentDuration = (TextView) views[8];
    this.resultImage = (ImageView) views[9];
    this.winCrown = views[10];
    this.loseCrown = views[11];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.share_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareReportBinding bind(@NonNull View rootView) {
    // The views in field order; the first one missing is named in the exception.
    int[] ids = {R.id.my_avatar, R.id.opponent_avatar, R.id.title_text, R.id.my_name, R.id.opponent_name, R.id.my_result, R.id.opponent_result, R.id.my_duration, R.id.opponent_duration, R.id.result_image, R.id.win_crown, R.id.lose_crown};
    View[] views = new View[ids.length];
    // Checks in array order and throws at the first gap. With my_name (index 3) and win_crown
    // (index 10) both missing, the message names my_name after slots 0 to 2 were filled.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    return new ShareReportBinding((LinearLayout) rootView, views);
  }
}
