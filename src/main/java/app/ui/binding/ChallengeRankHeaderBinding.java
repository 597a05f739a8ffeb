/*
 * Binds the challenge ranking header: two constraint layouts, an avatar image and six text views.
 * There is no standalone inflate here. inflateInto inflates the layout straight into a required
 * parent and then binds that parent, so every lookup searches the parent's children. As a result
 * getRoot returns the parent itself rather than a view owned by this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.CircleImageView;

public final class ChallengeRankHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout headerPanel;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final ConstraintLayout listHeaderLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView rankingNoText;

  @NonNull
  public final TextView rankingNoLabel;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView winLabel;

  private ChallengeRankHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout headerPanel, @NonNull CircleImageView avatarImage,
      @NonNull ConstraintLayout listHeaderLayout, @NonNull TextView descriptionText,
      @NonNull TextView nameLabel, @NonNull TextView rankingNoText,
      @NonNull TextView rankingNoLabel, @NonNull TextView userNameText,
      @NonNull TextView winLabel) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.avatarImage = avatarImage;
    this.listHeaderLayout = listHeaderLayout;
    this.descriptionText = descriptionText;
    this.nameLabel = nameLabel;
    this.rankingNoText = rankingNoText;
    this.rankingNoLabel = rankingNoLabel;
    this.userNameText = userNameText;
    this.winLabel = winLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChallengeRankHeaderBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup rootView) {
    // Rejects a null parent explicitly even though the parameter is annotated non-null, since the
    // annotation is not enforced at run time; the failure then names the parameter instead of
    // surfacing later.
    if (rootView == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to the given parent because it is non-null. Its return
    // value is ignored and bind receives the parent, so any view already in the parent with one of
    // these ids is also a candidate match.
    inflater.inflate(R.layout.layout_header_challenge_rank, rootView);
    return bind(rootView);
  }

  @NonNull
  public static ChallengeRankHeaderBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported by name.
    int id;
    // Nine lookups run in the order the fields are declared; the first null breaks out, skipping
    // the constructor.
    missingId: {
      id = R.id.header_panel;
      ConstraintLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.layout_list_header;
      ConstraintLayout listHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.tv_ranking_no;
      TextView rankingNoText = ViewBindings.findChildViewById(rootView, id);
      if (rankingNoText == null) {
        break missingId;
      }

      id = R.id.tv_ranking_no_label;
      TextView rankingNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (rankingNoLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.tv_win_label;
      TextView winLabel = ViewBindings.findChildViewById(rootView, id);
      if (winLabel == null) {
        break missingId;
      }

      // The root passed on is the view bind received, unchanged and uncast.
      return new ChallengeRankHeaderBinding(rootView, headerPanel, avatarImage, listHeaderLayout,
          descriptionText, nameLabel, rankingNoText, rankingNoLabel, userNameText, winLabel);
    }
    // id still holds the lookup that failed, e.g. tv_ranking_no when the first five views were
    // found, so the message names that one entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
