/*
 * Inflates the layout_course_comment_item layout and exposes its RelativeLayout root plus eleven
 * named children: an avatar, an image container, three image views, a rating bar, four text views
 * and a plain view. inflate builds the hierarchy and hands the root to bind, which resolves the
 * children one by one in field order. bind can also be called directly on a view that is already
 * inflated. If any child is absent, binding stops with a NullPointerException naming that child's
 * resource, so callers never receive a partly filled instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.CircleImageView;

public final class CourseCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LinearLayout commentImageContainer;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final RatingBar roomRatingBar;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final TextView officialReplyText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final View triangleView;

  private CourseCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView avatar, @NonNull LinearLayout commentImageContainer,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull RatingBar roomRatingBar, @NonNull TextView commentText,
      @NonNull TextView commentTime, @NonNull TextView officialReplyText,
      @NonNull TextView userNameText, @NonNull View triangleView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.commentImageContainer = commentImageContainer;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.roomRatingBar = roomRatingBar;
    this.commentText = commentText;
    this.commentTime = commentTime;
    this.officialReplyText = officialReplyText;
    this.userNameText = userNameText;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the root is inflated detached and without LayoutParams derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root LayoutParams that match the
    // parent's type. The addView below then attaches it only on request, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_course_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCommentItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives every lookup one shared failure path. id always holds the resource
    // being searched, so a break leaves it on the first missing child. For example, if image_2 is
    // absent, the message names image_2 even though image_1 was found, and image_3 onward are
    // never searched.
    missingId: {
      id = R.id.civ_avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment_image_view;
      // The container and image1 to image3 are each searched from rootView independently, so bind
      // does not check that the images sit inside the container.
      LinearLayout commentImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentImageContainer == null) {
        break missingId;
      }

      id = R.id.image_1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.room_ratingbar;
      RatingBar roomRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (roomRatingBar == null) {
        break missingId;
      }

      id = R.id.text_comment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.text_comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      id = R.id.text_official_reply;
      TextView officialReplyText = ViewBindings.findChildViewById(rootView, id);
      if (officialReplyText == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = R.id.view__triangle;
      View triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout. It runs only after all eleven lookups succeed, so
      // a wrong root type throws ClassCastException rather than the missing-view exception.
      return new CourseCommentItemBinding((RelativeLayout) rootView, avatar,
          commentImageContainer, image1, image2, image3, roomRatingBar, commentText, commentTime,
          officialReplyText, userNameText, triangleView);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    // It throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
