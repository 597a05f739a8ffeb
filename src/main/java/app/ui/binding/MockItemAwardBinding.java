/*
 * Binds the mock_item_award layout, a ConstraintLayout root with a content TextView, a
 * MediumBoldTextView section title and a title TextView. The inflate overloads build the tree,
 * attach it only on request and pass the root to bind. bind checks the three ids in order and
 * throws naming the first one absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class MockItemAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardContent;

  @NonNull
  public final MediumBoldTextView sectionTitle;

  @NonNull
  public final TextView title;

  private MockItemAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardContent, @NonNull MediumBoldTextView sectionTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.awardContent = awardContent;
    this.sectionTitle = sectionTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MockItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MockItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. It must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.mock_item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MockItemAwardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.award_content;
      TextView awardContent = ViewBindings.findChildViewById(rootView, id);
      if (awardContent == null) {
        break missingId;
      }

      id = R.id.section_title;
      // Typed as MediumBoldTextView, so a plain TextView with this id throws ClassCastException
      // here rather than breaking out.
      MediumBoldTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The title id comes from an R class in another package and matches only a child here
      // carrying that same int id.
      id = com.beizi.ad.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MockItemAwardBinding((ConstraintLayout) rootView, awardContent, sectionTitle,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
