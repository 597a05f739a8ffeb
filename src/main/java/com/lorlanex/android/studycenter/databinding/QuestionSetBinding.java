/*
 * Binds the question set screen. Its views are entry views for the wrong set, records, collection
 * and FAQ, their count texts, a last-record bar with its close image and text, and a FrameLayout
 * that holds the question tabs. bind checks thirteen IDs in a fixed order and builds the binding
 * only when each one is found. The first absent ID stops the search and is named in the exception.
 * Only the three-argument inflate exists, so callers supply the parent and the attach flag.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for question_set: the wrong-set, record, collection and FAQ entries with their counts,
 * the last-record bar and the container of the question tabs.
 */
public final class QuestionSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectionCountText;

  /**
   * Typed plain View, like faqEntry, historyWrongTip, recordEntry and wrongSetEntry. The layout
   * may use any view class for these IDs, but callers get only View methods without a cast.
   */
  @NonNull
  public final View collectionEntry;

  @NonNull
  public final ImageView closeLastRecord;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final TextView faqCountText;

  @NonNull
  public final View faqEntry;

  @NonNull
  public final View historyWrongTip;

  /**
   * Unlike the other entries, this one is typed TextView, so the view with ID last_record_entry
   * must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView lastRecordEntry;

  /**
   * The last-record bar as a whole. lastRecordText and closeLastRecord are looked up separately
   * from the same root, not from this layout.
   */
  @NonNull
  public final LinearLayout lastRecordLayout;

  @NonNull
  public final TextView lastRecordText;

  /**
   * Typed FrameLayout, so the view with ID question_tab_container must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout questionTabContainer;

  @NonNull
  public final View recordEntry;

  @NonNull
  public final View wrongSetEntry;

  /**
   * Called only from bind, after all thirteen lookups have returned non-null views.
   */
  private QuestionSetBinding(@NonNull LinearLayout rootView, @NonNull TextView collectionCountText, @NonNull View collectionEntry, @NonNull ImageView closeLastRecord, @NonNull TextView errorCountText, @NonNull TextView faqCountText, @NonNull View faqEntry, @NonNull View historyWrongTip, @NonNull TextView lastRecordEntry, @NonNull LinearLayout lastRecordLayout, @NonNull TextView lastRecordText, @NonNull FrameLayout questionTabContainer, @NonNull View recordEntry, @NonNull View wrongSetEntry) {
    this.rootView = rootView;
    this.collectionCountText = collectionCountText;
    this.collectionEntry = collectionEntry;
    this.closeLastRecord = closeLastRecord;
    this.errorCountText = errorCountText;
    this.faqCountText = faqCountText;
    this.faqEntry = faqEntry;
    this.historyWrongTip = historyWrongTip;
    this.lastRecordEntry = lastRecordEntry;
    this.lastRecordLayout = lastRecordLayout;
    this.lastRecordText = lastRecordText;
    this.questionTabContainer = questionTabContainer;
    this.recordEntry = recordEntry;
    this.wrongSetEntry = wrongSetEntry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the LinearLayout root for bind, and the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.question_set, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionSetBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Each null result breaks out with id set to that lookup. Views later in the order are not
    // checked, so only one missing ID is reported per call.
    missingId: {
      id = R.id.collection_count_text;
      TextView collectionCountText = ViewBindings.findChildViewById(rootView, id);
      if (collectionCountText == null) {
        break missingId;
      }

      id = R.id.collection_entry;
      // collection_entry is checked after its count text, so a layout lacking both reports
      // collection_count_text.
      View collectionEntry = ViewBindings.findChildViewById(rootView, id);
      if (collectionEntry == null) {
        break missingId;
      }

      id = R.id.close_last_record;
      ImageView closeLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (closeLastRecord == null) {
        break missingId;
      }

      id = R.id.error_count_text;
      TextView errorCountText = ViewBindings.findChildViewById(rootView, id);
      if (errorCountText == null) {
        break missingId;
      }

      id = R.id.faq_count_text;
      TextView faqCountText = ViewBindings.findChildViewById(rootView, id);
      if (faqCountText == null) {
        break missingId;
      }

      id = R.id.faq_entry;
      View faqEntry = ViewBindings.findChildViewById(rootView, id);
      if (faqEntry == null) {
        break missingId;
      }

      id = R.id.history_wrong_tip;
      View historyWrongTip = ViewBindings.findChildViewById(rootView, id);
      if (historyWrongTip == null) {
        break missingId;
      }

      id = R.id.last_record_entry;
      TextView lastRecordEntry = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordEntry == null) {
        break missingId;
      }

      id = R.id.last_record_layout;
      LinearLayout lastRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordLayout == null) {
        break missingId;
      }

      id = R.id.last_record_text;
      TextView lastRecordText = ViewBindings.findChildViewById(rootView, id);
      if (lastRecordText == null) {
        break missingId;
      }

      id = R.id.question_tab_container;
      FrameLayout questionTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTabContainer == null) {
        break missingId;
      }

      id = R.id.record_entry;
      View recordEntry = ViewBindings.findChildViewById(rootView, id);
      if (recordEntry == null) {
        break missingId;
      }

      id = R.id.wrong_set_entry;
      View wrongSetEntry = ViewBindings.findChildViewById(rootView, id);
      if (wrongSetEntry == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all thirteen views are found, and throws
      // ClassCastException for any other root type.
      return new QuestionSetBinding((LinearLayout) rootView, collectionCountText, collectionEntry, closeLastRecord, errorCountText, faqCountText, faqEntry, historyWrongTip, lastRecordEntry, lastRecordLayout, lastRecordText, questionTabContainer, recordEntry, wrongSetEntry);
    }
    // For example, if history_wrong_tip is absent, the six lookups before it have passed, id holds
    // R.id.history_wrong_tip, and the message ends in id/history_wrong_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
