/*
 * Binds homework_layout, a LinearLayout root with five plain child views and five nested bindings
 * for included sections. bind looks up each ID in a fixed order. For an included section it
 * fetches the root View and passes it at once to that section's own bind, so nested failures are
 * raised from there, while direct misses throw here with the first missing ID. layoutHeader in
 * turn holds a HomeworkHeaderToolsBinding, so one call builds the whole tree of bindings.
 */
package com.lorlanex.android.studycenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.tiku.fireman.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for homework_layout: rootLayout, titleBar, headerBinding, layoutHeader, layoutStudyHandler, reportContainer,
 * questionViewPager, bottomLayout with answerBottomBar and memoryCardBottomBar.
 */
public final class HomeworkLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final HomeworkTitleBarBinding titleBar;

  @NonNull
  public final HomeworkPaperHeaderBinding headerBinding;

  @NonNull
  public final HomeworkQuestionHeaderBinding layoutHeader;

  @NonNull
  public final FrameLayout layoutStudyHandler;

  @NonNull
  public final FrameLayout reportContainer;

  @NonNull
  public final ViewPager questionViewPager;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final HomeworkAnswerBottomBarBinding answerBottomBar;

  @NonNull
  public final MemoryCardBottomBarBinding memoryCardBottomBar;

  private HomeworkLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout rootLayout, @NonNull HomeworkTitleBarBinding titleBar, @NonNull HomeworkPaperHeaderBinding headerBinding, @NonNull HomeworkQuestionHeaderBinding layoutHeader, @NonNull FrameLayout layoutStudyHandler, @NonNull FrameLayout reportContainer, @NonNull ViewPager questionViewPager, @NonNull FrameLayout bottomLayout, @NonNull HomeworkAnswerBottomBarBinding answerBottomBar, @NonNull MemoryCardBottomBarBinding memoryCardBottomBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
    this.headerBinding = headerBinding;
    this.layoutHeader = layoutHeader;
    this.layoutStudyHandler = layoutStudyHandler;
    this.reportContainer = reportContainer;
    this.questionViewPager = questionViewPager;
    this.bottomLayout = bottomLayout;
    this.answerBottomBar = answerBottomBar;
    this.memoryCardBottomBar = memoryCardBottomBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attachment is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.homework_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so the exception can name the missing view.
    int id;
    // A break leaves id holding the ID just tried, and the code after the block reports it. The
    // return inside the block means the code after the block runs only on a miss.
    missingId: {
      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The included sections are fetched as plain Views because each nested binding's bind takes
      // a View.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Each include is bound right after it is found. A failure inside a nested bind therefore
      // stops the walk before header_binding and every later ID is checked.
      HomeworkTitleBarBinding binding_titleBar = HomeworkTitleBarBinding.bind(titleBar);

      id = R.id.header_binding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // HomeworkPaperHeaderBinding.bind needs title_view, count_down_time and menu_view beneath
      // this view, plus a LinearLayout root. A missing child is reported by its own ID, not as
      // header_binding.
      HomeworkPaperHeaderBinding binding_headerBinding = HomeworkPaperHeaderBinding.bind(headerBinding);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // This call recurses once more: HomeworkQuestionHeaderBinding binds its layout_tools view
      // through HomeworkHeaderToolsBinding. A missing iv_edit_record therefore fails inside this
      // call, and the message names iv_edit_record.
      HomeworkQuestionHeaderBinding binding_layoutHeader = HomeworkQuestionHeaderBinding.bind(layoutHeader);

      id = R.id.layout_study_handler;
      FrameLayout layoutStudyHandler = ViewBindings.findChildViewById(rootView, id);
      if (layoutStudyHandler == null) {
        break missingId;
      }

      id = R.id.report_container;
      FrameLayout reportContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportContainer == null) {
        break missingId;
      }

      id = R.id.question_view_pager;
      ViewPager questionViewPager = ViewBindings.findChildViewById(rootView, id);
      if (questionViewPager == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.answer_bottom_bar;
      View answerBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (answerBottomBar == null) {
        break missingId;
      }
      // HomeworkAnswerBottomBarBinding.bind only casts, so this step can fail only with
      // ClassCastException when the view found is not a LinearLayout.
      HomeworkAnswerBottomBarBinding binding_answerBottomBar = HomeworkAnswerBottomBarBinding.bind(answerBottomBar);

      id = R.id.memory_card_bottom_bar;
      View memoryCardBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (memoryCardBottomBar == null) {
        break missingId;
      }
      MemoryCardBottomBarBinding binding_memoryCardBottomBar = MemoryCardBottomBarBinding.bind(memoryCardBottomBar);

      // All ten references are non-null here. The fields keep the nested bindings rather than the
      // included Views, so callers reach the bar itself through answerBottomBar.getRoot().
      return new HomeworkLayoutBinding((LinearLayout) rootView, rootLayout, binding_titleBar, binding_headerBinding, binding_layoutHeader, layoutStudyHandler, reportContainer, questionViewPager, bottomLayout, binding_answerBottomBar, binding_memoryCardBottomBar);
    }
    // id holds the first ID found missing in the order above, because every earlier lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
