/*
 * Turns the inflated fragment_ai_course_note_list tree into one object with typed references to
 * eight child views, all of them required. inflate creates the tree and defers to bind. bind finds
 * each child in a fixed order, and if any is absent it throws a NullPointerException naming the
 * first missing ID, so a returned binding never holds a null field.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;
import com.google.android.material.appbar.AppBarLayout;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNoteLoadingView;
import com.zaltenex.newclass.studycenter.coursedetail.note.widgets.AiNoteToolsLayout;
import com.zaltenex.newclass.widget.webview.HtmlNoteWebView;

/**
 * Binding for fragment_ai_course_note_list: the note list in its app bar, the open note's page with its loading cover,
 * the note's tools, the save button and the status view.
 */
public final class FragmentAiCourseNoteListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AiNoteToolsLayout clTools;

  @NonNull
  public final RecyclerView noteRecyclerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final HtmlNoteWebView webView;

  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final AiNoteLoadingView webviewStatusView;

  private FragmentAiCourseNoteListBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull AiNoteToolsLayout clTools, @NonNull RecyclerView noteRecyclerView, @NonNull Button saveButton, @NonNull LoadingDataStatusView statusView, @NonNull HtmlNoteWebView webView, @NonNull FrameLayout webViewContainer, @NonNull AiNoteLoadingView webviewStatusView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clTools = clTools;
    this.noteRecyclerView = noteRecyclerView;
    this.saveButton = saveButton;
    this.statusView = statusView;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
    this.webviewStatusView = webviewStatusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiCourseNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiCourseNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment is done by addView, which
    // fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ai_course_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiCourseNoteListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // which skips the constructor and reaches the throw below. Success returns from inside the
    // block, so the throw runs only on a miss.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns null rather than throwing when nothing matches. The result is
      // cast to the variable's type at this assignment, so a view of another class would throw
      // ClassCastException here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cl_tools;
      AiNoteToolsLayout clTools = ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.note_recycler_view;
      RecyclerView noteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noteRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The lookup order decides only which ID the message names. If save_button and web_view are
      // both absent, the break at save_button fires first and the exception names save_button.
      id = R.id.web_view;
      HtmlNoteWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      id = R.id.webview_status_view;
      AiNoteLoadingView webviewStatusView = ViewBindings.findChildViewById(rootView, id);
      if (webviewStatusView == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups succeeded. The cast requires the
      // inflated root to be a FrameLayout.
      return new FragmentAiCourseNoteListBinding((FrameLayout) rootView, appBarLayout, clTools, noteRecyclerView, saveButton, statusView, webView, webViewContainer, webviewStatusView);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form.
    // For example, the name ends in id/cl_tools when the tools layout is missing, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
