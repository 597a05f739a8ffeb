/*
 * Binds the AI course note dialog's ten required views to fields on one object with a LinearLayout
 * root. inflate builds the tree and hands it to bind, or a caller passes an existing tree to bind
 * directly. bind resolves IDs in alphabetical order of their names and throws on the first one
 * absent, naming it by resource name, so a binding exists only with every view present. The
 * binding holds references only and wires no behaviour between the web view, its container and its
 * loading view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.zaltenex.newclass.studycenter.coursedetail.note.list.ai.AiNoteLoadingView;
import com.zaltenex.newclass.studycenter.coursedetail.note.widgets.AiNoteToolsLayout;
import com.zaltenex.newclass.widget.webview.HtmlNoteWebView;

/**
 * Binding for dialog_ai_course_note_list: the title row (save, expand, close), the note list over the open note's page
 * with its loading cover, the status view, the note's tools and the keyboard's placeholder.
 */
public final class DialogAiCourseNoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AiNoteToolsLayout clTools;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final RecyclerView noteRecyclerView;

  /**
   * Two separate status views are held. statusView is a LoadingDataStatusView under status_view,
   * and webviewStatusView is an AiNoteLoadingView under webview_status_view.
   */
  @NonNull
  public final LoadingDataStatusView statusView;

  @NonNull
  public final TextView tvSave;

  /**
   * Typed as plain View, so any view class carrying view_keyboard_placeholder satisfies the
   * lookup.
   */
  @NonNull
  public final View viewKeyboardPlaceholder;

  @NonNull
  public final HtmlNoteWebView webView;

  /**
   * Found by its own ID; bind does not check that webView sits inside it.
   */
  @NonNull
  public final FrameLayout webViewContainer;

  @NonNull
  public final AiNoteLoadingView webviewStatusView;

  private DialogAiCourseNoteListBinding(@NonNull LinearLayout rootView, @NonNull AiNoteToolsLayout clTools, @NonNull ImageView ivClose, @NonNull ImageView ivExpand, @NonNull RecyclerView noteRecyclerView, @NonNull LoadingDataStatusView statusView, @NonNull TextView tvSave, @NonNull View viewKeyboardPlaceholder, @NonNull HtmlNoteWebView webView, @NonNull FrameLayout webViewContainer, @NonNull AiNoteLoadingView webviewStatusView) {
    this.rootView = rootView;
    this.clTools = clTools;
    this.ivClose = ivClose;
    this.ivExpand = ivExpand;
    this.noteRecyclerView = noteRecyclerView;
    this.statusView = statusView;
    this.tvSave = tvSave;
    this.viewKeyboardPlaceholder = viewKeyboardPlaceholder;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
    this.webviewStatusView = webviewStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAiCourseNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAiCourseNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching happens through addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_ai_course_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAiCourseNoteListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // The only way past the block to the throw is a break. Example: for a layout that has web_view
    // but lacks web_view_container, id holds R.id.web_view_container at the break and the message
    // names it, even if webview_status_view is also absent.
    missingId: {
      id = R.id.cl_tools;
      AiNoteToolsLayout clTools = ViewBindings.findChildViewById(rootView, id);
      if (clTools == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.note_recycler_view;
      RecyclerView noteRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (noteRecyclerView == null) {
        break missingId;
      }

      id = R.id.status_view;
      LoadingDataStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.view_keyboard_placeholder;
      View viewKeyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardPlaceholder == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The HtmlNoteWebView type comes from the variable. A view under web_view of another class
      // throws ClassCastException instead of being reported as absent.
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

      // The root is cast only after all ten lookups. A ViewGroup root of another class throws
      // ClassCastException here.
      return new DialogAiCourseNoteListBinding((LinearLayout) rootView, clTools, ivClose, ivExpand, noteRecyclerView, statusView, tvSave, viewKeyboardPlaceholder, webView, webViewContainer, webviewStatusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
