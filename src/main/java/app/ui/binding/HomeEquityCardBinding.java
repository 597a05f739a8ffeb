/*
 * Holds typed references to the views of the home_equity_card_fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads create the tree detached, attach it to the parent only
 * on request, and then delegate to bind. bind resolves six child views by id in a fixed order and
 * builds the holder only when all are found. A missing view aborts with a NullPointerException
 * naming its resource, so a holder never has an absent field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.bgcanvas.CanvasClipTextView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class HomeEquityCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTopContainer;

  @NonNull
  public final RecyclerView rvEquityCard;

  @NonNull
  public final SwipeRefreshLayout slEquityCard;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final CanvasClipTextView tvCurrentExam;

  @NonNull
  public final MediumBoldTextView tvEquityCardTxt;

  private HomeEquityCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTopContainer, @NonNull RecyclerView rvEquityCard,
      @NonNull SwipeRefreshLayout slEquityCard, @NonNull LoadingDataStatusView statusView,
      @NonNull CanvasClipTextView tvCurrentExam, @NonNull MediumBoldTextView tvEquityCardTxt) {
    this.rootView = rootView;
    this.llTopContainer = llTopContainer;
    this.rvEquityCard = rvEquityCard;
    this.slEquityCard = slEquityCard;
    this.statusView = statusView;
    this.tvCurrentExam = tvCurrentExam;
    this.tvEquityCardTxt = tvEquityCardTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeEquityCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeEquityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view is added at most once, by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.home_equity_card_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, otherwise addView
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeEquityCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // ViewBindings.findChildViewById searches only rootView's descendants, never the root itself.
    // For example, if ll_top_container is found but rv_equity_card is not, the block is left at
    // the second check and rv_equity_card is the id reported.
    missingId: {
      id = R.id.ll_top_container;
      LinearLayout llTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTopContainer == null) {
        break missingId;
      }

      id = R.id.rv_equity_card;
      RecyclerView rvEquityCard = ViewBindings.findChildViewById(rootView, id);
      if (rvEquityCard == null) {
        break missingId;
      }

      id = R.id.sl_equity_card;
      SwipeRefreshLayout slEquityCard = ViewBindings.findChildViewById(rootView, id);
      if (slEquityCard == null) {
        break missingId;
      }

      // This id is read from a different R class than the app's own, so the status view in the
      // layout must carry exactly that id for the lookup to succeed.
      id = com.tanodxyz.itext722g.R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_current_exam;
      CanvasClipTextView tvCurrentExam = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentExam == null) {
        break missingId;
      }

      id = R.id.tv_equity_card_txt;
      MediumBoldTextView tvEquityCardTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEquityCardTxt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new HomeEquityCardBinding((ConstraintLayout) rootView, llTopContainer, rvEquityCard,
          slEquityCard, statusView, tvCurrentExam, tvEquityCardTxt);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
