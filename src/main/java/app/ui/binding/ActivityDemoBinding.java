/*
 * Holds typed references to the views of the activity_demo layout: a NestedScrollView root, two
 * EditText inputs, one ImageTextView and twenty-one buttons. Both inflate overloads build the view
 * tree and pass its root to bind. bind looks up each child by id in a fixed order. It then either
 * returns a binding with every reference filled or throws with the first id it could not find. The
 * constructor is private and only bind calls it, after all null checks have passed, so a binding
 * built here never holds a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.question.ImageTextView;

public final class ActivityDemoBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot with its concrete
   * NestedScrollView type, so callers get the scroll container without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field below is assigned once in the constructor and refers to a descendant of the
   * root that bind found by id.
   */
  @NonNull
  public final EditText address;

  @NonNull
  public final Button btnChallengeMatch;

  @NonNull
  public final Button btnEstimateScore;

  @NonNull
  public final Button btnFloatNotification;

  @NonNull
  public final Button btnIntegrationMall;

  @NonNull
  public final Button btnMonthlyTest;

  @NonNull
  public final Button btnMonthlyTestDebug;

  @NonNull
  public final Button btnOpenBrowse;

  @NonNull
  public final Button btnOpenGoodsDetail;

  @NonNull
  public final Button btnWanrenmokao;

  @NonNull
  public final Button btnWeeklyTest;

  @NonNull
  public final Button challengeHome;

  /**
   * This field is filled from the view whose id is chapter_exercise, not from an id that matches
   * the field's name.
   */
  @NonNull
  public final Button welsaNex;

  @NonNull
  public final Button chapterExercisseSelect;

  @NonNull
  public final Button dataMigration;

  @NonNull
  public final Button dayExercise;

  @NonNull
  public final EditText etGoodsId;

  @NonNull
  public final ImageTextView itvOptionContent;

  @NonNull
  public final Button parseHtml;

  @NonNull
  public final Button rank;

  @NonNull
  public final Button rankChallenge;

  @NonNull
  public final Button recordChallenge;

  @NonNull
  public final Button reportChallenge;

  @NonNull
  public final Button testFragment;

  /**
   * Only bind calls this, after every lookup has returned a non-null view. The arguments follow
   * the same order as the field declarations.
   */
  private ActivityDemoBinding(@NonNull NestedScrollView rootView, @NonNull EditText address,
      @NonNull Button btnChallengeMatch, @NonNull Button btnEstimateScore,
      @NonNull Button btnFloatNotification, @NonNull Button btnIntegrationMall,
      @NonNull Button btnMonthlyTest, @NonNull Button btnMonthlyTestDebug,
      @NonNull Button btnOpenBrowse, @NonNull Button btnOpenGoodsDetail,
      @NonNull Button btnWanrenmokao, @NonNull Button btnWeeklyTest,
      @NonNull Button challengeHome, @NonNull Button welsaNex,
      @NonNull Button chapterExercisseSelect, @NonNull Button dataMigration,
      @NonNull Button dayExercise, @NonNull EditText etGoodsId,
      @NonNull ImageTextView itvOptionContent, @NonNull Button parseHtml, @NonNull Button rank,
      @NonNull Button rankChallenge, @NonNull Button recordChallenge,
      @NonNull Button reportChallenge, @NonNull Button testFragment) {
    this.rootView = rootView;
    this.address = address;
    this.btnChallengeMatch = btnChallengeMatch;
    this.btnEstimateScore = btnEstimateScore;
    this.btnFloatNotification = btnFloatNotification;
    this.btnIntegrationMall = btnIntegrationMall;
    this.btnMonthlyTest = btnMonthlyTest;
    this.btnMonthlyTestDebug = btnMonthlyTestDebug;
    this.btnOpenBrowse = btnOpenBrowse;
    this.btnOpenGoodsDetail = btnOpenGoodsDetail;
    this.btnWanrenmokao = btnWanrenmokao;
    this.btnWeeklyTest = btnWeeklyTest;
    this.challengeHome = challengeHome;
    this.welsaNex = welsaNex;
    this.chapterExercisseSelect = chapterExercisseSelect;
    this.dataMigration = dataMigration;
    this.dayExercise = dayExercise;
    this.etGoodsId = etGoodsId;
    this.itvOptionContent = itvOptionContent;
    this.parseHtml = parseHtml;
    this.rank = rank;
    this.rankChallenge = rankChallenge;
    this.recordChallenge = recordChallenge;
    this.reportChallenge = reportChallenge;
    this.testFragment = testFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the view that bind received; this is the view to hand to setContentView or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build
    // LayoutParams from, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's LayoutParams from the parent
    // without attaching it. Attaching is done by hand below, so the same root reaches bind either
    // way.
    View root = inflater.inflate(R.layout.activity_demo, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs the id lookups and throws if the inflated layout lacks any expected child.
    return bind(root);
  }

  @NonNull
  public static ActivityDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, and the block's own
    // end is a return. Code after the block therefore runs only when id holds the id of a missing
    // view.
    missingId: {
      // Lookups run in field order, so when several views are absent the reported id is the
      // earliest in this sequence. For example, if address is found but btn_challenge_match is
      // not, id still holds R.id.btn_challenge_match when the break runs.
      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_challenge_match;
      Button btnChallengeMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeMatch == null) {
        break missingId;
      }

      id = R.id.btn_estimate_score;
      Button btnEstimateScore = ViewBindings.findChildViewById(rootView, id);
      if (btnEstimateScore == null) {
        break missingId;
      }

      id = R.id.btn_float_notification;
      Button btnFloatNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnFloatNotification == null) {
        break missingId;
      }

      id = R.id.btn_integration_mall;
      Button btnIntegrationMall = ViewBindings.findChildViewById(rootView, id);
      if (btnIntegrationMall == null) {
        break missingId;
      }

      id = R.id.btn_monthly_test;
      Button btnMonthlyTest = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthlyTest == null) {
        break missingId;
      }

      id = R.id.btn_monthly_test_debug;
      Button btnMonthlyTestDebug = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthlyTestDebug == null) {
        break missingId;
      }

      id = R.id.btn_open_browse;
      Button btnOpenBrowse = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenBrowse == null) {
        break missingId;
      }

      id = R.id.btn_open_goods_detail;
      Button btnOpenGoodsDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenGoodsDetail == null) {
        break missingId;
      }

      id = R.id.btn_wanrenmokao;
      Button btnWanrenmokao = ViewBindings.findChildViewById(rootView, id);
      if (btnWanrenmokao == null) {
        break missingId;
      }

      id = R.id.btn_weekly_test;
      Button btnWeeklyTest = ViewBindings.findChildViewById(rootView, id);
      if (btnWeeklyTest == null) {
        break missingId;
      }

      id = R.id.challenge_home;
      Button challengeHome = ViewBindings.findChildViewById(rootView, id);
      if (challengeHome == null) {
        break missingId;
      }

      id = R.id.chapter_exercise;
      // The local and the field named welsaNex are both taken from the chapter_exercise id.
      Button welsaNex = ViewBindings.findChildViewById(rootView, id);
      if (welsaNex == null) {
        break missingId;
      }

      id = R.id.chapter_exercisse_select;
      Button chapterExercisseSelect = ViewBindings.findChildViewById(rootView, id);
      if (chapterExercisseSelect == null) {
        break missingId;
      }

      id = R.id.data_migration;
      Button dataMigration = ViewBindings.findChildViewById(rootView, id);
      if (dataMigration == null) {
        break missingId;
      }

      id = R.id.day_exercise;
      Button dayExercise = ViewBindings.findChildViewById(rootView, id);
      if (dayExercise == null) {
        break missingId;
      }

      id = R.id.et_goods_id;
      EditText etGoodsId = ViewBindings.findChildViewById(rootView, id);
      if (etGoodsId == null) {
        break missingId;
      }

      id = R.id.itv_option_content;
      ImageTextView itvOptionContent = ViewBindings.findChildViewById(rootView, id);
      if (itvOptionContent == null) {
        break missingId;
      }

      id = R.id.parse_html;
      Button parseHtml = ViewBindings.findChildViewById(rootView, id);
      if (parseHtml == null) {
        break missingId;
      }

      id = R.id.rank;
      Button rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.rank_challenge;
      Button rankChallenge = ViewBindings.findChildViewById(rootView, id);
      if (rankChallenge == null) {
        break missingId;
      }

      id = R.id.record_challenge;
      Button recordChallenge = ViewBindings.findChildViewById(rootView, id);
      if (recordChallenge == null) {
        break missingId;
      }

      id = R.id.report_challenge;
      Button reportChallenge = ViewBindings.findChildViewById(rootView, id);
      if (reportChallenge == null) {
        break missingId;
      }

      id = R.id.test_fragment;
      Button testFragment = ViewBindings.findChildViewById(rootView, id);
      if (testFragment == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView; any other root type
      // throws ClassCastException here.
      return new ActivityDemoBinding((NestedScrollView) rootView, address, btnChallengeMatch,
          btnEstimateScore, btnFloatNotification, btnIntegrationMall, btnMonthlyTest,
          btnMonthlyTestDebug, btnOpenBrowse, btnOpenGoodsDetail, btnWanrenmokao, btnWeeklyTest,
          challengeHome, welsaNex, chapterExercisseSelect, dataMigration, dayExercise,
          etGoodsId, itvOptionContent, parseHtml, rank, rankChallenge, recordChallenge,
          reportChallenge, testFragment);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/btn_weekly_test, so the message names the missing id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
