/*
 * Wraps an inflated answer card group row so callers get its list view and type-name text view as
 * typed fields instead of repeated lookups. Either inflate overload parses the row layout and
 * passes the result to bind. bind finds both children by id and fails with a NullPointerException
 * naming the first id it cannot find; otherwise it builds the holder. The root must be a
 * ConstraintLayout, since bind casts it.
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

import com.lorlanex.android.tiku.adapter.ReportAnswerItemRecyclerview;
import com.tanodxyz.itext722g.R;

public final class AnswerCardGroupItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ReportAnswerItemRecyclerview recyclerView;

    @NonNull
    public final TextView tvTypeName;

    private AnswerCardGroupItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ReportAnswerItemRecyclerview recyclerView, @NonNull TextView tvTypeName) {
      this.rootView = rootView;
      this.recyclerView = recyclerView;
      this.tvTypeName = tvTypeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static AnswerCardGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static AnswerCardGroupItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attach false still lets a non-null parent supply layout parameters for the
      // root. Attaching is done separately below, so bind always receives the inflated row itself
      // rather than the parent.
      View root = inflater.inflate(com.android.tiku.fireman.R.layout.item_answer_card_group, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static AnswerCardGroupItemBinding bind(@NonNull View rootView) {
      // Each missing view breaks out with its id for the error below.
      int id;
      missingId: {
        id = R.id.recycler_view;
        ReportAnswerItemRecyclerview recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        id = com.android.tiku.fireman.R.id.tv_type_name;
        TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
        if (tvTypeName == null) {
          break missingId;
        }

        // Reached only when both lookups returned non-null, so every field of the holder is set.
        return new AnswerCardGroupItemBinding((ConstraintLayout) rootView, recyclerView,
            tvTypeName);
      }
      // The id left in the variable is the one whose lookup failed; if the list was found but the
      // text view was not, the message names the type-name id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
