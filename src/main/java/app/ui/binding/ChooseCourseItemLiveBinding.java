/*
 * Binds the views of a live-course list item layout to typed fields, with a root of the
 * CanvasClipConst class. Callers either inflate the layout, optionally adding it to a parent, or
 * bind a view that is already inflated; both paths end in bind. bind fetches ten child views by ID
 * in a fixed order. When all are present it casts the root and fills the final fields through the
 * private constructor; otherwise it throws a NullPointerException carrying the resource name of
 * the first ID it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipConst;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipFrame;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasImageView;

public final class ChooseCourseItemLiveBinding implements ViewBinding {
  /**
   * Typed as CanvasClipConst because bind casts the root to that class after every lookup
   * succeeds; a root of another class throws ClassCastException there.
   */
  @NonNull
  private final CanvasClipConst rootView;

  /**
   * A ConstraintLayout Barrier is a helper view that draws nothing, yet bind looks it up and fails
   * on it like any other required child.
   */
  @NonNull
  public final Barrier leftBarrier;

  @NonNull
  public final CanvasClipTextView bookText;

  @NonNull
  public final CanvasClipFrame liveStatusFrame;

  @NonNull
  public final CanvasClipTextView hasBookedText;

  @NonNull
  public final CanvasImageView coverImage;

  @NonNull
  public final CanvasImageView liveStatusImage;

  @NonNull
  public final TextView liveName;

  @NonNull
  public final CanvasClipTextView liveTime;

  @NonNull
  public final CanvasClipTextView bookCount;

  @NonNull
  public final CanvasClipTextView liveIn;

  private ChooseCourseItemLiveBinding(@NonNull CanvasClipConst rootView,
      @NonNull Barrier leftBarrier, @NonNull CanvasClipTextView bookText,
      @NonNull CanvasClipFrame liveStatusFrame, @NonNull CanvasClipTextView hasBookedText,
      @NonNull CanvasImageView coverImage, @NonNull CanvasImageView liveStatusImage,
      @NonNull TextView liveName, @NonNull CanvasClipTextView liveTime,
      @NonNull CanvasClipTextView bookCount, @NonNull CanvasClipTextView liveIn) {
    this.rootView = rootView;
    this.leftBarrier = leftBarrier;
    this.bookText = bookText;
    this.liveStatusFrame = liveStatusFrame;
    this.hasBookedText = hasBookedText;
    this.coverImage = coverImage;
    this.liveStatusImage = liveStatusImage;
    this.liveName = liveName;
    this.liveTime = liveTime;
    this.bookCount = bookCount;
    this.liveIn = liveIn;
  }

  @Override
  @NonNull
  public CanvasClipConst getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root receives no layout parameters from a
   * parent.
   */
  @NonNull
  public static ChooseCourseItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseCourseItemLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters suited to
    // parent without adding it yet.
    View root = inflater.inflate(R.layout.choose_course_item_live_v3, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseCourseItemLiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first missing ID in field
    // order. For example, with cover and status images present but live_name absent, id equals
    // R.id.live_name at the throw.
    missingId: {
      id = R.id.barrier_left;
      Barrier leftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (leftBarrier == null) {
        break missingId;
      }

      id = R.id.book_text;
      CanvasClipTextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.cc_live_status;
      CanvasClipFrame liveStatusFrame = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusFrame == null) {
        break missingId;
      }

      id = R.id.has_booked_text;
      CanvasClipTextView hasBookedText = ViewBindings.findChildViewById(rootView, id);
      if (hasBookedText == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      CanvasImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_live_status;
      CanvasImageView liveStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusImage == null) {
        break missingId;
      }

      id = R.id.live_name;
      TextView liveName = ViewBindings.findChildViewById(rootView, id);
      if (liveName == null) {
        break missingId;
      }

      id = R.id.live_time;
      CanvasClipTextView liveTime = ViewBindings.findChildViewById(rootView, id);
      if (liveTime == null) {
        break missingId;
      }

      id = R.id.tv_book_count;
      CanvasClipTextView bookCount = ViewBindings.findChildViewById(rootView, id);
      if (bookCount == null) {
        break missingId;
      }

      id = R.id.tv_live_in;
      CanvasClipTextView liveIn = ViewBindings.findChildViewById(rootView, id);
      if (liveIn == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new ChooseCourseItemLiveBinding((CanvasClipConst) rootView, leftBarrier, bookText,
          liveStatusFrame, hasBookedText, coverImage, liveStatusImage, liveName, liveTime,
          bookCount, liveIn);
    }
    // Turns the last assigned id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
